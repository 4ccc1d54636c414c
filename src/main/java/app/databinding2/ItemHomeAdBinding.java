// Binding of layout item_home_ad (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHomeAdBinding extends ViewDataBinding {
    public ItemHomeAdBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
