// Binding of layout activity_user_scan_face (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Binds the face scan layout: a top bar, a camera texture view, a scan line view and a tips text.
 * It only holds them and starts no camera or animation.
 */
public class ActivityUserScanFaceBinding extends ViewDataBinding {
    /**
     * The top bar is a WebviewTopBarBinding, not BaseAppTopBarBinding, so its views come from that
     * class's fields.
     */
    @NonNull
    public final WebviewTopBarBinding topBar;
    /**
     * The camera texture view comes from an external camera library and is found and cast like any
     * other view.
     */
    @NonNull
    public final com.fenrelin.fcsdk.camera.FsCameraTextureView fscCameraTexture;
    @NonNull
    public final com.quanorio.csa.widget.ScanLineView scanProgressLine;
    @NonNull
    public final android.widget.TextView tvScanTips;

    public ActivityUserScanFaceBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new WebviewTopBarBinding(component, find(R.id.top_bar));
        fscCameraTexture = find(R.id.fsc_camera_texture);
        scanProgressLine = find(R.id.scan_progress_line);
        tvScanTips = find(R.id.tv_scan_tips);
    }
}
