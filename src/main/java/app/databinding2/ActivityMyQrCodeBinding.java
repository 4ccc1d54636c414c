// Binding of layout activity_my_qr_code (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ActivityMyQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final BaseAppTopBarBinding topBar;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.TextView tvAccount;

    public ActivityMyQrCodeBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new BaseAppTopBarBinding(component, find(R.id.top_bar));
        ivQrCode = find(R.id.iv_qr_code);
        tvAccount = find(R.id.tv_account);
    }
}
