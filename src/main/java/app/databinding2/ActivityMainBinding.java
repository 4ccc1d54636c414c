// Binding of layout activity_main (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mainContainer;
    @NonNull
    public final android.widget.LinearLayout mainTabs;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        mainContainer = find(R.id.main_container);
        mainTabs = find(R.id.main_tabs);
    }
}
