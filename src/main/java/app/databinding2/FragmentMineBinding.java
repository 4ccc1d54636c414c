// Binding of layout fragment_mine (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

public class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView llPhone;
    @NonNull
    public final android.widget.TextView llMedia;
    @NonNull
    public final android.widget.TextView llNotice;
    @NonNull
    public final android.widget.TextView llAbout;

    public FragmentMineBinding(DataBindingComponent component, View root) {
        super(component, root);
        llPhone = find(R.id.ll_phone);
        llMedia = find(R.id.ll_media);
        llNotice = find(R.id.ll_notice);
        llAbout = find(R.id.ll_about);
    }
}
