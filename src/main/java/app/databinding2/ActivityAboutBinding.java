// Binding of layout activity_about (written as the data binding compiler would: one field per view with an id).
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorio.csa.R;

/**
 * Holds the about layout's views as public final fields, each set once in the constructor, so
 * callers read views directly and cannot reassign them.
 */
public class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final BaseAppTopBarBinding topBar;
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.ImageView ivCheckVersion;
    @NonNull
    public final android.widget.LinearLayout llAppIdRoot;
    @NonNull
    public final android.widget.TextView tvAppId;
    @NonNull
    public final android.widget.LinearLayout llDevOptions;
    @NonNull
    public final android.widget.TextView tvDevMode;
    @NonNull
    public final android.widget.RelativeLayout rlServiceProtocol;
    @NonNull
    public final android.widget.RelativeLayout rlPrivacy;
    @NonNull
    public final android.widget.LinearLayout llDemo;
    @NonNull
    public final android.widget.LinearLayout llTerms;
    @NonNull
    public final android.widget.LinearLayout llMeeting;
    @NonNull
    public final android.widget.LinearLayout llLive;
    @NonNull
    public final android.widget.LinearLayout llHelp;
    @NonNull
    public final android.widget.LinearLayout llFeedback;
    @NonNull
    public final android.widget.LinearLayout llCallService;

    /**
     * Each find result is assigned to its declared widget type. If a view's type changes in the
     * layout, the matching field type must change too, or the assignment fails with a cast error
     * at runtime.
     */
    public ActivityAboutBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = new BaseAppTopBarBinding(component, find(R.id.top_bar));
        tvVersion = find(R.id.tv_version);
        ivCheckVersion = find(R.id.iv_check_version);
        llAppIdRoot = find(R.id.ll_app_id_root);
        tvAppId = find(R.id.tv_app_id);
        llDevOptions = find(R.id.ll_dev_options);
        tvDevMode = find(R.id.tv_dev_mode);
        rlServiceProtocol = find(R.id.rl_service_protocol);
        rlPrivacy = find(R.id.rl_privacy);
        llDemo = find(R.id.ll_demo);
        llTerms = find(R.id.ll_terms);
        llMeeting = find(R.id.ll_meeting);
        llLive = find(R.id.ll_live);
        llHelp = find(R.id.ll_help);
        llFeedback = find(R.id.ll_feedback);
        llCallService = find(R.id.ll_call_service);
    }
}
