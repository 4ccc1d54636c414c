// Binding of layout base_top_bar (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class BaseTopBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.TextView tvTitle;

    public BaseTopBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        backBtn = find(R.id.back_btn);
        tvTitle = find(R.id.tv_title);
    }
}
