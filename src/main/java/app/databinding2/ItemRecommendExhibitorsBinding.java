// Binding of layout item_recommend_exhibitors (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ItemRecommendExhibitorsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivShopLogo;
    @NonNull
    public final android.widget.TextView tvShopName;
    @NonNull
    public final android.widget.TextView tvArticleTitle;
    @NonNull
    public final android.widget.TextView tvPv;

    public ItemRecommendExhibitorsBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivShopLogo = find(R.id.iv_shop_logo);
        tvShopName = find(R.id.tv_shop_name);
        tvArticleTitle = find(R.id.tv_article_title);
        tvPv = find(R.id.tv_pv);
    }
}
