// Binding of layout activity_media_login (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMediaLoginBinding extends ViewDataBinding {
    public ActivityMediaLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
