// Binding of layout activity_media_login (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ActivityMediaLoginBinding extends ViewDataBinding {
    @NonNull
    public final BaseAppTopBarBinding topBar;
    @NonNull
    public final android.widget.EditText etIdNo;
    @NonNull
    public final android.widget.Button btnLogin;

    public ActivityMediaLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new BaseAppTopBarBinding(component, find(R.id.top_bar));
        etIdNo = find(R.id.et_id_no);
        btnLogin = find(R.id.btn_login);
    }
}
