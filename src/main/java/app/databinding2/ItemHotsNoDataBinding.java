// Binding of layout item_hots_no_data (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHotsNoDataBinding extends ViewDataBinding {
    public ItemHotsNoDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
