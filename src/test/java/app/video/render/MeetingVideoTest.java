/*
 * Robolectric tests of the meeting page's video view. Each joins as Tom and reads what the view
 * draws from its content description. In that description each region is written as
 * [left,top,widthxheight] followed by its layers, and regions are split by " | ". Calls on ConfMgr
 * deliver remote video, shares, joins and reactions, and a settle lets the page redraw before the
 * description is read again. The tests cover gallery tiles, the camera button, zooming and panning
 * a shared screen, renderers kept across stop and start, and the watermark scene and reactions.
 */
package app.video.render;

import static cn.valtavo.MeetingTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.SdkConfUIBridge;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.meeting.control.MeetingConfig;
import cn.valtavo.MeetingTestSupport;
import cn.valtavo.ui.activity.ServiceTradeHomeActivity;
import us.zoom.videomeetings.R;

/** The meeting page's video view: tiles, the shared screen, the watermark scene and reactions. */
@RunWith(RobolectricTestRunner.class)
public class MeetingVideoTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Resets the meeting test support before signing Tom in, so each test joins from the same
        // starting point.
        MeetingTestSupport.reset();
        MeetingTestSupport.signIn("tom", "Tom");
    }

    /** Joins the meeting from the meeting home as Tom. */
    private void join(String number) {
        // Starts from the meeting home with Tom's pin and name as extras, then joins by number
        // through the home's buttons.
        app.start(ServiceTradeHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceTradeHomeActivity.class)
                .putExtra("pin", "tom").putExtra("name", "Tom"));
        app.click("cu_home_join").type("cu_join_number", number).click("cu_join_btn");
        // Waits until the join page is in front and the conference reports connected, then runs
        // 100 ms more before the first read.
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        app.waitMs(100);
    }

    /** What the video view draws where. */
    private String video() {
        // String.valueOf turns a missing description into "null", so a bad read shows in the
        // assertion message instead of throwing.
        return String.valueOf(app.view("zm_video_view").getContentDescription());
    }

    private static long user(String name) {
        // Finds a participant's id by screen name in the bridge's user list. An unknown name fails
        // the test with that name.
        for (long id : SdkConfUIBridge.getInstance().getUserList()) {
            if (ConfMgr.getInstance().getUserById(id).getScreenName().equals(name)) {
                return id;
            }
        }
        throw new AssertionError(name);
    }

    private void touch(View view, int action, long down, long at, float x, float y) {
        // Builds one event with the given down time and event time and dispatches it straight to
        // the view, so gestures are timed by these values and not by the clock.
        view.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    @Test
    public void galleryTilesFollowTheParticipants() {
        join("558688");
        app.click("zm_btn_gallery");
        // Gallery tiles are 141x80, at x 0 and 144 and at y 8 and 110. Tom and Bob have no video,
        // so they show avatars, and Bob also an audio-off mark.
        String tiles = video();
        // the first name bar draws (its paints are made with the render group)
        assertTrue(tiles, tiles.contains("[0,8,141x80] Tom, avatar, name, watermark, border"));
        assertTrue(tiles, tiles.contains("[144,8,141x80] Ann, Ann video, name, watermark, border"));
        assertTrue(tiles, tiles.contains("[0,110,141x80] Bob, avatar, name, audio-off, watermark, border"));
        assertFalse("four tiles fit", tiles.contains("Dora"));

        // Bob's remote video and Tom's unmuted camera each replace the avatar layer with a video
        // layer after one settle.
        ConfMgr.getInstance().onRemoteUserVideo(user("Bob"), true);
        MeetingConfig.getInstance().getInMeetingService().getVideoController().setVideoMuted(false);
        app.settle();
        assertTrue(video(), video().contains("Bob, Bob video, name, audio-off, watermark, border"));
        assertTrue(video(), video().contains("Tom, Tom video, name, watermark, border"));

        // the view turns to portrait: the tiles are laid out again, 3:4
        View view = app.view("zm_video_view");
        // Resizes the view to 200x288. The tiles are expected at 98x129 in two columns, with
        // Carl's tile at x 100 and y 149.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + 200, view.getTop() + 288);
        assertTrue(video(), video().contains("[0,2,98x129] Tom") && video().contains("[100,149,98x129] Carl"));

        // A second press on gallery returns to the shared screen.
        app.click("zm_btn_gallery");
        assertTrue(video(), video().contains("share Dora"));
        app.click("zm_btn_leave");
        assertFalse(ConfMgr.getInstance().isConfConnected());
    }

    @Test
    public void videoButtonTurnsMyCameraOnAndOff() {
        // Video is disabled in the settings before joining, so Tom starts with his camera off.
        MeetingConfig.getInstance().getInMeetingSettings().setVideoEnabled(false);
        join("558688");
        // Tom's own video sits in an 86x60 corner at x 201. With the camera off it is his avatar
        // tile; with it on it is the camera 1 preview, named "-".
        assertTrue(video(), video().startsWith("[201,0,86x60] Tom, avatar, name"));
        assertEquals("Start video", ((TextView) app.view("zm_btn_video")).getText().toString());
        app.click("zm_btn_video");
        assertTrue(video(), video().startsWith("[201,0,86x60] -, camera 1 preview"));
        assertEquals("Stop video", ((TextView) app.view("zm_btn_video")).getText().toString());
        app.click("zm_btn_video");
        assertTrue(video(), video().startsWith("[201,0,86x60] Tom, avatar, name"));
        app.click("zm_btn_leave");
    }

    @Test
    public void sharedScreenZoomsPansAndEnds() {
        join("558688");
        assertEquals("Dora is sharing 1920x1080", ((TextView) app.view("zm_share_status")).getText().toString());
        // The 1920x1080 share is fitted to the 288 px width as 288x162, keeping 16:9, and centred
        // in the 200 px height: (200-162)/2 gives y 19.
        assertTrue(video(), video().contains("[0,19,288x162] share Dora 1920x1080 content [0,0,288x162]"));
        // my video: my tile while my camera is off, the camera's preview while it is on
        assertTrue(video(), video().startsWith("[201,0,86x60] Tom, avatar, name"));
        MeetingConfig.getInstance().getInMeetingService().getVideoController().setVideoMuted(false);
        app.settle();
        assertTrue(video(), video().startsWith("[201,0,86x60] -, camera 1 preview, watermark, border"));

        View view = app.view("zm_video_view");
        long t = SystemClock.uptimeMillis();
        // Two taps 80 ms apart at the view's centre make a double tap, which zooms the share.
        touch(view, MotionEvent.ACTION_DOWN, t, t, 144, 100);
        touch(view, MotionEvent.ACTION_UP, t, t + 40, 144, 100);
        touch(view, MotionEvent.ACTION_DOWN, t + 80, t + 80, 144, 100);
        touch(view, MotionEvent.ACTION_UP, t + 80, t + 120, 144, 100);
        app.waitMs(500);
        // Zoomed, the share fills 288x200 and its 1139x640 content is centred: (1139-288)/2 rounds
        // to 425 and (640-200)/2 is 220, giving -425,-220.
        assertTrue(video(), video().contains("[0,0,288x200] share Dora 1920x1080 content [-425,-220,1139x640]"));
        t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, t, t, 144, 100);
        // The drag moves 40 px left.
        touch(view, MotionEvent.ACTION_MOVE, t, t + 50, 104, 100);
        // held still before lifting: a drag, not a fling
        touch(view, MotionEvent.ACTION_MOVE, t, t + 900, 104, 100);
        touch(view, MotionEvent.ACTION_UP, t, t + 1000, 104, 100);
        app.settle();
        // The 40 px drag shifts the content's x from -425 to -465, and y stays at -220.
        assertTrue(video(), video().contains("content [-465,-220,1139x640]"));

        // A 0 by 0 share size from Dora ends her share. The view switches to Ann as the active
        // speaker filling 288x200, and the share status is hidden.
        ConfMgr.getInstance().onRemoteUserShare(user("Dora"), 0, 0);
        app.settle();
        assertFalse(video(), video().contains("share"));
        assertTrue(video(), video().contains("[0,0,288x200] active Ann, Ann video, name, watermark"));
        assertFalse(app.view("zm_share_status").isShown());
    }

    @Test
    public void stoppedPageKeepsItsRenderersForTheNextSurface() throws Exception {
        MeetingConfig.getInstance().getInMeetingSettings().setVideoEnabled(false);
        // Joins through a view intent with a confmeeting link instead of the home page, and opens
        // the gallery with a direct click.
        ActivityController<JoinByURLActivity> page = Robolectric.buildActivity(JoinByURLActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("confmeeting://conference.example/join?confno=558686&uname=Tom"))).setup();
        page.get().findViewById(R.id.zm_btn_gallery).performClick();
        MeetingTestSupport.waitFor(() -> String.valueOf(page.get().findViewById(R.id.zm_video_view).getContentDescription())
                .equals("[0,8,141x80] Tom, avatar, name, border"));
        // The page is stopped, then Ann joins and starts video while it is away.
        page.pause().stop();
        long ann = ConfMgr.getInstance().onRemoteUserJoined("Ann");
        ConfMgr.getInstance().onRemoteUserVideo(ann, true);
        // Draining the main looper delivers the join and video events to the stopped page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // while the page is away the tiles show no video, and a new tile waits for the surface
        assertEquals("[0,8,141x80] -, avatar, name, border",
                page.get().findViewById(R.id.zm_video_view).getContentDescription());
        // After start and resume, the kept renderers draw Tom again and Ann's new tile gets her
        // video.
        page.start().resume();
        MeetingTestSupport.waitFor(() -> String.valueOf(page.get().findViewById(R.id.zm_video_view).getContentDescription())
                .equals("[0,8,141x80] Tom, avatar, name, border | [144,8,141x80] Ann, Ann video, name, border"));
        page.pause().stop().destroy();
    }

    @Test
    public void watermarkSceneAndReactions() {
        join("558686");
        // Meeting 558686 is expected to have no watermark image, while 558688 ends its description
        // with a full-view watermark image.
        assertFalse("no watermark in this meeting", video().contains("image"));
        app.click("zm_btn_leave");

        join("558688");
        assertTrue(video(), video().endsWith("| image mGLImageWaterMark [0,0,288x200]"));
        // Tom's own reaction shows first, with his name in the description.
        app.click("zm_btn_reaction");
        ImageView reaction = (ImageView) app.view("zm_reaction");
        assertEquals(R.drawable.reaction_1f44f, shadowOf(reaction.getDrawable()).getCreatedFromResId());
        assertEquals("Tom reacted", reaction.getContentDescription());
        // Each later reaction replaces the one shown. Ann's 2, 4 and Bob's 3, 4 each give a
        // different drawable, and Bob's 7, 1 leaves none.
        ConfMgr.getInstance().onRemoteUserReaction(user("Ann"), 2, 4);
        app.settle();
        assertEquals(R.drawable.reaction_1f44d_1f3fd, shadowOf(reaction.getDrawable()).getCreatedFromResId());
        ConfMgr.getInstance().onRemoteUserReaction(user("Bob"), 3, 4);
        app.settle();
        assertEquals(R.drawable.reaction_2764, shadowOf(reaction.getDrawable()).getCreatedFromResId());
        ConfMgr.getInstance().onRemoteUserReaction(user("Bob"), 7, 1);
        app.settle();
        assertNull(reaction.getDrawable());
    }
}
