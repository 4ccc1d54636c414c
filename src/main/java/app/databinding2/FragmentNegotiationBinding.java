// Binding of layout fragment_negotiation (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNegotiationBinding extends ViewDataBinding {
    public FragmentNegotiationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
