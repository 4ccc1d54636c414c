// Binding of layout activity_company_verified_success (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCompanyVerifiedSuccessBinding extends ViewDataBinding {
    public ActivityCompanyVerifiedSuccessBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
