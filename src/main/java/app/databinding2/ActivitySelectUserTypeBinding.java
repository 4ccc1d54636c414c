// Binding of layout activity_select_user_type (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Exposes four choice buttons (personal, institution, company and media) beside the shared app top
 * bar. Nothing in this binding reacts to them.
 */
public class ActivitySelectUserTypeBinding extends ViewDataBinding {
    @NonNull
    public final BaseAppTopBarBinding topBar;
    @NonNull
    public final android.widget.Button btnPersonal;
    @NonNull
    public final android.widget.Button btnInstitution;
    @NonNull
    public final android.widget.Button btnCompany;
    @NonNull
    public final android.widget.Button btnMedia;

    /**
     * Each button is looked up independently by its own id, so adding a choice needs both a new id
     * in the layout and a new field assigned here.
     */
    public ActivitySelectUserTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new BaseAppTopBarBinding(component, find(R.id.top_bar));
        btnPersonal = find(R.id.btn_personal);
        btnInstitution = find(R.id.btn_institution);
        btnCompany = find(R.id.btn_company);
        btnMedia = find(R.id.btn_media);
    }
}
