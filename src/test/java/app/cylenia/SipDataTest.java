/*
 * Robolectric tests of the phone data helpers against the engine PTApp returns, with the engine
 * taken again before each test. SipApi's call, park, reconnection and emergency-location calls
 * must reach that engine and report unknown calls as failures. SipAudioPlayerManager must play,
 * time and seek a generated WAV file and report positions to listeners, and SipMessageManager must
 * count, find, send, delete and notify. The last test checks how SipCallHistoryItem classifies and
 * names calls.
 */
package app.cylenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.sip.server.ISIPAudioFilePlayerEventSinkListenerUI;
import com.belrozo.videobox.sip.server.ISIPCallAPI;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cylenia.data.CyleNiaManager;
import app.cylenia.data.SipApi;
import app.cylenia.data.SipAudioPlayerManager;
import app.cylenia.data.SipCallHistoryItem;
import app.cylenia.data.SipMessageManager;

/** The phone's call controls, voicemail player, PBX messages and call history on the phone engine. */
@RunWith(RobolectricTestRunner.class)
public class SipDataTest {
    private ISIPCallAPI engine;

    @Before
    public void startEngine() {
        engine = PTApp.getInstance().getSipCallAPI();
    }

    @Test
    public void callControlsReachTheEngine() {
        // Answering line lc1 gives the engine the call "call-lc1" that the DTMF and park calls
        // below need; an unknown id makes them return false.
        engine.answerLineCall("lc1");
        assertTrue(SipApi.sendCallDtmf("call-lc1", 11));
        assertFalse(SipApi.sendCallDtmf("nope", 1));
        assertFalse(SipApi.declineCall("nope", 0, 0));
        assertTrue(SipApi.parkCall(new CmmCallParkParamBean(null, "call-lc1", "", "Cara Diaz", "+15550200")));
        // The parked call is read back at index 1 of the parked list, and once parked getCallItem
        // no longer returns it.
        assertEquals("call-lc1", CyleNiaManager.getInstance().getParkedCalls().get(1).getCallId());
        assertNull(SipApi.getCallItem("call-lc1"));
        assertTrue(SipApi.manualTriggerReconnection());

        // Three cases: a first argument with nothing else leaves the engine's location unset, an
        // empty second argument stores address type -1, and a Location stores type 1 with its
        // latitude as the text "40.5".
        SipApi.updateMobileEmergencyLocation("aa:bb", null, null, "");
        assertNull(engine.emergencyLocation);
        SipApi.updateMobileEmergencyLocation(null, "", null, "911");
        assertEquals(-1, engine.emergencyLocation.getAddrType());
        Location location = new Location("gps");
        location.setLatitude(40.5);
        SipApi.updateMobileEmergencyLocation(null, null, location, "911");
        assertEquals(1, engine.emergencyLocation.getAddrType());
        assertEquals("40.5", engine.emergencyLocation.getGpsLatitude());
    }

    @Test
    public void voicemailPlaysAndSeeks() throws Exception {
        File wav = File.createTempFile("voicemail", ".wav");
        try (RandomAccessFile out = new RandomAccessFile(wav, "rw")) {
            // The file is only sized to 44 plus 16000 bytes, with nothing written into it; the
            // player reports 1000 ms for it, so a seek to 1500 fails.
            out.setLength(44 + 16000);
        }
        List<Integer> states = new ArrayList<>();
        // The listener keeps only each event's position, so the list records where playback began
        // and where the seek landed.
        ISIPAudioFilePlayerEventSinkListenerUI.a listener = (path, state, position) -> states.add(position);
        SipAudioPlayerManager.getInstance();
        SipAudioPlayerManager.addPlayerListener(listener);
        try {
            SipAudioPlayerManager.playFile(wav.getPath());
            assertTrue(SipAudioPlayerManager.isPlayerPlaying());
            assertEquals(1000L, SipAudioPlayerManager.getPlayerDuration());
            assertTrue(SipAudioPlayerManager.seekPlayer(500));
            assertFalse(SipAudioPlayerManager.seekPlayer(1500));
            assertEquals(500, SipAudioPlayerManager.getPlayerPosition());
            // A missing file makes startPlayback return false without an event, and the failed
            // seek adds none either, leaving just 0 and 500.
            assertFalse(SipAudioPlayerManager.startPlayback(wav.getPath() + ".missing"));
            assertEquals(Arrays.asList(0, 500), states);
        } finally {
            // The listener and the temp file are removed in finally so a failed assertion leaves
            // neither behind for later tests.
            SipAudioPlayerManager.removePlayerListener(listener);
            wav.delete();
        }
    }

    @Test
    public void messagesCountSendFindAndNotify() {
        // Advancing the main looper 1.6 seconds lets pending message work run and post its
        // notification before the notification is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Call me back please", shadowOf(shown).getContentText());
        assertEquals("Jo Kim", shadowOf(shown).getContentTitle());

        // The session is found from a number written with spaces and a dash, so the lookup matches
        // despite that formatting.
        assertEquals(1, SipMessageManager.getUnreadMessageCount());
        assertEquals("s1", SipMessageManager.findSessionByContacts(Arrays.asList("+1 555-0700")));
        SipMessageManager.sendSimpleMessage("s1", "On my way");
        // Sending into s1 brings its count to 3, and sending to a number with no session adds one,
        // making two sessions.
        assertEquals(3, SipMessageManager.getMessageCount("s1"));
        SipMessageManager.sendSimpleMessage("+15550800", "Hello");
        assertEquals(2, SipMessageManager.getSessionCount());
        SipFeatureFlags.messagingEnabled = false;
        try {
            // With messaging off the unread session count reads 0; the static flag is restored in
            // finally.
            assertEquals(0, SipMessageManager.getUnreadSessionCount());
        } finally {
            SipFeatureFlags.messagingEnabled = true;
        }
        SipMessageManager.deleteSession("s1");
        assertFalse(SipMessageManager.isSessionListed("s1"));
    }

    @Test
    public void historyClassifiesAndNamesCalls() {
        SipCallHistoryItem missed = new SipCallHistoryItem();
        // Result 12 on an inbound call counts as missed and not rejected, and the expected name is
        // neither the fallback nor the from-user name, so a looked-up name wins over both.
        missed.setCallResult(12);
        missed.setInBound(true);
        missed.setFallbackName("1002");
        missed.setFromUserName("Caller 1002");
        assertTrue(missed.isMissedCall());
        assertFalse(missed.isRejectedCall());
        assertEquals("Ben Ortiz", missed.getDisplayName());

        SipCallHistoryItem rejected = new SipCallHistoryItem();
        // Result 14 with call type 3 counts as rejected and as a meeting call; the owner name is
        // shown, and the formatted number drops the spaces from the cached extension.
        rejected.setCallResult(14);
        rejected.setCallType(3);
        rejected.setCachedExtension("+1 555 0999");
        rejected.setOwnerNameValue("Team room");
        assertTrue(rejected.isRejectedCall());
        assertTrue(rejected.isMeetingCall());
        assertEquals("Team room", rejected.getDisplayName());
        assertEquals("+15550999", rejected.getFormattedNumber());

        SipCallHistoryItem outgoing = new SipCallHistoryItem();
        // With no owner or from name set, an outgoing call shows the to-user name, not the
        // extension.
        outgoing.setCachedExtension("555");
        outgoing.setToUserName("Desk");
        assertEquals("Desk", outgoing.getDisplayName());
    }
}
