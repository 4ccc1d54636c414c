// Binding of layout item_negotiation (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Abstract base for the item_negotiation row binding; NegotiationItemBindingImpl is its concrete
 * subclass and adds only a public constructor.
 */
public abstract class NegotiationItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView personView;
    @NonNull
    public final android.widget.TextView companyView;
    @NonNull
    public final android.widget.TextView buttonView;
    @NonNull
    public final com.quanorio.csa.widget.WordTextView addressView;

    /**
     * Fills each final view field by its id from the layout through find, after super has taken
     * the root. The fields are final, so every lookup must happen here, once per binding.
     */
    protected NegotiationItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        rootLayout = find(R.id.root_layout);
        iconView = find(R.id.icon_view);
        personView = find(R.id.person_view);
        companyView = find(R.id.company_view);
        buttonView = find(R.id.button_view);
        // addressView is the app's own WordTextView, not a platform TextView.
        addressView = find(R.id.address_view);
    }
}
