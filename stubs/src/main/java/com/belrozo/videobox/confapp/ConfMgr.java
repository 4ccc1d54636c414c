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
    public static final int FAIL_MEETING_NOT_EXIST = 17;
    public static final int FAIL_WRONG_PASSWORD = 6;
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
    private final AudioSessionMgr audioMgr = new AudioSessionMgr();
    private final RecordMgr recordMgr = new RecordMgr();
    private final InterpretationMgr interpretationMgr = new InterpretationMgr();
    private final com.belrozo.videobox.confapp.bo.BOMgr boMgr = new com.belrozo.videobox.confapp.bo.BOMgr();
    private final com.belrozo.videobox.confapp.poll.PollingMgr pollingMgr = new com.belrozo.videobox.confapp.poll.PollingMgr();
    private final ZoomRaiseHandInWebinar raiseHandApi = new ZoomRaiseHandInWebinar();
    private final CmmAttentionTrackMgr attentionTrackMgr = new CmmAttentionTrackMgr();
    private final CmmUserList userList = new CmmUserList(this);
    private com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper dataHelper =
            new com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper();
    /** The meeting chat: each message's id, sender and receiver (0 = everyone), text, and whether it was read. */
    final List<ChatLine> chat = new CopyOnWriteArrayList<>();
    boolean leaveReported;
    boolean joinWithoutAudio;

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    private List<SdkConfUIBridge.ISDKConfUIListener> sinks() {
        return SdkConfUIBridge.getInstance().listeners;
    }

    /**
     * Joins meeting number meetingNo, or the meeting whose id is vanityId, or with start a signed-in
     * user's meeting, where number 0 opens a new instant meeting (launch reason 1: the user launched it
     * in the app).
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
            helper.addMeeting(instant.build(), java.util.TimeZone.getDefault().getID(), null);
            meetingNo = helper.getNewestMeetingNumber();
        }
        MeetingInfoProtos.MeetingInfoProto found = helper == null ? null
                : vanityId != null ? helper.getMeetingItemById(vanityId) : helper.getMeetingItemByNumber(meetingNo);
        int fail = found == null ? FAIL_MEETING_NOT_EXIST
                : start && me == null ? FAIL_NOT_SIGNED_IN
                : !found.getPassword().isEmpty() && !found.getPassword().equals(password) ? FAIL_WRONG_PASSWORD : 0;
        if (fail != 0) {
            if (fail == FAIL_WRONG_PASSWORD) {
                pendingJoin = found.getMeetingNumber();
                sinks().forEach(l -> l.onJoinConfConfirmPasswordValidateResult(false, true));
            }
            PTUI.getInstance().sinkConfFail(fail, 0);
            sinks().forEach(l -> l.onConfStatusChanged(0));
            return false;
        }
        meeting = found;
        launchReason = 1;
        chat.clear();
        qaComponent.load(found);
        dataHelper = new com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper();
        recordMgr.reset();
        context = new CmmConfContext(this);
        status = new CmmConfStatus(this);
        CmmUser myself = new CmmUser(nextNodeId++, name);
        myself.host = me != null && me.getUserID().equals(found.getMeetingHostID());
        // audio starts unconnected; the app connects it (computer audio or my phone) unless joined without audio
        myself.audio.audiotype = 2;
        joinWithoutAudio = !audioOn;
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
        chat.clear();
        qaComponent.load(null);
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
        if (cmd == 51) {
            return unmuteMyself();
        }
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
            case 69: return PTApp.getInstance().getActiveMeetingNo() != 0 && endOtherMeeting();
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

    public static final class ChatLine {
        public final String id;
        public final long sender, receiver;
        public final String senderName, text;
        public final long time;
        boolean read;

        ChatLine(String id, long sender, String senderName, long receiver, String text, boolean read) {
            this.id = id;
            this.sender = sender;
            this.senderName = senderName;
            this.receiver = receiver;
            this.text = text;
            this.read = read;
            this.time = System.currentTimeMillis();
        }
    }

    /** Another meeting of mine on another device is ended (command 69); none is running there here. */
    private boolean endOtherMeeting() {
        return false;
    }

    /** Unmutes me (command 51) when I may unmute myself; reports status type 1 (audio). */
    private boolean unmuteMyself() {
        CmmUser me = getMyself();
        if (me == null || !canUnmuteMyself() || me.audio.audiotype == 2) {
            return false;
        }
        me.audio.muted = false;
        sinks().forEach(l -> l.onUserStatusChanged(1, me.nodeId, 0));
        return true;
    }

    /** Sets my audio (type 0 computer, 2 none; muted) and reports status type 1 to the listeners. */
    void setMyAudio(long type, boolean muted) {
        CmmUser me = getMyself();
        if (me != null) {
            me.audio.audiotype = type;
            me.audio.muted = muted;
            sinks().forEach(l -> l.onUserStatusChanged(1, me.nodeId, 0));
        }
    }

    /** Sends a chat message to one participant, or to everyone with receiver 0. */
    public boolean sendChatMessageTo(long receiver, String text) {
        CmmUser me = getMyself();
        if (me == null || text == null || text.trim().isEmpty() || (receiver != 0 && getUserById(receiver) == null)) {
            return false;
        }
        ChatLine line = new ChatLine("c" + (chat.size() + 1), me.nodeId, me.screenName, receiver, text, true);
        chat.add(line);
        CmmUser to = getUserById(receiver);
        sinks().forEach(l -> l.onChatMessageReceived(line.id, me.nodeId, me.screenName, receiver,
                to == null ? "" : to.screenName, text, line.time / 1000));
        return true;
    }

    /** A participant on another device writes to the meeting (the server tells the engine). */
    public boolean onRemoteChatMessage(long sender, long receiver, String text) {
        CmmUser from = getUserById(sender);
        if (from == null || sender == myNodeId) {
            return false;
        }
        ChatLine line = new ChatLine("c" + (chat.size() + 1), sender, from.screenName, receiver, text, false);
        chat.add(line);
        CmmUser to = getUserById(receiver);
        sinks().forEach(l -> l.onChatMessageReceived(line.id, sender, from.screenName, receiver,
                to == null ? "" : to.screenName, text, line.time / 1000));
        return true;
    }

    /** The chat lines I see: to everyone, from me, or to me. */
    public List<ChatLine> getChatMessages() {
        List<ChatLine> mine = new ArrayList<>();
        for (ChatLine line : chat) {
            if (line.receiver == 0 || line.sender == myNodeId || line.receiver == myNodeId) {
                mine.add(line);
            }
        }
        return mine;
    }

    public void markChatMessagesRead() {
        for (ChatLine line : chat) {
            line.read = true;
        }
    }

    /** The ids of the unread messages a participant sent me or everyone. */
    public String[] getUnreadChatMessagesByUser(long nodeId, boolean isInAvp) {
        List<String> ids = new ArrayList<>();
        for (ChatLine line : getChatMessages()) {
            if (!line.read && line.sender == nodeId) {
                ids.add(line.id);
            }
        }
        return ids.toArray(new String[0]);
    }

    /** The positions of the unread lines among the lines I see. */
    public int[] getUnreadChatMessageIndexes() {
        List<ChatLine> lines = getChatMessages();
        List<Integer> unread = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            if (!lines.get(i).read) {
                unread.add(i);
            }
        }
        int[] result = new int[unread.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = unread.get(i);
        }
        return result;
    }

    public AudioSessionMgr getAudioObj() { return meeting == null ? null : audioMgr; }
    public RecordMgr getRecordMgr() { return meeting == null ? null : recordMgr; }
    public InterpretationMgr getInterpretationObj() { return meeting == null ? null : interpretationMgr; }
    public com.belrozo.videobox.confapp.bo.BOMgr getBOMgr() { return meeting == null ? null : boMgr; }
    public com.belrozo.videobox.confapp.poll.PollingMgr getPollObj() { return meeting == null ? null : pollingMgr; }
    public ZoomRaiseHandInWebinar getRaiseHandAPIObj() { return meeting == null ? null : raiseHandApi; }
    public CmmAttentionTrackMgr getAttentionTrackAPI() { return meeting == null ? null : attentionTrackMgr; }
    public CmmUserList getUserList() { return meeting == null ? null : userList; }
    public com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper getConfDataHelper() { return dataHelper; }

    public String getMeetingTopic() { return meeting == null ? null : meeting.getTopic(); }

    /** 0 idle, 2 connecting, 15 disconnecting, 13 in the meeting. */
    public int getConfStatus() { return meeting == null ? 0 : 13; }

    /** Calling my phone into the meeting while it rings. */
    public boolean isCallingOut() {
        return status != null && status.isCallOutInProgress();
    }

    public boolean isJoinWithOutAudio() {
        return joinWithoutAudio;
    }

    public int getLastNetworkErrorCode() { return 0; }
    public boolean isNeedReportProblem() { return false; }
    public boolean isPutOnHoldOnEntryOn() { return false; }
    public boolean isViewOnlyClientOnMMR() { return false; }
    public int getPureCallinUserCount() { return 0; }
    public int getViewOnlyTelephonyUserCount() { return 0; }
    public int getClientUserCount() { return users.size(); }


    /** Webinar Q&A settings of the host: attendees see all questions, may upvote and answer. */
    public boolean isAllowAttendeeViewAllQuestion() { return qaComponent.allowViewAll; }
    public boolean isAllowAttendeeUpvoteQuestion() { return qaComponent.allowUpvote; }
    public boolean isAllowAttendeeAnswerQuestion() { return qaComponent.allowAnswer; }

    /** The leave reason with whether a network error caused it. */
    public void notifyConfLeaveReason(String reason, boolean b, boolean networkError) {
        notifyConfLeaveReason(reason, b);
        leaveReported = true;
    }

    /** The password of a meeting that asked for one: the join is retried with it. */
    public void onUserInputPassword(String password, String screenName, boolean cancel) {
        if (!cancel && meeting == null && pendingJoin != null) {
            long number = pendingJoin;
            pendingJoin = null;
            joinConf(number, null, screenName, password, false, true, false);
        }
    }

    /** Confirms a join that waits for the user (the meeting information screen). */
    public void onUserConfirmToJoin(boolean join, String screenName) {
        CmmUser me = getMyself();
        if (join && me != null && screenName != null && !screenName.isEmpty()) {
            changeUserNameByID(screenName, me.nodeId);
        }
    }

    /** The meeting number whose join waits for a password. */
    Long pendingJoin;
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
