// Binding of layout item_info_title (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ItemInfoTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvInfoTitle;

    public ItemInfoTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvInfoTitle = find(R.id.tv_info_title);
    }
}
