// Binding of layout item_info_show_layout (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInfoShowLayoutBinding extends ViewDataBinding {
    public ItemInfoShowLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
