// Binding of layout activity_user_verified_success (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ActivityUserVerifiedSuccessBinding extends ViewDataBinding {
    @NonNull
    public final BaseAppTopBarBinding topBar;
    @NonNull
    public final android.widget.TextView tvSuccessTips;
    @NonNull
    public final android.widget.Button btnDone;

    public ActivityUserVerifiedSuccessBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new BaseAppTopBarBinding(component, find(R.id.top_bar));
        tvSuccessTips = find(R.id.tv_success_tips);
        btnDone = find(R.id.btn_done);
    }
}
