// Binding of layout item_hots_top (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ItemHotsTopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView hallList;

    public ItemHotsTopBinding(DataBindingComponent component, View root) {
        super(component, root);
        hallList = find(R.id.hall_list);
    }
}
