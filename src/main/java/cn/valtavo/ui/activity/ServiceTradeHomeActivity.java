/*
 * Builds the signed-in user from the pin and name extras, hands it to the SDK helper and shows
 * that user's meetings. onCreate wires the create and join buttons and, when nobody is signed in
 * yet, starts a login whose success and failure both end in refresh; onResume refreshes as well.
 * refresh writes the user label and, only while signed in, calls e() on the pre-meeting service.
 * onListMeeting, a MeetingScheduleListener callback, rebuilds the meeting rows and then the
 * starting-soon rows. onDeleteMeeting refreshes again, and onDestroy hands the page to b().
 */
package cn.valtavo.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valtavo.R;
import cn.valtavo.handler.sdkhelper.LoginAuthSDKCallback;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.interfaces.page.PageEventCenter;
import cn.valtavo.message.PersonnelBean;
import cn.valtavo.statusbar.BaseActivity;

import java.util.List;

import com.belrozo.videobox.util.PTUtils;
import com.belrozo.videobox.util.TimeFormatUtil;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import app.meeting.control.MeetingConfig;
import app.meeting.control.MeetingScheduleListener;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.PreMeetingService;

/**
 * The meeting home of the user the host app names (extras pin, name, language): signs the user in,
 * lists the user's upcoming meetings (tap joins, long press deletes) and opens the create and join
 * pages.
 */
public class ServiceTradeHomeActivity extends BaseActivity implements MeetingScheduleListener {
    /**
     * Built in onCreate from the intent extras and shared with ValtaVoSDKHelper; its name is
     * reused for the label and for joining from a row.
     */
    public PersonnelBean user;
    public PreMeetingService preMeetingService;

    @Override
    public int getLayoutId() {
        return R.layout.cu_meeting_home_layout;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.cu_common_bg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = new PersonnelBean();
        user.setPin(getIntent().getStringExtra("pin"));
        user.setName(getIntent().getStringExtra("name"));
        ValtaVoSDKHelper.getInstance().setPersonnelBean(user);
        // The same service instance is used for every later call on this page, from onCreate
        // through onDestroy.
        preMeetingService = MeetingConfig.getInstance().getPreMeetingService();
        // The page itself is passed in, as the MeetingScheduleListener whose callbacks follow;
        // onDestroy passes it to b().
        preMeetingService.a(this);
        // Create and join open the same meeting page and differ only in the mode argument, 0 or 1.
        findViewById(R.id.cu_home_create).setOnClickListener(v -> PageEventCenter.getNetInstance().startMeetingPage(this, 0, null));
        findViewById(R.id.cu_home_join).setOnClickListener(v -> PageEventCenter.getNetInstance().startMeetingPage(this, 1, null));
        // Login runs only when the SDK reports no signed-in user; an existing session is kept and
        // only refreshed by onResume.
        if (!MeetingConfig.getInstance().isLoggedIn()) {
            ValtaVoSDKHelper.getInstance().login(user.getPin(), new LoginAuthSDKCallback() {
                @Override
                public void onSDKLoginSuccess() {
                    // Refreshing here turns the label to signed in and, through refresh, calls
                    // e().
                    refresh();
                }

                @Override
                public void onSDKLoginFail(long errorCode) {
                    // A failed login still refreshes, so the label shows signed out instead of
                    // staying as it was.
                    refresh();
                }

                @Override
                public void onSDKLogoutSuccess() {
                }

                @Override
                public void onSDKLogoutFail(long errorCode) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run before the login callback, so the label may first read signed out and
        // change once the login ends.
        refresh();
    }

    /**
     * Called from onResume, both login outcomes and onDeleteMeeting; it only sets the label and,
     * when signed in, calls e(), leaving the rows to onListMeeting.
     */
    private void refresh() {
        boolean signedIn = MeetingConfig.getInstance().isLoggedIn();
        ((TextView) findViewById(R.id.cu_home_user)).setText(getString(R.string.cu_home_user_fmt, user.getName(),
                getString(signedIn ? R.string.cu_signed_in_str : R.string.cu_signed_out_str)));
        if (signedIn) {
            preMeetingService.e();
        }
    }

    @Override
    public void onListMeeting(int result, List<Long> meetingNumbers) {
        LinearLayout rows = findViewById(R.id.cu_home_meetings);
        // Old rows are cleared first, so each callback shows exactly the numbers it was given and
        // repeated calls never duplicate rows.
        rows.removeAllViews();
        for (long number : meetingNumbers) {
            MeetingItem item = preMeetingService.f(number);
            TextView row = new TextView(this);
            // Padding values are raw pixels, since setPadding takes px.
            row.setPadding(0, 16, 0, 16);
            row.setText(getString(R.string.cu_home_meeting_fmt, item.getMeetingTopic(), item.getMeetingNumber()));
            // A tap opens the meeting card with the number as text, the meeting's password and the
            // signed-in user's name.
            row.setOnClickListener(v -> PageEventCenter.getNetInstance().startMeetingCard(this,
                    String.valueOf(item.getMeetingNumber()), item.getPassword(), user.getName()));
            // The long press counts as handled only when q() returns SDKERR_SUCCESS; any other
            // result lets the touch go on as not consumed.
            row.setOnLongClickListener(v -> preMeetingService.q(item.getMeetingNumber()) == us.zoom.sdk.MobileRTCSDKError.SDKERR_SUCCESS);
            rows.addView(row);
        }
        // The starting-soon list is rebuilt after every meeting list callback, not on its own.
        showStartingSoon();
    }

    /** The meetings starting within ten minutes (or started as long ago), each joined with a tap. */
    private void showStartingSoon() {
        LinearLayout soon = findViewById(R.id.cu_home_soon);
        soon.removeAllViews();
        List<ScheduledMeetingItem> items = PTUtils.getUpcomingMeetings();
        // A null list from PTUtils is treated as empty, so the section is just cleared.
        for (ScheduledMeetingItem item : items == null ? List.<ScheduledMeetingItem>of() : items) {
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            row.setText(getString(us.zoom.videomeetings.R.string.zm_lbl_upcoming_fmt, item.getTopic(),
                    TimeFormatUtil.formatSmartDateTime(this, item.getRealStartTime(), true, true)));
            // Joining from this list passes only the meeting number, with null for the other two
            // arguments.
            row.setOnClickListener(v -> PTUtils.joinMeeting(this, item.getMeetingNo(), null, null));
            soon.addView(row);
        }
    }

    @Override
    public void onDeleteMeeting(int result) {
        // After a delete, the whole label and list are reloaded through refresh rather than one
        // row being removed.
        refresh();
    }

    @Override
    public void onScheduleMeeting(int result, long meetingNumber) {
    }

    @Override
    public void onUpdateMeeting(int result, long meetingNumber) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        preMeetingService.b(this);
    }
}
