// Binding of layout item_negotiation (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NegotiationItemBindingImpl extends NegotiationItemBinding {
    public NegotiationItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
