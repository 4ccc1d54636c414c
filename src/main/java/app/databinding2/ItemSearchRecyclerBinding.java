// Binding of layout item_search_recycler (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Holds the six views of one search-result row: the LinearLayout searchResultItem, the ImageView
 * thumbView, and the TextViews titleView, contentView, fromView and timeView.
 */
public class ItemSearchRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout searchResultItem;
    @NonNull
    public final android.widget.ImageView thumbView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView fromView;
    @NonNull
    public final android.widget.TextView timeView;

    /**
     * All six views are looked up once here; later reads of these final fields return the same
     * view objects and do no further lookup.
     */
    public ItemSearchRecyclerBinding(DataBindingComponent component, View root) {
        super(component, root);
        searchResultItem = find(R.id.search_result_item);
        thumbView = find(R.id.thumb_view);
        titleView = find(R.id.title_view);
        contentView = find(R.id.content_view);
        fromView = find(R.id.from_view);
        timeView = find(R.id.time_view);
    }
}
