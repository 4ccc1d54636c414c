// Binding of layout activity_media_login_fail (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMediaLoginFailBinding extends ViewDataBinding {
    public ActivityMediaLoginFailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
