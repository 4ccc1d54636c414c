// Binding of layout activity_setting (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBinding extends ViewDataBinding {
    public ActivitySettingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
