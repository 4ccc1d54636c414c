// Binding of layout item_home_news_big_img (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHomeNewsBigImgBinding extends ViewDataBinding {
    public ItemHomeNewsBigImgBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
