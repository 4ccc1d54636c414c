// Binding of layout layout_common_status_tips (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class LayoutCommonStatusTipsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTips;

    public LayoutCommonStatusTipsBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTips = find(R.id.tv_tips);
    }
}
