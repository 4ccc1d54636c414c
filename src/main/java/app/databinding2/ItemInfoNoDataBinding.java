// Binding of layout item_info_no_data (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ItemInfoNoDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvInfoNoData;

    public ItemInfoNoDataBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvInfoNoData = find(R.id.tv_info_no_data);
    }
}
