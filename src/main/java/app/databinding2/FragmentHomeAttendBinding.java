// Binding of layout fragment_home_attend (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeAttendBinding extends ViewDataBinding {
    public FragmentHomeAttendBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
