// Binding of layout item_guide (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemGuideBinding extends ViewDataBinding {
    public ItemGuideBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
