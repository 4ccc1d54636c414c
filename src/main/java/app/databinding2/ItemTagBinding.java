// Binding of layout item_tag (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTagBinding extends ViewDataBinding {
    public ItemTagBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
