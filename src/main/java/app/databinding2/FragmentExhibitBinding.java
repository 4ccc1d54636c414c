// Binding of layout fragment_exhibit (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Holds the exhibit screen's views as final fields, each filled once in the constructor; three of
 * them (topBar, includeSmartExhibitBooth, llStatusTips) are nested bindings rather than views, so
 * callers reach their inner views through a second field, as in topBar.tvSearch.
 */
public class FragmentExhibitBinding extends ViewDataBinding {
    @NonNull
    public final FragmentExhibitTopBarBinding topBar;
    @NonNull
    public final lib.refresh.layout.kit.RefreshView refreshLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.TextView searchLayout;
    @NonNull
    public final com.youth.banner.Banner topBanner;
    @NonNull
    public final com.youth.banner.indicator.CircleIndicator topIndicator;
    @NonNull
    public final android.widget.LinearLayout llCenterEntry;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFunction;
    @NonNull
    public final com.quanorio.csa.widget.pagerlayout.PageIndicatorView functionIndicator;
    @NonNull
    public final ItemHotsTopBinding includeSmartExhibitBooth;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHots;
    @NonNull
    public final com.quanorio.csa.ui.exhibit.ExhibitorsRecommendLayout erlExhibitorsRecommend;
    @NonNull
    public final LayoutCommonStatusTipsBinding llStatusTips;

    /**
     * The super call comes first, so the base binding is built from root before any find call in
     * this constructor runs.
     */
    public FragmentExhibitBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each nested binding gets the same component and, as its root, the view that find returns
        // for the include's id, so its own fields are filled when this line runs.
        topBar = new FragmentExhibitTopBarBinding(component, find(R.id.top_bar));
        // The fields' @NonNull is only an annotation and adds no runtime check on what find
        // returns.
        refreshLayout = find(R.id.refresh_layout);
        appBarLayout = find(R.id.app_bar_layout);
        searchLayout = find(R.id.search_layout);
        topBanner = find(R.id.top_banner);
        topIndicator = find(R.id.top_indicator);
        llCenterEntry = find(R.id.ll_center_entry);
        rvFunction = find(R.id.rv_function);
        functionIndicator = find(R.id.function_indicator);
        // includeSmartExhibitBooth is typed ItemHotsTopBinding, so the only view it exposes is
        // hallList.
        includeSmartExhibitBooth = new ItemHotsTopBinding(component, find(R.id.include_smart_exhibit_booth));
        rvHots = find(R.id.rv_hots);
        erlExhibitorsRecommend = find(R.id.erl_exhibitors_recommend);
        // Despite its ll prefix, llStatusTips is a binding, not a layout view; its text view is
        // reached as llStatusTips.tvTips.
        llStatusTips = new LayoutCommonStatusTipsBinding(component, find(R.id.ll_status_tips));
    }
}
