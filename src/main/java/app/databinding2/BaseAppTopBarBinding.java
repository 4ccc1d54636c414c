// Binding of layout base_app_top_bar (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class BaseAppTopBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvTitle;

    public BaseAppTopBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = find(R.id.iv_back);
        tvTitle = find(R.id.tv_title);
    }
}
