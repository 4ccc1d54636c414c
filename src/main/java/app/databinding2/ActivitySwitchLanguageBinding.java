// Binding of layout activity_switch_language (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySwitchLanguageBinding extends ViewDataBinding {
    public ActivitySwitchLanguageBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
