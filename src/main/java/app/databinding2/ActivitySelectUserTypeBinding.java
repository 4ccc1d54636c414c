// Binding of layout activity_select_user_type (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySelectUserTypeBinding extends ViewDataBinding {
    public ActivitySelectUserTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
