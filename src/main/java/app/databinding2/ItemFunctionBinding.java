// Binding of layout item_function (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ItemFunctionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFunctionIcon;
    @NonNull
    public final android.widget.TextView tvFunctionTitle;

    public ItemFunctionBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivFunctionIcon = find(R.id.iv_function_icon);
        tvFunctionTitle = find(R.id.tv_function_title);
    }
}
