/*
 * Tests meeting audio and the broadcasting tip in a session signed in as Ann before each test.
 * joinWithPolicy opens JoinByURLActivity from a confmeeting link under a set auto-connect policy
 * and simulated network, reads my audio type, then leaves so the next join starts fresh. The other
 * tests check where showBroadcastingTip places its dialog, and the call-me flow. In that flow an
 * emergency number is refused with a toast, unusable numbers open failure dialogs, and a valid
 * number makes the phone my audio.
 */
package conf.meeting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.util.AutoConnectAudioUtil;
import com.belrozo.videobox.util.PreferenceUtil;
import com.belrozo.videobox.view.TopMessageTip;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.meeting.control.MeetingConfig;

@RunWith(RobolectricTestRunner.class)
public class MeetingUtilsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        InMeetingSupport.signedIn("ann", "Ann");
    }

    /**
     * Audio type of my own participant. Per the test comments, 2 means no audio connected and 1
     * means the phone is my audio.
     */
    private static long myAudio() {
        return ConfMgr.getInstance().getMyself().getAudioStatusObj().getAudiotype();
    }

    /**
     * A negative type clears the active network, so the app sees none. Any other type becomes a
     * connected network of that type.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * setup() takes the activity through create, start and resume, so the page handles the link's
     * confno 558686 and uname Ann as on a normal launch.
     */
    private static org.robolectric.android.controller.ActivityController<JoinByURLActivity> openLink() {
        return Robolectric.buildActivity(JoinByURLActivity.class, new Intent(RuntimeEnvironment.getApplication(), JoinByURLActivity.class)
                .setData(Uri.parse("confmeeting://conference.example/join?confno=558686&uname=Ann"))).setup();
    }

    /** Joins 558686 from its link, the audio connected as the auto-connect policy says, and returns my audio type. */
    private long joinWithPolicy(int policy, int networkType) {
        AutoConnectAudioUtil.setAutoConnectPolicy(policy);
        network(networkType);
        // Audio is enabled before the page opens. The final part of the policy test shows that a
        // join without it stays at type 2.
        MeetingConfig.getInstance().getInMeetingSettings().setAudioEnabled(true);
        org.robolectric.android.controller.ActivityController<JoinByURLActivity> page = openLink();
        // Idling the main looper runs the work the join posted, so the audio type is read after it
        // settles.
        shadowOf(Looper.getMainLooper()).idle();
        long audio = myAudio();
        // Leaving the conference and destroying the page lets each call join anew under the next
        // policy.
        ConfMgr.getInstance().leaveConference();
        page.destroy();
        return audio;
    }

    @Test
    public void audioAutoConnectPolicyByNetworkType() {
        // the phone the meeting calls for "call my phone"
        PreferenceUtil.saveStringValue("callme.phone_number", "2025550143");
        PreferenceUtil.saveStringValue("callme.select_country", "{\"code\":\"1\",\"iso\":\"US\",\"name\":\"United States\"}");
        int wifi = ConnectivityManager.TYPE_WIFI, mobile = ConnectivityManager.TYPE_MOBILE;
        // Policies 0 and 1 on mobile give 0, and policy 2 on Wi-Fi gives 1. Policy 3 depends on
        // the network: 0 on Wi-Fi, 1 on mobile and 2 with none.
        assertEquals(0, joinWithPolicy(0, mobile));
        assertEquals(0, joinWithPolicy(1, mobile));
        assertEquals(1, joinWithPolicy(2, wifi));
        assertEquals(0, joinWithPolicy(3, wifi));
        assertEquals(1, joinWithPolicy(3, mobile));
        assertEquals(2, joinWithPolicy(3, -1));
        // joined without audio: nothing connects
        MeetingConfig.getInstance().getInMeetingSettings().setAudioEnabled(false);
        JoinByURLActivity page = openLink().get();
        assertEquals(2, myAudio());
        // Pressing join audio after a join without audio connects it, moving the type from 2 to 0.
        page.findViewById(us.zoom.videomeetings.R.id.btnJoinAudio).performClick();
        assertEquals(0, myAudio());
    }

    /**
     * Opens the call-me page from the meeting, enters the number and presses call.
     */
    private void callMe(String number) {
        app.click("zm_btn_call_me").type("edtNumber", number).click("btnCallMe");
    }

    @Test
    public void broadcastingTipShowsWhereItIsAsked() {
        JoinByURLActivity page = openLink().get();
        // Both placements are checked on the same page. Idling lets the fragment transaction
        // commit, so findFragmentByTag finds the tip under its class name.
        for (boolean atTop : new boolean[]{false, true}) {
            MeetingUtils.showBroadcastingTip(page, atTop);
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment tip = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(TopMessageTip.class.getName());
            assertEquals(atTop ? Gravity.TOP : Gravity.BOTTOM, tip.getDialog().getWindow().getAttributes().gravity);
        }
    }

    @Test
    public void callMyPhoneAndItsFailures() {
        AutoConnectAudioUtil.setAutoConnectPolicy(0);
        network(ConnectivityManager.TYPE_WIFI);
        InMeetingSupport.join(app, "558686");
        assertEquals(0, myAudio());

        // emergency numbers are not called
        assertEquals("US", com.belrozo.videobox.util.PTUtils.getDefaultCountryCode(app.current()).isoCountryCode);
        callMe("911");
        assertEquals("Emergency numbers cannot be called from a meeting", ShadowToast.getTextOfLatestToast());
        assertEquals(0, myAudio());

        // a number that does not exist: the failure offers to change it, which opens the call-me page again
        callMe("12");
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Could not call your phone", shadowOf(failed).getTitle().toString());
        // The message joins the country code +1 with the number as typed.
        assertEquals("+1 12", shadowOf(failed).getMessage().toString());
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // dump() is the failure message, so the screen is shown if btnCallMe is missing.
        assertTrue(app.dump(), app.dump().contains("#btnCallMe"));
        // The call-me page opened from the dialog is already current, so the number is typed
        // straight into it without clicking zm_btn_call_me.
        app.type("edtNumber", "9005550100").click("btnCallMe");
        assertEquals("This phone number cannot be called", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, myAudio());

        // a real number: the phone becomes my audio, computer audio ends
        callMe("2025550143");
        assertEquals(1, myAudio());
        assertEquals("Audio: phone", ((android.widget.TextView) app.view("zm_meeting_audio")).getText().toString());
        assertFalse(MeetingUtils.isVoIPAudioConnected());
    }
}
