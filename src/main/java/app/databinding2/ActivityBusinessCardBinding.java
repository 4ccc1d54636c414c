// Binding of layout activity_business_card (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBusinessCardBinding extends ViewDataBinding {
    public ActivityBusinessCardBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
