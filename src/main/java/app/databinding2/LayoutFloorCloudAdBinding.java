// Binding of layout layout_floor_cloud_ad (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutFloorCloudAdBinding extends ViewDataBinding {
    public LayoutFloorCloudAdBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
