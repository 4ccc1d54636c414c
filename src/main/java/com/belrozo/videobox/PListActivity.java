package com.belrozo.videobox;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.meeting.control.InMeetingService;
import app.meeting.control.MeetingConfig;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.videomeetings.R;

/**
 * The participant list of the joined meeting: one row per participant with the role.
 */
public class PListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_plist_page);
        LinearLayout rows = findViewById(R.id.zm_plist_rows);
        InMeetingService inMeeting = MeetingConfig.getInstance().getInMeetingService();
        List<Long> ids = inMeeting.getAttendeeIDList();
        for (long id : ids == null ? List.<Long>of() : ids) {
            InMeetingUserInfo user = inMeeting.getUserInfoById(id);
            TextView row = new TextView(this);
            String role = user.c() == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST ? getString(R.string.zm_role_host)
                    : user.c() == InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST ? getString(R.string.zm_role_cohost) : "";
            row.setText(user.getUserName() + role + (inMeeting.isMyself(id) ? getString(R.string.zm_role_me) : ""));
            rows.addView(row);
        }
    }
}
