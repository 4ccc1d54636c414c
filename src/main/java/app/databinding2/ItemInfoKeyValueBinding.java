// Binding of layout item_info_key_value (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ItemInfoKeyValueBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvInfoKey;
    @NonNull
    public final android.widget.TextView tvInfoValue;

    public ItemInfoKeyValueBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvInfoKey = find(R.id.tv_info_key);
        tvInfoValue = find(R.id.tv_info_value);
    }
}
