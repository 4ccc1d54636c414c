// Binding of layout webview_top_bar (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class WebviewTopBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivReturn;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvRight;

    public WebviewTopBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivReturn = find(R.id.iv_return);
        tvTitle = find(R.id.tv_title);
        tvRight = find(R.id.tv_right);
    }
}
