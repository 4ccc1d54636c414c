// Binding of layout layout_exhibitors_recommend (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class LayoutExhibitorsRecommendBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTabTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;

    public LayoutExhibitorsRecommendBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvTabTitle = find(R.id.rv_tab_title);
        rvRecommend = find(R.id.rv_recommend);
    }
}
