// Binding of layout item_info_no_data (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInfoNoDataBinding extends ViewDataBinding {
    public ItemInfoNoDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
