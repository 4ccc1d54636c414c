package cn.valtavo.ui;

import android.os.Bundle;
import android.widget.EditText;

import cn.valtavo.R;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.statusbar.BaseActivity;

/**
 * Joins a meeting by its number, or by its personal link name (vanity id) when the text is not a number.
 */
public class JoinMeetingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.cu_join_meeting_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.cu_join_btn).setOnClickListener(v -> {
            String target = ((EditText) findViewById(R.id.cu_join_number)).getText().toString().trim();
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
