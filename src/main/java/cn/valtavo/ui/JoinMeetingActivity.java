package cn.valtavo.ui;

import android.os.Bundle;
import android.net.Uri;
import android.widget.EditText;

import com.belrozo.videobox.util.PTUtils;

import cn.valtavo.R;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.statusbar.BaseActivity;

/**
 * Joins a meeting by its number, its link, or by its personal link name (vanity id) when the text
 * is not a number; shows the service's privacy policy and terms.
 */
public class JoinMeetingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.cu_join_meeting_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PTUtils.setPrivacyPolicyText(this, findViewById(R.id.cu_join_privacy));
        findViewById(R.id.cu_join_btn).setOnClickListener(v -> {
            String target = ((EditText) findViewById(R.id.cu_join_number)).getText().toString().trim();
            // a meeting link (.../j/<number>) joins its number, on the service (vendor) the link belongs to
            if (target.contains("/j/")) {
                PTUtils.switchVendor(PTUtils.getTargetVendor(target));
                target = Uri.parse(target).getLastPathSegment();
            }
            String password = ((EditText) findViewById(R.id.cu_join_password)).getText().toString();
            ValtaVoSDKHelper helper = ValtaVoSDKHelper.getInstance();
            String name = helper.getPersonnelBean() == null ? "" : helper.getPersonnelBean().getName();
            int result = target.matches("\\d+")
                    ? helper.joinMeetingWithNumber(this, target, password, name, false, true)
                    : helper.joinMeetingWithVanityId(this, target, password, name);
            if (result == 0) {
                helper.setMeeting(true);
                finish();
            }
        });
    }
}
