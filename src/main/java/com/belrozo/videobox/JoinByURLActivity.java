/*
 * Starts or joins the meeting named by the intent link, then keeps the page in step with the
 * meeting. onCreate registers status, in-meeting, UI-bridge and call-me listeners, each removed in
 * onDestroy, builds the share renderer and gesture scene on the video view, and parses the link.
 * Most events end in refresh, which rewrites the labels and buttons, and in showVideo, which lays
 * out the renderers for gallery or speaker view once the view has a size. onStop and onStart pause
 * and resume rendering, and a failed or idle meeting finishes the page.
 */
package com.belrozo.videobox;

import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.RendererUnitInfo;
import com.belrozo.videobox.confapp.SdkConfUIBridge;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.util.PTUtils;
import com.belrozo.videobox.view.ConfToolbar;

import java.util.ArrayList;
import java.util.List;

import app.lib.common.core.base.util.DisplayUtil;
import app.meeting.control.InMeetingService;
import app.meeting.control.InMeetingSettings;
import app.meeting.control.MeetingConfig;
import app.meeting.control.MeetingControl;
import app.meeting.control.MeetingStatusListener;
import app.meeting.control.RenderTarget;
import app.meeting.control.ShareVideoRenderer;
import app.meeting.control.Viewport;
import app.video.render.RenderCallback;
import conf.meeting.util.MeetingUtils;
import meeting.client.app.AppContext;
import meeting.client.app.video.scene.GalleryVideoScene;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCVideoView;
import us.zoom.videomeetings.R;
import video.scene.layout.GestureVideoScene;
import video.scene.layout.ReactionResources;
import video.scene.layout.VideoLayoutHelper;

/**
 * The meeting page: opens the start or join link MeetingManager builds
 * (scheme://domain/start|join?confno=..&uname=..&pwd=..&sdkVanityID=..&meeting_views_options=..),
 * joins with the audio and video of InMeetingSettings (the audio connected as the auto-connect
 * setting says), and shows the meeting through the in-meeting service until the meeting is left
 * or fails. Its video view shows, through one share
 * renderer, a tile per participant (gallery view), else a shared screen or the active video with
 * my video over it (speaker view); the view's gestures zoom and pan the shared screen.
 */
public class JoinByURLActivity extends ConfActivity implements MeetingStatusListener, PTUI.ICallMeListener {
    /** MeetingControl.MEETING_VIEW_NO_INFO: the number and password stay hidden. */
    private boolean showMeetingInfo = true;
    /**
     * Used only to add and remove this page as a meeting status listener.
     */
    private MeetingControl meetings;
    private InMeetingService inMeeting;
    private ShareVideoRenderer renderer;
    /**
     * Takes the view's gestures and is set as the scene manager in onCreate; disabled and unset in
     * onDestroy.
     */
    private GestureVideoScene scenes;
    /**
     * Toggled by the gallery button; false means speaker view.
     */
    private boolean galleryView;
    /**
     * Set in onStop so onStart knows the surface has to be sized again.
     */
    private boolean stopped;
    /**
     * Zero until the first layout, and showVideo draws nothing while it is zero.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * Filled by computeLayout on each gallery layout and read for the tile positions.
     */
    private final GalleryVideoScene.LayoutSpec gallery = new GalleryVideoScene.LayoutSpec();

    private final InMeetingServiceListener meetingEvents = new InMeetingServiceListener() {
        // Like b, refreshes the labels and rebuilds the video layout for the given users.
        @Override
        public void e(List<Long> users) {
            refresh();
            showVideo();
        }

        @Override
        public void b(List<Long> users) {
            refresh();
            showVideo();
        }

        // Only the video layout is rebuilt here, for the given sharer id; labels stay as they are.
        @Override
        public void l(long sharerId) {
            showVideo();
        }

        // r and a change only labels, so they refresh without touching the video.
        @Override
        public void r(long userId) {
            refresh();
        }

        @Override
        public void a(long userId, boolean raised) {
            refresh();
        }
    };

    private final RenderCallback shareEvents = new RenderCallback() {
        @Override
        public void onContentRectChanged(float x, float y, float width, float height) {
        }

        @Override
        public void onShareUnitChanged(RendererUnitInfo unit, long renderId) {
        }

        // Shows who shares, without a size until onShareSizeChanged reports one.
        @Override
        public void onShareUserAttached(long userId) {
            showShare(userId, null);
        }

        @Override
        public void onShareUserReceivingStatus(long userId) {
            // When the given user is not the active sharer, its share renderer is dropped and the
            // layout rebuilt, falling back to the active video if nobody shares.
            if (inMeeting.getActiveSharerId() != userId) {
                renderer.removeShareRenderer();
                showVideo();
            }
        }

        @Override
        public void onShareSizeChanged(int width, int height) {
            // The size is passed as text, e.g. 1920 and 1080 become "1920x1080".
            showShare(inMeeting.getActiveSharerId(), width + "x" + height);
        }

        @Override
        public void onShareDetached() {
            // Only the status line is hidden; the renderers are left to showVideo.
            findViewById(R.id.zm_share_status).setVisibility(View.GONE);
        }
    };

    /** My audio and the chat's unread count change the toolbar. */
    private final SdkConfUIBridge.ISDKConfUIListener confEvents = new SdkConfUIBridge.ISDKConfUIListener() {
        @Override
        public boolean onUserStatusChanged(int type, long node, int reason) {
            refresh();
            return true;
        }

        @Override
        public boolean onChatMessageReceived(String senderId, long senderUserId, String senderName, long receiverId,
                                             String receiverName, String content, long time) {
            refresh();
            return true;
        }
    };

    private final SdkConfUIBridge.ISDKConfUIListener reactions = new SdkConfUIBridge.SimpleSDKConfUIListener() {
        @Override
        public void onEmojiReactionReceived(long userId, int type, int skinTone) {
            // The reaction image is replaced on each reaction, so only the latest one shows.
            ImageView reaction = findViewById(R.id.zm_reaction);
            reaction.setImageDrawable(ReactionResources.getReactionDrawable(type, skinTone));
            CmmUser user = ConfMgr.getInstance().getUserById(userId);
            // An unknown sender leaves the image with no content description.
            reaction.setContentDescription(user == null ? null : getString(R.string.zm_reaction_fmt, user.getScreenName()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_meeting_page);
        meetings = MeetingConfig.getInstance().getMeetingService();
        inMeeting = MeetingConfig.getInstance().getInMeetingService();
        // Each listener added here is removed in onDestroy.
        meetings.addMeetingStatusListener(this);
        inMeeting.addListener2(meetingEvents);
        findViewById(R.id.zm_btn_participants).setOnClickListener(v -> inMeeting.openParticipantList(this, 1));
        findViewById(R.id.zm_btn_qa).setOnClickListener(v -> inMeeting.openQAActivity(this, 2));
        findViewById(R.id.zm_btn_raise_hand).setOnClickListener(v -> MeetingUtils.toggleRaiseHand(this, v));
        findViewById(R.id.btnChat).setOnClickListener(v -> MeetingUtils.showChat(this, 0));
        findViewById(R.id.btnJoinAudio).setOnClickListener(v -> MeetingUtils.connectVoIP());
        findViewById(R.id.zm_btn_call_me).setOnClickListener(v -> MeetingUtils.showCallMyPhone(this));
        // One button both mutes and unmutes, deciding from the current muted state.
        findViewById(R.id.zm_btn_mute).setOnClickListener(v -> {
            if (MeetingUtils.isAudioMuted()) {
                MeetingUtils.unmuteMyAudio();
            } else {
                MeetingUtils.muteMyAudio(ConfMgr.getInstance().getAudioObj());
            }
        });
        findViewById(R.id.zm_btn_video).setOnClickListener(v -> {
            CmmUser me = ConfMgr.getInstance().getMyself();
            // Muting is asked for while my video is sending, so a tap flips it; with no user
            // found, false is passed.
            inMeeting.getVideoController().setVideoMuted(me != null && me.getVideoStatusObj().getIsSending());
            // Refreshed right away so the button label follows the new video state.
            refresh();
        });
        findViewById(R.id.btnMore).setOnClickListener(v -> {
            RecordMgr record = ConfMgr.getInstance().getRecordMgr();
            // A cloud recording in progress is stopped; otherwise recording starts after its
            // disclaimer.
            if (record != null && record.isCMRInProgress()) {
                MeetingUtils.stopRecord(false);
            } else {
                MeetingUtils.startRecordWithDisclaimer(this);
            }
            refresh();
        });
        SdkConfUIBridge.getInstance().addListener(confEvents);
        PTUI.getInstance().addCallMeListener(this);
        findViewById(R.id.zm_btn_leave).setOnClickListener(v -> inMeeting.leaveConference(true));
        findViewById(R.id.zm_btn_gallery).setOnClickListener(v -> {
            galleryView = !galleryView;
            showVideo();
        });
        // The reaction is sent with fixed arguments 1 and 1.
        findViewById(R.id.zm_btn_reaction).setOnClickListener(v -> ConfMgr.getInstance().sendEmojiReaction(1, 1));
        SdkConfUIBridge.getInstance().addListener(reactions);
        MobileRTCVideoView videoView = findViewById(R.id.zm_video_view);
        // One renderer on the view's render group draws share, primary, secondary and user tiles,
        // and reports share changes to shareEvents.
        renderer = new ShareVideoRenderer(videoView.getRenderGroup(), shareEvents);
        scenes = new GestureVideoScene(AppContext.getInstance());
        // The gesture handler works on the same renderer, so zoom and pan act on what it draws.
        scenes.gestureHandler.setRenderer(renderer);
        // This page's scene becomes the scene manager; onDestroy clears it only while it is still
        // this one.
        ZMConfComponentMgr.getInstance().setAbsVideoSceneMgr(scenes);
        GestureDetector gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The touch listener returns this value for the down event, and true keeps the
                // rest of the gesture coming to the detector.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scenes.onScroll(e1, e2, distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scenes.onFling(e1, e2, velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return scenes.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return scenes.onSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                scenes.onLongPress(e);
            }
        });
        videoView.setOnTouchListener((v, event) -> gestures.onTouchEvent(event));
        videoView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a change in width or height counts; a move with the same size is ignored.
            // Turning 1080x1920 into 1920x1080 resizes the renderer and the scene and rebuilds the
            // layout.
            if (right - left != surfaceWidth || bottom - top != surfaceHeight) {
                surfaceWidth = right - left;
                surfaceHeight = bottom - top;
                renderer.onSurfaceChanged(surfaceWidth, surfaceHeight);
                scenes.onGLViewSizeChanged(surfaceWidth, surfaceHeight);
                showVideo();
            }
        });
        Uri link = getIntent().getData();
        // Without a link nothing is joined, and the page only shows the state it already finds.
        if (link != null) {
            String views = link.getQueryParameter("meeting_views_options");
            // A missing option shows the number and password; any value with the
            // MEETING_VIEW_NO_INFO bit set hides them.
            showMeetingInfo = views == null || (Integer.parseInt(views) & MeetingControl.MEETING_VIEW_NO_INFO) == 0;
            String number = link.getQueryParameter("confno");
            InMeetingSettings settings = MeetingConfig.getInstance().getInMeetingSettings();
            // A missing confno is passed as 0; start is chosen only when the path is exactly
            // "/start", any other path joins.
            boolean joined = ConfMgr.getInstance().joinConf(number == null ? 0 : Long.parseLong(number),
                    link.getQueryParameter("sdkVanityID"), link.getQueryParameter("uname"), link.getQueryParameter("pwd"),
                    "/start".equals(link.getPath()), settings.isAudioEnabled(), settings.isVideoEnabled());
            // The retained fragment is marked initialized and the audio auto-connected only when
            // joinConf reports success, the audio part only when audio is enabled in the settings.
            if (joined) {
                getRetainedFragment().setInitialized(true);
                if (settings.isAudioEnabled()) {
                    MeetingUtils.autoConnectAudio(this);
                }
            }
        }
        // Fills the labels once at start, before any event arrives.
        refresh();
    }

    /**
     * Rewrites every label and button from the current meeting and my own state; it does not touch
     * the video.
     */
    private void refresh() {
        ((TextView) findViewById(R.id.zm_meeting_topic)).setText(inMeeting.getMeetingTopic());
        TextView info = findViewById(R.id.zm_meeting_info);
        // The info line shows only while connected and when the link did not hide it; its text is
        // set only while connected.
        info.setVisibility(showMeetingInfo && inMeeting.isMeetingConnected() ? View.VISIBLE : View.GONE);
        if (inMeeting.isMeetingConnected()) {
            info.setText(getString(R.string.zm_meeting_info_fmt, inMeeting.getConfNumber(), inMeeting.getMeetingPassword()));
        }
        CmmUser me = ConfMgr.getInstance().getMyself();
        ((TextView) findViewById(R.id.zm_meeting_people)).setText(getString(R.string.zm_meeting_people_fmt,
                inMeeting.getAttendeeCount(), me != null && me.isHost() ? getString(R.string.zm_role_host) : ""));
        ((TextView) findViewById(R.id.zm_btn_raise_hand)).setText(me != null && me.getRaiseHandState()
                ? R.string.zm_btn_lower_hand : R.string.zm_btn_raise_hand);
        // The audio type, cast to int, indexes the zm_audio_types array.
        long audioType = MeetingUtils.getMyAudioType();
        ((TextView) findViewById(R.id.zm_meeting_audio)).setText(getResources().getStringArray(R.array.zm_audio_types)[(int) audioType]);
        ((TextView) findViewById(R.id.zm_btn_mute)).setText(MeetingUtils.isAudioMuted() ? R.string.zm_btn_unmute : R.string.zm_btn_mute);
        // Mute is shown only while my audio is connected.
        findViewById(R.id.zm_btn_mute).setVisibility(MeetingUtils.isAudioConnected() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.zm_btn_video)).setText(me != null && me.getVideoStatusObj().getIsSending()
                ? R.string.zm_btn_stop_video : R.string.zm_btn_start_video);
        RecordMgr record = ConfMgr.getInstance().getRecordMgr();
        ((TextView) findViewById(R.id.btnMore)).setText(record != null && record.isCMRInProgress()
                ? R.string.zm_btn_stop_record : R.string.zm_btn_more_record);
        // The toolbar gets my user, which may be null.
        MeetingUtils.updateToolbarButtons((ConfToolbar) findViewById(R.id.zm_conf_toolbar), me);
    }

    @Override
    public void onCallMeStatusChanged(int status) {
        // The call-me status is handled first, then the labels reflect it.
        MeetingUtils.handleCallOutStatusChanged(this, status);
        refresh();
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
        ((TextView) findViewById(R.id.zm_meeting_status)).setText(status.name());
        // A failure shows the join error text, or the fallback with the error code when that text
        // is empty, and closes the page; idle closes it too; any other status refreshes labels and
        // video.
        if (status == MeetingStatus.MEETING_STATUS_FAILED) {
            String message = PTUtils.getJoinErrorMessage(getResources(), errorCode, internalErrorCode);
            Toast.makeText(this, message.isEmpty() ? getString(R.string.zm_meeting_failed_fmt, errorCode) : message,
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (status == MeetingStatus.MEETING_STATUS_IDLE) {
            finish();
        } else {
            refresh();
            showVideo();
        }
    }

    /** The video view: the gallery, else a shared screen or the active video, with my video over it. */
    private void showVideo() {
        ((TextView) findViewById(R.id.zm_btn_gallery)).setText(galleryView ? R.string.zm_btn_speaker_view : R.string.zm_btn_gallery_view);
        // The gallery label is set first, so it follows the toggle even when nothing can be drawn
        // yet.
        if (surfaceWidth == 0 || !inMeeting.isMeetingConnected()) {
            return;
        }
        scenes.setEnabled(true);
        long sharer = inMeeting.getActiveSharerId();
        if (galleryView) {
            // Gallery view drops the share, primary and secondary renderers before tiling users.
            renderer.removeShareRenderer();
            renderer.removePrimaryRenderer();
            renderer.removeSecondaryRenderer();
            showGallery();
            return;
        }
        // Speaker view drops every user tile first.
        renderer.removeAllUserRenderers();
        RenderTarget whole = new RenderTarget(0, 0, 100, 100);
        // A sharer fills the whole view and replaces the primary video.
        if (sharer != 0) {
            renderer.removePrimaryRenderer();
            renderer.addShareRenderer(sharer, new Viewport(0, 0, 100, 100));
        } else if (!renderer.addPrimaryRenderer(whole)) {
            // When the primary renderer cannot be added, the existing one is moved to the whole
            // view instead.
            renderer.updatePrimaryRenderer(whole);
        }
        // The secondary video sits in the top-right corner, from 70 to 100 across and 0 to 30
        // down, in the same percent units the gallery tiles use.
        renderer.addSecondaryRenderer(new RenderTarget(70, 0, 30, 30));
    }

    /** A tile for each participant, as many as fit tiles of the least size, laid out by VideoLayoutHelper. */
    private void showGallery() {
        // A 2 dp gap both across and down.
        int gap = DisplayUtil.dip2px(this, 2);
        GalleryVideoScene.LayoutSpec best = new GalleryVideoScene.LayoutSpec();
        VideoLayoutHelper.findBestLayout(surfaceWidth, surfaceHeight, gap, gap, best);
        // The best layout for this size caps the tile count, and computeLayout then fills the spec
        // within that cap.
        VideoLayoutHelper.getInstance().setMaxTiles(best.columnCount * best.rowCount);
        VideoLayoutHelper.getInstance().computeLayout(surfaceWidth, surfaceHeight, gap, gap, gallery);
        List<Long> users = inMeeting.getAttendeeIDList();
        List<Long> shown = new ArrayList<>();
        // Only the first users that fit are tiled, so with 12 attendees and a 3 by 3 layout the
        // last 3 get no tile.
        for (int i = 0; i < users.size() && i < gallery.columnCount * gallery.rowCount; i++) {
            // Positions go row by row: with 2 columns, tile 3 sits in column 1 of row 1, so
            // offsetX 10, unitWidth 500 and spacing 4 give x 514.
            int x = gallery.offsetX + i % gallery.columnCount * (gallery.unitWidth + gallery.horizontalSpacing);
            int y = gallery.offsetY + i / gallery.columnCount * (gallery.unitHeight + gallery.verticalSpacing);
            // Pixels become integer percents of the view: x 514 on a 1080 wide view gives 47, and
            // a 500 wide tile gives 46.
            RenderTarget tile = new RenderTarget(x * 100 / surfaceWidth, y * 100 / surfaceHeight,
                    gallery.unitWidth * 100 / surfaceWidth, gallery.unitHeight * 100 / surfaceHeight);
            if (!renderer.addUserRenderer(users.get(i), tile)) {
                renderer.updateUserRenderer(users.get(i), tile);
            }
            shown.add(users.get(i));
        }
        // A copy of the keys is walked, so removing renderers does not iterate the live key set;
        // users no longer tiled lose their renderer.
        for (Long userId : new ArrayList<>(renderer.userRenderers.keySet())) {
            if (!shown.contains(userId)) {
                renderer.removeUserRenderer(userId);
            }
        }
    }

    private void showShare(long userId, String size) {
        CmmUser sharer = ConfMgr.getInstance().getUserById(userId);
        TextView status = findViewById(R.id.zm_share_status);
        // An unknown user hides the status line.
        status.setVisibility(sharer == null ? View.GONE : View.VISIBLE);
        if (sharer != null) {
            // A size is shown after a space, so a null size leaves only the name.
            status.setText(getString(R.string.zm_share_status_fmt, sharer.getScreenName(), size == null ? "" : " " + size));
        }
    }

    /** The GL surface goes with the page in the background; it is sized again when the page comes back. */
    @Override
    protected void onStart() {
        super.onStart();
        // The surface is sized again only after a stop and once a size is known; the first start
        // waits for layout.
        if (stopped && surfaceWidth > 0) {
            renderer.onSurfaceChanged(surfaceWidth, surfaceHeight);
        }
        renderer.setRendering(true);
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        renderer.setRendering(false);
        // Rendering stops and the renderer is reset while the page is not visible.
        renderer.reset();
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        meetings.removeMeetingStatusListener(this);
        inMeeting.removeListener(meetingEvents);
        SdkConfUIBridge.getInstance().removeListener(reactions);
        SdkConfUIBridge.getInstance().removeListener(confEvents);
        PTUI.getInstance().removeCallMeListener(this);
        // The renderer is destroyed after all listeners are gone.
        renderer.destroy();
        scenes.setEnabled(false);
        // Cleared only when the scene manager is still this page's scene, so one set by another
        // page is kept.
        if (ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr() == scenes) {
            ZMConfComponentMgr.getInstance().setAbsVideoSceneMgr(null);
        }
    }
}
