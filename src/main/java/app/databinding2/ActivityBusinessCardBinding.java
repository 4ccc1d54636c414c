// Binding of layout activity_business_card (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Exposes the business card layout's top bar and four text views as final fields, filled once when
 * the binding is built. The binding itself sets no text.
 */
public class ActivityBusinessCardBinding extends ViewDataBinding {
    @NonNull
    public final BaseAppTopBarBinding topBar;
    @NonNull
    public final android.widget.TextView tvCardName;
    @NonNull
    public final android.widget.TextView tvCardCompany;
    @NonNull
    public final android.widget.TextView tvCardJob;
    @NonNull
    public final android.widget.TextView tvCardInfo;

    public ActivityBusinessCardBinding(DataBindingComponent component, View root) {
        super(component, root);
        // topBar is a nested binding over the view found at top_bar, so views of the top bar are
        // reached through it and not through this class.
        topBar = new BaseAppTopBarBinding(component, find(R.id.top_bar));
        tvCardName = find(R.id.tv_card_name);
        tvCardCompany = find(R.id.tv_card_company);
        tvCardJob = find(R.id.tv_card_job);
        tvCardInfo = find(R.id.tv_card_info);
    }
}
