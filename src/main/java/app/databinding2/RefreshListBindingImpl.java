// Binding of layout base_refresh_data_list (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RefreshListBindingImpl extends ViewDataBinding {
    public RefreshListBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
