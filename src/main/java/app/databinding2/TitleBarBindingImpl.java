// Binding of layout activity_search_top_bar (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class TitleBarBindingImpl extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.widget.TextView titleTv;

    public TitleBarBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        backIv = find(R.id.back_iv);
        titleTv = find(R.id.title_tv);
    }
}
