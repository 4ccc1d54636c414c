// Binding of layout item_info_key_value (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInfoKeyValueBinding extends ViewDataBinding {
    public ItemInfoKeyValueBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
