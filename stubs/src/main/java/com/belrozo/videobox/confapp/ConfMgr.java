// Stand-in for the meeting engine's conference manager (JNI in the original): joins and starts
// meetings of the engine's meeting list, keeps the participants and the meeting's state in memory,
// carries out user and conference commands, and reports every change through SdkConfUIBridge.
// The people already in a meeting when I join, their cameras, shared screens and the meeting's
// watermark come from conference.json beside it.
// Conference status codes: 2 connecting, 15 disconnecting, 0 idle (left or ended); status2 1 start
// succeeded, 39 in meeting.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PTUserProfile;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfMgr {
    /** onConfFail states: no such meeting, wrong password, not signed in. */
    public static final int FAIL_MEETING_NOT_EXIST = 10;
    public static final int FAIL_WRONG_PASSWORD = 13;
    public static final int FAIL_NOT_SIGNED_IN = 29;

    private static final ConfMgr INSTANCE = new ConfMgr();

    final List<CmmUser> users = new CopyOnWriteArrayList<>();
    MeetingInfoProtos.MeetingInfoProto meeting;
    long myNodeId;
    boolean locked, muteOnEntry, allowUnmute = true, chimeOn, recordingRequested, watermark;
    int launchReason;
    String leaveReason;
    private long nextNodeId = 16778240;
    private Map<String, ?> e2eKeys;
    private CmmConfContext context;
    private CmmConfStatus status;
    private final VideoSessionMgr videoMgr = new VideoSessionMgr();
    private final ShareSessionMgr shareMgr = new ShareSessionMgr();
    private final ZoomQAComponent qaComponent = new ZoomQAComponent();

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    private List<SdkConfUIBridge.ISDKConfUIListener> sinks() {
        return SdkConfUIBridge.getInstance().listeners;
    }

    /**
     * Joins meeting number meetingNo, or the meeting whose id is vanityId (launch reason 1), or with
     * start a signed-in user's meeting, where number 0 opens a new instant meeting (launch reason 2).
     * Returns false when it fails at once.
     */
    public boolean joinConf(long meetingNo, String vanityId, String name, String password, boolean start,
                            boolean audioOn, boolean videoOn) {
        if (meeting != null) {
            return false;
        }
        sinks().forEach(l -> l.onConfStatusChanged(2));
        PTUserProfile me = PTApp.getInstance().getCurrentUserProfile();
        MeetingHelper helper = PTApp.getInstance().getMeetingHelper();
        if (name == null && me != null) {
            name = me.getUserID();
        }
        if (start && meetingNo == 0 && me != null && helper != null) {
            MeetingInfoProtos.MeetingInfoProto.Builder instant = MeetingInfoProtos.MeetingInfoProto.newBuilder()
                    .setTopic(name + "'s meeting").setStartTime(System.currentTimeMillis() / 1000).setDuration(40)
                    .setCanJoinBeforeHost(true);
            helper.scheduleMeeting(instant.build(), java.util.TimeZone.getDefault().getID(), null);
            meetingNo = helper.getNewestMeetingNumber();
        }
        MeetingInfoProtos.MeetingInfoProto found = helper == null ? null
                : vanityId != null ? helper.getMeetingItemById(vanityId) : helper.getMeetingItemByNumber(meetingNo);
        int fail = found == null ? FAIL_MEETING_NOT_EXIST
                : start && me == null ? FAIL_NOT_SIGNED_IN
                : !found.getPassword().isEmpty() && !found.getPassword().equals(password) ? FAIL_WRONG_PASSWORD : 0;
        if (fail != 0) {
            if (fail == FAIL_WRONG_PASSWORD) {
                sinks().forEach(l -> l.onJoinConfConfirmPasswordValidateResult(false, true));
            }
            PTUI.getInstance().sinkConfFail(fail, 0);
            sinks().forEach(l -> l.onConfStatusChanged(0));
            return false;
        }
        meeting = found;
        launchReason = start ? 2 : 1;
        context = new CmmConfContext(this);
        status = new CmmConfStatus(this);
        CmmUser myself = new CmmUser(nextNodeId++, name);
        myself.host = me != null && me.getUserID().equals(found.getMeetingHostID());
        myself.audio.audiotype = audioOn ? 0 : 2;
        myself.audio.muted = muteOnEntry && !myself.host;
        myself.video.sending = videoOn;
        myNodeId = myself.nodeId;
        users.add(myself);
        seatPeople(found.getMeetingNumber());
        PTApp.getInstance().setActiveMeeting(found.getMeetingNumber(), found.getId());
        sinks().forEach(l -> l.onConfStatusChanged2(1, 0));
        sinks().forEach(l -> l.onConfStatusChanged2(39, 0));
        sinks().forEach(l -> l.onUserJoinEvent(new ArrayList<>(Collections.singletonList(myself.nodeId))));
        return true;
    }

    /** A participant on another device joins the meeting (the server tells the engine). */
    public long onRemoteUserJoined(String name) {
        CmmUser user = new CmmUser(nextNodeId++, name);
        user.audio.muted = muteOnEntry;
        users.add(user);
        sinks().forEach(l -> l.onUserJoinEvent(new ArrayList<>(Collections.singletonList(user.nodeId))));
        return user.nodeId;
    }

    public void leaveConference() {
        if (meeting == null) {
            return;
        }
        sinks().forEach(l -> l.onConfStatusChanged(15));
        meeting = null;
        users.clear();
        videoMgr.renderers.clear();
        videoMgr.images.clear();
        shareMgr.views.clear();
        watermark = false;
        context = null;
        status = null;
        locked = false;
        PTApp.getInstance().setActiveMeeting(0, "");
        sinks().forEach(l -> l.onConfStatusChanged(0));
    }

    /** Ends the meeting for everyone; only the host may. */
    public void endConference() {
        CmmUser me = getMyself();
        if (me != null && me.host) {
            leaveConference();
        }
    }

    public void notifyConfLeaveReason(String reason, boolean b) {
        leaveReason = reason;
    }

    public boolean isConfConnected() { return meeting != null; }
    public CmmConfContext getConfContext() { return context; }
    public CmmConfStatus getConfStatusObj() { return status; }
    public VideoSessionMgr getVideoObj() { return meeting == null ? null : videoMgr; }
    public ShareSessionMgr getShareObj() { return meeting == null ? null : shareMgr; }
    public ZoomQAComponent getQAComponent() { return qaComponent; }
    public boolean isViewOnlyMeeting() { return false; }
    public boolean isPlayChimeOn() { return chimeOn; }

    public void setPlayChimeOnOff(boolean on) {
        chimeOn = on;
    }

    public CmmUser getMyself() {
        return getUserById(myNodeId);
    }

    /** User id 1 stands for the active video: the participant the video deck shows. */
    public CmmUser getUserById(long nodeId) {
        if (nodeId == 1) {
            nodeId = videoMgr.getActiveDeckUserID(false);
        }
        for (CmmUser user : users) {
            if (user.nodeId == nodeId) {
                return user;
            }
        }
        return null;
    }

    public boolean canUnmuteMyself() {
        CmmUser me = getMyself();
        return me != null && (me.isHostCoHost() || allowUnmute);
    }

    public byte[] getE2EMeetingSecureKey() {
        return meeting == null ? null : meeting.getId().getBytes();
    }

    public boolean handleE2EMeetingExternalSessionKeyReady(Map<String, ?> keys, boolean verifyByUser) {
        e2eKeys = keys;
        return meeting != null && !keys.isEmpty();
    }

    public boolean setMeetingTopic(String topic) {
        if (meeting == null) {
            return false;
        }
        meeting = meeting.toBuilder().setTopic(topic).build();
        return true;
    }

    /**
     * User commands: 30 make host, 31 expel, 36 raise hand, 37 lower hand, 38 ask the host to
     * record, 44 make co-host, 45 revoke co-host.
     */
    public boolean handleUserCmd(int cmd, long nodeId) {
        CmmUser user = getUserById(nodeId);
        CmmUser me = getMyself();
        if (cmd == 38) {
            recordingRequested = meeting != null;
            return recordingRequested;
        }
        if (user == null || me == null) {
            return false;
        }
        switch (cmd) {
            case 30:
                me.host = false;
                user.host = true;
                sinks().forEach(l -> l.onUserEvent(2, nodeId, 0));
                return true;
            case 31:
                users.remove(user);
                sinks().forEach(l -> l.onUserLeftEvent(new ArrayList<>(Collections.singletonList(nodeId))));
                return true;
            case 36:
            case 37:
                user.raisedHand = cmd == 36;
                sinks().forEach(l -> l.onUserStatusChanged(cmd, nodeId, 0));
                return true;
            case 44:
            case 45:
                user.coHost = cmd == 44;
                sinks().forEach(l -> l.onUserStatusChanged(44, nodeId, 0));
                return true;
            default:
                return false;
        }
    }

    /** Conference commands: 58/59 lock/unlock, 88/89 mute on entry on/off, 91/94 allow/forbid unmute. */
    public boolean handleConfCmd(int cmd) {
        if (meeting == null) {
            return false;
        }
        switch (cmd) {
            case 58: case 59: locked = cmd == 58; return true;
            case 88: case 89: muteOnEntry = cmd == 88; return true;
            case 91: case 94: allowUnmute = cmd == 91; return true;
            default: return false;
        }
    }

    /** The meeting's host key makes the original host the host again. */
    public boolean verifyHostKey(String hostKey) {
        CmmUser me = getMyself();
        if (me == null || !meeting.getHostKey().equals(hostKey)) {
            return false;
        }
        for (CmmUser user : users) {
            user.host = user == me;
        }
        sinks().forEach(l -> l.onUserEvent(2, me.nodeId, 0));
        return true;
    }

    public boolean changeUserNameByID(String name, long nodeId) {
        CmmUser user = getUserById(nodeId);
        if (user == null || name == null || name.isEmpty()) {
            return false;
        }
        user.screenName = name;
        sinks().forEach(l -> l.onUserStatusChanged(41, nodeId, 0));
        return true;
    }

    /** Webinar attendees are renamed by JID; there are no webinars here. */
    public boolean changeAttendeeNamebyJID(String name, String jid) {
        return false;
    }

    /** Turns my video on or off (status type 4 to the listeners). */
    void setMyVideo(boolean sending) {
        CmmUser me = getMyself();
        if (me != null && me.video.sending != sending) {
            me.video.sending = sending;
            sinks().forEach(l -> l.onUserStatusChanged(4, me.nodeId, 0));
        }
    }

    /** The people of conference.json already in the meeting, and whether it shows a watermark. */
    private void seatPeople(long meetingNo) {
        try (InputStream in = ConfMgr.class.getResourceAsStream("conference.json")) {
            JSONObject conference = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .optJSONObject(String.valueOf(meetingNo));
            watermark = conference != null && conference.optBoolean("watermark");
            JSONArray people = conference == null ? new JSONArray() : conference.getJSONArray("people");
            for (int i = 0; i < people.length(); i++) {
                JSONObject p = people.getJSONObject(i);
                CmmUser user = new CmmUser(nextNodeId++, p.getString("name"));
                user.video.sending = p.optBoolean("video");
                user.audio.muted = p.optBoolean("muted");
                user.pureCallIn = p.optBoolean("phone");
                user.audio.audiotype = user.pureCallIn ? 1 : 0;
                JSONArray share = p.optJSONArray("share");
                if (share != null) {
                    user.shareWidth = share.getInt(0);
                    user.shareHeight = share.getInt(1);
                }
                users.add(user);
            }
        } catch (Exception e) {
            throw new IllegalStateException("conference.json", e);
        }
    }

    /** The participants shown in the video wall: everyone in the meeting. */
    public int getVideoUserCount() {
        return users.size();
    }

    /** A participant on another device turns the camera on or off (status type 4). */
    public void onRemoteUserVideo(long nodeId, boolean sending) {
        CmmUser user = getUserById(nodeId);
        if (user != null && user.video.sending != sending) {
            user.video.sending = sending;
            sinks().forEach(l -> l.onUserStatusChanged(4, nodeId, 0));
        }
    }

    /**
     * A participant starts sharing a screen of width x height, or stops (0 x 0): the share deck
     * changes (status type 18); a share I was receiving ends (type 53).
     */
    public void onRemoteUserShare(long nodeId, int width, int height) {
        CmmUser user = getUserById(nodeId);
        if (user == null) {
            return;
        }
        user.shareWidth = width;
        user.shareHeight = height;
        if (width == 0 && user.share.receiving) {
            user.share.receiving = false;
            sinks().forEach(l -> l.onUserStatusChanged(53, nodeId, 0));
        } else if (user.share.receiving) {
            sinks().forEach(l -> l.onUserStatusChanged(55, nodeId, 0));
        }
        sinks().forEach(l -> l.onUserStatusChanged(18, nodeId, 0));
    }

    /** Sends my emoji reaction (type 1..6, skin tone 1..6) to the meeting, me included. */
    public void sendEmojiReaction(int type, int skinTone) {
        onRemoteUserReaction(myNodeId, type, skinTone);
    }

    /** A participant's emoji reaction reaches everyone, after the server's round trip. */
    public void onRemoteUserReaction(long nodeId, int type, int skinTone) {
        new Handler(Looper.getMainLooper()).post(() -> sinks().forEach(l -> l.onEmojiReactionReceived(nodeId, type, skinTone)));
    }
}
