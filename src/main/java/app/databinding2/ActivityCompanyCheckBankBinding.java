// Binding of layout activity_company_check_bank (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCompanyCheckBankBinding extends ViewDataBinding {
    public ActivityCompanyCheckBankBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
