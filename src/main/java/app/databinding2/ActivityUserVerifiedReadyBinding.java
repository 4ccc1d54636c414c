// Binding of layout activity_user_verified_ready (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Exposes two texts, for the name and the ID card, and two buttons, start scan and identity
 * verify, beside the app top bar. Filling the texts happens outside this binding.
 */
public class ActivityUserVerifiedReadyBinding extends ViewDataBinding {
    @NonNull
    public final BaseAppTopBarBinding topBar;
    @NonNull
    public final android.widget.TextView tvVerifyName;
    @NonNull
    public final android.widget.TextView tvVerifyIdCard;
    @NonNull
    public final android.widget.Button btnStartScan;
    @NonNull
    public final android.widget.Button btnIdentityVerify;

    /**
     * The nested top bar binding shares this binding's component, and every other field is cast
     * from find to its declared type, which must match the layout.
     */
    public ActivityUserVerifiedReadyBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new BaseAppTopBarBinding(component, find(R.id.top_bar));
        tvVerifyName = find(R.id.tv_verify_name);
        tvVerifyIdCard = find(R.id.tv_verify_id_card);
        btnStartScan = find(R.id.btn_start_scan);
        btnIdentityVerify = find(R.id.btn_identity_verify);
    }
}
