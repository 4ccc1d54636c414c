// Binding of layout activity_web (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final WebviewTopBarBinding topBar;
    @NonNull
    public final android.webkit.WebView webView;

    public ActivityWebBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new WebviewTopBarBinding(component, find(R.id.top_bar));
        webView = find(R.id.web_view);
    }
}
