// Binding of layout dialog_region_select_layout (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogRegionSelectLayoutBinding extends ViewDataBinding {
    public DialogRegionSelectLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
