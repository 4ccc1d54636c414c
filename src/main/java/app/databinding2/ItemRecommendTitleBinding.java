// Binding of layout item_recommend_title (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ItemRecommendTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvRecommendTitle;

    public ItemRecommendTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvRecommendTitle = find(R.id.tv_recommend_title);
    }
}
