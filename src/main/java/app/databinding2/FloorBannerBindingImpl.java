// Binding of layout layout_floor_banner (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FloorBannerBindingImpl extends ViewDataBinding {
    public FloorBannerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
