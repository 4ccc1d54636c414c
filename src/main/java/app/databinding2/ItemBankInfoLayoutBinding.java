// Binding of layout item_bank_info_layout (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBankInfoLayoutBinding extends ViewDataBinding {
    public ItemBankInfoLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
