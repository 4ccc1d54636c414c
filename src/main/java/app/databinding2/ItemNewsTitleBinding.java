// Binding of layout item_news_title (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNewsTitleBinding extends ViewDataBinding {
    public ItemNewsTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
