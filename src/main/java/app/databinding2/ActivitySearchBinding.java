// Binding of layout activity_search (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Binds the search layout: a title bar, an edit text, a history area with a delete button, a tag
 * flow and a display-more text, a status tips layout, a refresh view and a result list.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout topContainer;
    /**
     * The title bar is a nested TitleBarBindingImpl built over the view under header, so its views
     * are read through that binding.
     */
    @NonNull
    public final TitleBarBindingImpl header;
    @NonNull
    public final android.widget.EditText searchEt;
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    public final android.widget.ImageButton ibDeleteHistory;
    /**
     * TagFlowLayout and RefreshView are custom view classes, found and cast the same way as the
     * platform widgets.
     */
    @NonNull
    public final com.quanorio.csa.ui.search.flowlayout.TagFlowLayout searchTags;
    @NonNull
    public final android.widget.TextView tvHisDisplayMore;
    /**
     * searchNoDataLayout is itself a binding over the included status tips view, so its own views
     * are set through its fields, not through this class.
     */
    @NonNull
    public final LayoutCommonStatusTipsBinding searchNoDataLayout;
    @NonNull
    public final lib.refresh.layout.kit.RefreshView refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecycler;

    public ActivitySearchBinding(DataBindingComponent component, View root) {
        super(component, root);
        topContainer = find(R.id.top_container);
        header = new TitleBarBindingImpl(component, find(R.id.header));
        searchEt = find(R.id.search_et);
        historyLayout = find(R.id.history_layout);
        ibDeleteHistory = find(R.id.ib_delete_history);
        searchTags = find(R.id.search_tags);
        tvHisDisplayMore = find(R.id.tv_his_display_more);
        searchNoDataLayout = new LayoutCommonStatusTipsBinding(component, find(R.id.search_no_data_layout));
        refreshLayout = find(R.id.refresh_layout);
        searchRecycler = find(R.id.search_recycler);
    }
}
