// Binding of layout activity_privacy_setting (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPrivacySettingBinding extends ViewDataBinding {
    public ActivityPrivacySettingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
