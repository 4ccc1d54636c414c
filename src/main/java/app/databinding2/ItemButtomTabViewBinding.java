// Binding of layout item_buttom_tab_view (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ItemButtomTabViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTabIcon;
    @NonNull
    public final android.widget.TextView tvTabTitle;

    public ItemButtomTabViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivTabIcon = find(R.id.iv_tab_icon);
        tvTabTitle = find(R.id.tv_tab_title);
    }
}
