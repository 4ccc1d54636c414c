package conf.meeting.util;

import static cn.valtavo.MeetingTestSupport.settleUntil;

import android.content.Intent;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.quanorio.csa.AppDriver;

import org.robolectric.RuntimeEnvironment;

import cn.valtavo.MeetingTestSupport;
import cn.valtavo.ui.TestMain;
import cn.valtavo.ui.activity.ServiceTradeHomeActivity;
import app.meeting.control.MeetingConfig;

/**
 * Enters a meeting as the app does: the meeting home (opened by the demo screen) and its join page.
 */
public final class InMeetingSupport {
    private InMeetingSupport() {
    }

    /** Signed in as pin (shown as name), with the SDK initialized and no meeting. */
    public static void signedIn(String pin, String name) throws Exception {
        MeetingTestSupport.reset();
        MeetingTestSupport.signIn(pin, name);
    }

    public static void home(AppDriver app) {
        app.start(TestMain.class, new Intent(RuntimeEnvironment.getApplication(), TestMain.class));
        settleUntil(app, () -> app.current() instanceof ServiceTradeHomeActivity && MeetingConfig.getInstance().isLoggedIn());
    }

    /** From the home: joins the meeting by number or personal link name. */
    public static void join(AppDriver app, String meeting) {
        home(app);
        app.click("cu_home_join").type("cu_join_number", meeting).click("cu_join_btn");
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
    }
}
