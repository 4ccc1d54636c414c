// Binding of layout fragment_exhibit_top_bar (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Holds the four views of the exhibit top bar; FragmentExhibitBinding builds it from the view
 * found under its top_bar id and exposes it as topBar.
 */
public class FragmentExhibitTopBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout searchContainer;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.ImageView intelligentEntry;
    @NonNull
    public final android.widget.ImageView scanEntry;

    /**
     * Each field is final and assigned once after super, so an instance never changes which views
     * it holds.
     */
    public FragmentExhibitTopBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        searchContainer = find(R.id.search_container);
        tvSearch = find(R.id.tv_search);
        intelligentEntry = find(R.id.intelligent_entry);
        scanEntry = find(R.id.scan_entry);
    }
}
