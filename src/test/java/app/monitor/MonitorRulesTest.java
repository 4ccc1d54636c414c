/*
 * Checks the rules for a supervisor monitoring calls through CmmSIPLineManager. The first test
 * checks which agents and call statuses the manager holds once the SIP engine is up. The second
 * checks that a monitor request succeeds only when its type is above the one already active on the
 * current call. The third checks that a request is refused while the user is in an ordinary call.
 * Refusals are observed through the latest toast text, compared with the app's string resources.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cylenia.data.ContactSyncHelper;
import app.monitor.data.CmmSIPLineManager;
import us.zoom.videomeetings.R;

/** Supervisor monitoring (listen 1, whisper 2, barge 3). */
@RunWith(RobolectricTestRunner.class)
public class MonitorRulesTest {
    private ISIPCallAPI engine;

    @Before
    public void startEngine() {
        engine = PTApp.getInstance().getSipCallAPI();
        // Idling the main looper runs work posted during engine start before any test reads the
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toast(int id) {
        // Resolves a string resource so toast text can be compared as the app shows it.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void agentsAndTheirCallsReachTheManager() {
        CmmSIPLineManager manager = CmmSIPLineManager.getInstance();
        assertEquals(2, manager.getMonitorAgents().size());
        // Agent a1 has one call status, and the status of call ac1 and the status found by monitor
        // id m1 point at each other.
        assertEquals(1, manager.getAgentStatuses("a1").size());
        assertEquals("m1", manager.getAgentStatus("ac1").getMonitorId());
        assertEquals("ac1", manager.findAgentStatus("m1").getCallId());
    }

    @Test
    public void monitorAllowedOnlyAboveTheCurrentType() {
        assertTrue(CmmSIPLineManager.requestMonitorById("m1", 1));
        PhoneProtos.CmmSIPCallMonitorInfoProto info = ContactSyncHelper.getInstance().getCurrentCallItem().getMonitorInfo();
        assertEquals(1, info.getMonitorType());
        assertTrue(CmmSIPLineManager.isCurrentCallMonitored());

        // Repeating the active type fails with the "already" toast. Type 2 is then accepted, after
        // which type 1 is refused as lower with the whisper message.
        assertFalse(CmmSIPLineManager.requestMonitorById("m1", 1));
        assertEquals(toast(R.string.zm_sip_already_listen_148065), ShadowToast.getTextOfLatestToast());
        assertTrue(CmmSIPLineManager.requestMonitorById("m1", 2));
        assertFalse(CmmSIPLineManager.requestMonitorById("m1", 1));
        assertEquals(toast(R.string.zm_sip_already_whisper_148065), ShadowToast.getTextOfLatestToast());
        // requestCurrentCallMonitor raises the current call to type 3 without naming a monitor id.
        assertTrue(CmmSIPLineManager.getInstance().requestCurrentCallMonitor(3));
        assertEquals(3, ContactSyncHelper.getInstance().getCurrentCallItem().getMonitorInfo().getMonitorType());
    }

    @Test
    public void busyInAnOrdinaryCall() {
        // Answering line call lc1 makes it the current call. A monitor request then fails with the
        // busy toast and leaves the call unmonitored.
        assertTrue(engine.answerLineCall("lc1"));
        assertFalse(CmmSIPLineManager.requestMonitorById("m1", 1));
        assertEquals(toast(R.string.zm_sip_monitor_call_error_busy_148065), ShadowToast.getTextOfLatestToast());
        assertFalse(CmmSIPLineManager.isCurrentCallMonitored());
    }
}
