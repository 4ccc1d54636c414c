/*
 * Runs LiveActivity against the local server: entry through the SDK or by intent, chat comments,
 * muting, the ended live, refused entry and the RtmpPush lifecycle. liveInfo builds the JSON
 * passed to LiveActivity.createIntent, and the user name in it selects the server's scenario, such
 * as "ended", "host-mute" or "host-push". Network and push work run off the main thread, so
 * waitFor alternates idling the main looper with 50 ms sleeps until a condition holds.
 */
package com.quanorio.mt.qmzb.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanorio.csa.AppDriver;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.media.live.config.BaseConstants;
import com.quanorio.media.live.push.BasePush;
import com.quanorio.media.live.push.RtmpPush;
import com.quanorio.mt.sdk.QuanoRioMtLiveSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** The anchor's live room on the stand-in live API: chat, comment switch, end of live, the push. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        AppDriver.startServer();
    }

    private static String liveInfo(String userName) {
        // The access token is "t-" followed by the name; for example, "anchor" gives "t-anchor".
        return "{\"token\":{\"accessToken\":\"t-" + userName + "\"},\"user\":{\"userName\":\"" + userName + "\"},\"language\":\"zh\"}";
    }

    private LiveActivity open(String userName) {
        return app.start(LiveActivity.class, LiveActivity.createIntent(RuntimeEnvironment.getApplication(), liveInfo(userName)));
    }

    /** Lets the main looper and the background work run until the condition holds (10 s at most). */
    private static void waitFor(String what, BooleanSupplier condition) {
        // Up to 200 rounds of 50 ms. The condition is asserted once more after the loop, so a
        // timeout fails with the label of what was awaited.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private boolean chatShows(String line) {
        // Looks only at rows currently attached to the list and casts each one to a TextView. A
        // line must match "name: text" exactly.
        ViewGroup list = (ViewGroup) app.view("rv_live_room_chat_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(line)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sdkOpensAnchorRoomWhereCommentsArriveAndSentOneShows() {
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Launched from MainActivity through the SDK, then settled so the room activity is current
        // before the seeded comments are awaited.
        QuanoRioMtLiveSdk.launchLiveActivity(liveInfo("anchor"));
        app.settle();
        assertTrue(app.current() instanceof LiveActivity);
        waitFor("seeded comments", () -> chatShows("Lily: Hello from hall 3") && chatShows("Tom: When does the tour start?"));
        assertEquals("Room 1001", text("tv_actId"));
        assertEquals("128 watching", text("tv_live_room_usr_num"));

        // Sending shows the comment under the anchor's name and hides the input panel.
        app.click("tv_chat").type("et_live_input", "Tour starts at ten").click("tv_live_send");
        waitFor("sent comment", () -> chatShows("anchor: Tour starts at ten"));
        assertEquals(View.GONE, app.current().findViewById(R.id.input_panel).getVisibility());
        app.back();
    }

    @Test
    public void anchorMutesAndAllowsComments() {
        open("host-mute");
        // Waits for the statistics to load before toggling, so the button starts as "Mute
        // comments" and flips with each click.
        waitFor("statistics", () -> text("tv_live_room_usr_num").equals("0 watching"));
        assertEquals("Mute comments", text("tv_live_room_not_speak"));
        app.click("tv_live_room_not_speak");
        waitFor("muted", () -> text("tv_live_room_not_speak").equals("Allow comments"));
        app.click("tv_live_room_not_speak");
        waitFor("allowed", () -> text("tv_live_room_not_speak").equals("Mute comments"));
        app.back();
    }

    @Test
    public void endedLiveTellsAnchorAndLeavesRoom() {
        LiveActivity page = open("ended");
        // The "ended" user gets the end dialog and an empty push state. Its positive button
        // destroys the room.
        waitFor("end dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The live stream has ended.", shadowOf(dialog).getMessage().toString());
        assertEquals("", text("tv_live_push_state"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle();
        assertTrue(page.isDestroyed());
    }

    @Test
    public void roomClosesWhenLiveApiRefusesEntryWithoutToken() {
        // Info without a token makes the room finish and show a toast.
        LiveActivity page = app.start(LiveActivity.class, LiveActivity.createIntent(RuntimeEnvironment.getApplication(),
                "{\"user\":{\"userName\":\"anchor\"}}"));
        waitFor("closed", page::isFinishing);
        assertEquals("Could not open the live room", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushGoesOnAirStopsAndIsReleasedWhenAnchorLeaves() {
        LiveActivity page = open("host-push");
        waitFor("on air", () -> text("tv_live_push_state").equals("Audio track on air"));
        // Stopping the room's own pusher updates the state label. Going back must then release it,
        // which clears avAdaptor.
        RtmpPush push = page.mPush;
        push.stop();
        waitFor("stopped", () -> text("tv_live_push_state").equals("Stream stopped"));

        // leaving ends the streams and releases the pusher right after its stop
        app.back();
        waitFor("released", () -> push.avAdaptor == null);
    }

    @Test
    public void refusedStreamAddressReportsErrorThenPushStartsStopsAndReleases() {
        // The list is thread-safe because the listener is called from the push thread.
        List<Integer> events = new CopyOnWriteArrayList<>();
        RtmpPush push = new RtmpPush();
        push.setPushListener(new BasePush.PushListener() {
            @Override
            public void onError(int errorCode, long extra) {
                events.add(errorCode);
            }

            @Override
            public void onInfo(int infoCode, long extra) {
                events.add(infoCode);
            }
        });
        // start() returns true even for an http address. The failure then arrives only as a
        // connect error, and the state goes back to idle.
        assertTrue(push.start("http://push.example/live/1"));
        waitFor("error", () -> !events.isEmpty());
        assertEquals(List.of(BaseConstants.STREAMER_ERROR_CONNECT_FAILED), events);
        assertEquals(BasePush.STATE_IDLE, push.mState.get());

        // An rtmp address produces one info event with code 1, after the earlier error.
        assertTrue(push.start("rtmp://push.example/live/1"));
        waitFor("started", () -> events.size() == 2);
        assertEquals(1, (int) events.get(1));
        // stop and release while the push thread is still busy: both run after release() returned
        CountDownLatch busy = new CountDownLatch(1);
        // Blocks the push handler so that stop and release are only queued. Releasing the latch
        // lets both run, and avAdaptor must end up null.
        push.handler.post(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        push.stop();
        push.release();
        busy.countDown();
        waitFor("released", () -> push.avAdaptor == null);
    }
}
