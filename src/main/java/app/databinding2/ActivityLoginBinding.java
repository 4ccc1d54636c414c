// Binding of layout activity_login (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Holds the login layout's three edit texts and its button, next to the shared top bar. The
 * binding sets no listeners or text, so reading input and handling the button happen outside it.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final BaseAppTopBarBinding topBar;
    @NonNull
    public final android.widget.EditText etAccountName;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.Button btnLogin;

    /**
     * Each find result is cast to its field's declared type, so a widget type changed in the
     * layout must be mirrored here.
     */
    public ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new BaseAppTopBarBinding(component, find(R.id.top_bar));
        etAccountName = find(R.id.et_account_name);
        etUserName = find(R.id.et_user_name);
        etPassword = find(R.id.et_password);
        btnLogin = find(R.id.btn_login);
    }
}
