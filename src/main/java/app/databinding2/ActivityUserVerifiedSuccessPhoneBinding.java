// Binding of layout activity_user_verified_success_phone (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUserVerifiedSuccessPhoneBinding extends ViewDataBinding {
    public ActivityUserVerifiedSuccessPhoneBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
