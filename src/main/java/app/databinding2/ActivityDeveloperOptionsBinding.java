// Binding of layout activity_developer_options (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ActivityDeveloperOptionsBinding extends ViewDataBinding {
    @NonNull
    public final BaseTopBarBinding topBar;
    @NonNull
    public final android.widget.TextView tvMode;
    @NonNull
    public final android.widget.Button modeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;

    public ActivityDeveloperOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new BaseTopBarBinding(component, find(R.id.top_bar));
        tvMode = find(R.id.tv_mode);
        modeButton = find(R.id.mode_button);
        rvData = find(R.id.rv_data);
    }
}
