// Binding of layout activity_scan (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Binds the scan layout: a SurfaceView for the scanner, a mask view, a top container, a title bar
 * and two image buttons. None of these are configured here.
 */
public class ActivityScanBinding extends ViewDataBinding {
    @NonNull
    public final android.view.SurfaceView scannerView;
    @NonNull
    public final android.view.View maskView;
    @NonNull
    public final android.widget.LinearLayout topContainer;
    /**
     * The header is a TitleBarBindingImpl, not the BaseAppTopBarBinding used by several other
     * layouts, so title bar views are reached through that class's fields.
     */
    @NonNull
    public final TitleBarBindingImpl headerLayout;
    @NonNull
    public final android.widget.ImageButton ibQrCode;
    @NonNull
    public final android.widget.ImageButton ibImage;

    /**
     * Each assignment casts find's result to the field's type, so the layout's view types and
     * these declarations must agree.
     */
    public ActivityScanBinding(DataBindingComponent component, View root) {
        super(component, root);
        scannerView = find(R.id.scanner_view);
        maskView = find(R.id.mask_view);
        topContainer = find(R.id.top_container);
        headerLayout = new TitleBarBindingImpl(component, find(R.id.header_layout));
        ibQrCode = find(R.id.ib_qr_code);
        ibImage = find(R.id.ib_image);
    }
}
