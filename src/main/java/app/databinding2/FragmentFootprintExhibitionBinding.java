// Binding of layout fragment_footprint_exhibition (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFootprintExhibitionBinding extends ViewDataBinding {
    public FragmentFootprintExhibitionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
