// Binding of layout layout_media_center_dialog (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMediaCenterDialogBinding extends ViewDataBinding {
    public LayoutMediaCenterDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
