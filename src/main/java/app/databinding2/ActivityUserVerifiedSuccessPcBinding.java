// Binding of layout activity_user_verified_success_pc (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUserVerifiedSuccessPcBinding extends ViewDataBinding {
    public ActivityUserVerifiedSuccessPcBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
