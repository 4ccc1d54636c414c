// Binding of layout item_hots_item (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHotsItemBinding extends ViewDataBinding {
    public ItemHotsItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
