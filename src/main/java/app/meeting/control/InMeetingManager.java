/*
 * Implements InMeetingService as a facade over the ConfMgr singleton. Getters read users, meeting
 * info and status; action methods check the caller's role and return MobileRTCSDKError codes
 * before issuing numbered user or conference commands. The constructor registers an
 * SdkConfUIBridge listener whose callbacks, apart from the silent-mode one, post Runnables to
 * UiHandler's handler. Those tasks filter events by readiness, waiting room, webinar role and
 * breakout rooms, then fan them out through private handle and notify methods to each
 * InMeetingServiceListener in listenerList. Most getters call ConfHelper.isMeetingReady first and
 * return 0, null, false or SDKERR_WRONG_USEAGE when it fails. Several actions share the
 * lastActionTime throttle, claimHost uses lastVerifyTime, and sub-controllers are created lazily
 * on first request and cached in public fields.
 */
package app.meeting.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.SDKConfContext;
import com.belrozo.videobox.confapp.SdkConfUIBridge;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.bo.BOUtil;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.util.E2EMeetingExternalSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.MonitorUtil;
import app.video.render.RenderCallback;
import app.video.render.RenderListener;
import app.video.render.RenderManager;
import app.video.render.RenderUtil;
import app.video.render.UiHandler;
import conf.meeting.util.MeetingUtils;
import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.sdk.EnumComponentType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKChatMessageType;
import us.zoom.videomeetings.R;

public final class InMeetingManager implements InMeetingService{
    /**
     * The tag is taken from the InMeetingService interface, not from this class, so the
     * handleConfFail log lines appear under the interface's simple name.
     */
    public final String logTag = InMeetingService.class.getSimpleName();

    /**
     * Filled by addListener2 and emptied by removeListener. Every dispatch method takes the array
     * from listenerList.b() and casts each entry to InMeetingServiceListener, so an object of any
     * other type here would make the first dispatch throw ClassCastException.
     */
    public ListenerList listenerList = new ListenerList();
    /**
     * These controller fields stay null until their getter is first called. handleConfStartSucceed
     * reads feedbackController directly, so it only resets a feedback controller that a caller has
     * already requested.
     */
    public PollController pollController;
    public RecordController recordController;
    public InMeetingChatController chatController;
    public InMeetingRemoteController remoteController;
    public InMeetingAnnotationController annotationController;
    public InMeetingLiveStreamController liveStreamController;
    public InMeetingAudioController audioController;
    public ShareController shareController;
    public VideoController videoController;
    public RoomController roomController;
    public FeedbackController feedbackController;
    public SettingController settingController;


    /**
     * One shared instance is handed to listeners for conference status 69, for the
     * webinar-registration callback when registration is not needed, and for the join-confirmation
     * callbacks.
     */
    public EmptyState emptyState = new EmptyStateImpl();

    /**
     * Field initializers run before the constructor body, so mIZmSdkConfUIListenerImpl is already
     * built when it is registered here. From this point the bridge can call it for the lifetime of
     * this manager.
     */
    public InMeetingManager(){
        SdkConfUIBridge.getInstance().addListener(mIZmSdkConfUIListenerImpl);
    }


    /**
     * Nearly every override copies its arguments into final parameters and posts a Runnable to
     * UiHandler.getHandler(), so the real handling runs later on that handler's thread, in posting
     * order. The boolean results are returned as true at once, before the posted work has run.
     */
    public SdkConfUIBridge.ISDKConfUIListener mIZmSdkConfUIListenerImpl = new SdkConfUIBridge.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged(final int status) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleConfStatusChanged(status);
                }
            });
            return true;
        }

        @Override
        public boolean onConfStatusChanged2(final int status, final long param) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Status 1 runs handleConfStartSucceed first, so render hooks and feedback
                    // state are reset before listeners receive the status-1 notification from
                    // handleConfStatusChanged2 in the same task.
                    if (status == 1)
                        handleConfStartSucceed();

                    handleConfStatusChanged2(status, param);
                }
            });
            return true;
        }

        @Override
        public boolean onUserEvent(final int type, final long node, final int reason) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The readiness check runs when the posted task executes, not when the
                    // callback arrived, so an event that comes in just before the meeting turns
                    // ready is still dropped if readiness is false at run time.
                    if (!ConfHelper.isMeetingReady(true)) {
                        return;
                    }
                    handleUserEventImmediately(type, node);
                }
            });
            return true;
        }

        @Override
        public void OnBatchUserStatusChangedNotification(final int type, final long userId, final int reason) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleBatchUserStatusChangedNotification(type, userId, reason);
                }
            });
        }

        @Override
        public void onDeviceStatusChanged(final int type, final int status) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleDeviceStatusChanged(type, status);
                }
            });
        }

        @Override
        public boolean onUserJoinEvent(final List<Long> userList) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // filterUserList edits the bridge's list in place and removes users that sit
                    // in a breakout meeting while this client is outside one. If that leaves the
                    // list empty, nothing is dispatched. Joins use type 0 in
                    // handleUserJoinRangeEventImmediately.
                    filterUserList(userList);
                    if (userList.isEmpty()) {
                        return;
                    }
                    if (!ConfHelper.isMeetingReady(true)) {
                        return;
                    }
                    handleUserJoinRangeEventImmediately(0, userList);
                }
            });
            return true;
        }

        @Override
        public boolean onUserLeftEvent(final List<Long> userList) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The same filtering as the join case applies; left users are dispatched with
                    // type 1, so listeners get the list through the other branch of
                    // handleUserJoinRangeEventImmediately.
                    filterUserList(userList);
                    if (userList.isEmpty()) {
                        return;
                    }
                    if (!ConfHelper.isMeetingReady(true)) {
                        return;
                    }
                    handleUserJoinRangeEventImmediately(1, userList);
                }
            });
            return true;
        }

        @Override
        public boolean onUserStatusChanged(final int type, final long node, final int reason) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Here isMeetingReady is called with false, unlike the user-event and join
                    // callbacks, which pass true.
                    if (!ConfHelper.isMeetingReady(false)) {
                        return;
                    }
                    handleUserStatusChangedImmediately(type, node);
                }
            });
            return true;
        }

        @Override
        public boolean onChatMessageReceived(final String senderId, final long senderUserId, final String senderName,
                                             final long receiverId, final String receiverName, final String content, final long time) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ConfMgr zmConfMgr = ConfMgr.getInstance();
                    // Messages are dropped until the conference is connected and a self user
                    // exists, so any message that arrives before that point is never delivered.
                    if (zmConfMgr == null || !zmConfMgr.isConfConnected() || zmConfMgr.getMyself() == null) {
                        return;
                    }
                    // A receiver id of 4 marks a waiting-room message. It gets through only when
                    // this client is itself in the waiting room or
                    // ConfHelper.canChatWithWaitingRoom allows it; otherwise it is discarded
                    // before any webinar filtering.
                    boolean isWaitingRoomMessage = receiverId == 4;
                    if (isWaitingRoomMessage && !ConfHelper.isInWaitingRoom()
                            && !ConfHelper.canChatWithWaitingRoom()) {
                        return;
                    }

                    // In webinars, hosts and co-hosts receive every message. Others keep receiver
                    // id 0, id 1 only when their role is panelist, or an id equal to
                    // myUserInfo.e(). For example, an attendee receiving id 1 is dropped, while a
                    // panelist receiving id 1 gets it.
                    if (ConfHelper.isWebinar()) {
                        InMeetingUserInfo myUserInfo = getMyUserInfo();
                        if (myUserInfo == null) {
                            return;
                        }
                        InMeetingUserInfo.InMeetingUserRole role = myUserInfo.c();
                        boolean bHostOrCoHost = role == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST || role == InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST;
                        if (!bHostOrCoHost) { //Receive host/group message for all attendee and allow panelist to receive the private chat message only
                            if (!(receiverId == 0
                                    || (receiverId == 1 && role == InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST)
                                    || receiverId == myUserInfo.e())) {
                                return;
                            }
                        }
                    }
                    handleChatMessageNotification(senderId, senderUserId, senderName, receiverId, receiverName, content, time);
                }
            });
            return true;
        }

        @Override
        public void onJoinConfConfirmMeetingInfo(final boolean isLogin, final boolean isWbxMeeting, final boolean isMultiTopic) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleConfConfirmMeetingInfo(isLogin, isWbxMeeting, isMultiTopic);
                }
            });
        }

        @Override
        public void onJoinConfConfirmMeetingStatus(final boolean isLogin, final boolean isMultiStatus) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleConfConfirmMeetingStatus(isLogin, isMultiStatus);
                }
            });
        }

        @Override
        public void onJoinConfConfirmPasswordValidateResult(final boolean isValidate, final boolean isWrongPassword) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleConfConfirmPasswordValidateResult(isValidate);
                }
            });
        }

        @Override
        public void onConfSilentModeChangedNotification(boolean inSilentMode, List<Long> users, boolean inBODiscussion) {
            // This callback is not posted to the UI handler; it dispatches on the calling thread.
            // Entering silent mode reports the users as left (type 1), and leaving it reports them
            // as joined (type 0). The users list may be rewritten in place for webinar attendees.
            if (inSilentMode) {
                handleUserJoinRangeEventImmediately(1, users);
            } else {
                handleUserJoinRangeEventImmediately(0, users);
            }

            // Only when inBODiscussion is true does every listener also get i(inSilentMode), after
            // the join or left dispatch above.
            if (inBODiscussion) {
                IListener[] listeners = listenerList.b();
                if (listeners != null) {
                    for (int i = 0, count = listeners.length; i < count; i++) {
                        InMeetingServiceListener listener = (InMeetingServiceListener) listeners[i];
                        listener.i(inSilentMode);
                    }
                }
            }
        }

        @Override
        public void onWebinarNeedRegister(final boolean bInternal) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleWebinarNeedRegisterNotification(bInternal);
                }
            });

        }

        @Override
        public void onWebinarAttendeeRaisedHand(final long userId) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Raised and lowered webinar hands both go through notifyHandStatusChanged,
                    // with true for raised and false for lowered.
                    notifyHandStatusChanged(userId, true);
                }
            });
        }

        @Override
        public void onWebinarAttendeeLowerHand(final long userId) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    notifyHandStatusChanged(userId, false);
                }
            });
        }

        @Override
        public void onAudioSourceTypeChanged(final int type) {
            UiHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleAudioTypeChanged(type);
                }
            });
        }
    };

    /**
     * This is a throttle shared by raiseHand, lowerHand, lowerAttendeeHand, requestRecording,
     * setMuteOnEntry and setUnmuteAllowed: a call within 500 ms of the last recorded action is
     * rejected. For example, if raiseHand sets it to 1000, lowerHand at 1400 (400 <= 500) returns
     * WRONG_USEAGE, and at 1501 it proceeds. A start value of 0 lets the first call through.
     */
    public long lastActionTime = 0L;
    /**
     * Used only by claimHost. It differs from lastActionTime in two ways: 0 skips the check
     * explicitly, and a gap of exactly 500 ms passes because the comparison is strict.
     */
    public long lastVerifyTime = 0L;


    /**
     * Maps the six known component types to 0 through 5 and anything else to -1;
     * querySessionNetworkStatus passes this value to SDKConfContext. A null argument makes the
     * enum switch throw NullPointerException.
     */
    public static int componentTypeToInt(EnumComponentType enumComponentType) {
        switch (enumComponentType) {
            case EnumComponentType_Def:
                return 0;
            case EnumComponentType_Chat:
                return 1;
            case EnumComponentType_FT:
                return 2;
            case EnumComponentType_AUDIO:
                return 3;
            case EnumComponentType_VIDEO:
                return 4;
            case EnumComponentType_AS:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * This is the string twin of componentTypeToInt and produces the map keys for setE2EKeys.
     * Every unlisted type becomes "", so two such entries in one map collapse into a single key
     * and the later one wins.
     */
    public static String componentTypeToString(EnumComponentType enumComponentType) {
        switch (enumComponentType) {
            case EnumComponentType_Def:
                return "0";
            case EnumComponentType_Chat:
                return "1";
            case EnumComponentType_FT:
                return "2";
            case EnumComponentType_AUDIO:
                return "3";
            case EnumComponentType_VIDEO:
                return "4";
            case EnumComponentType_AS:
                return "5";
            default:
                return "";
        }
    }

    @Override
    public long getMyAttendeeId() {
        // Both a not-ready meeting and a missing self user yield 0, so callers cannot tell the two
        // cases apart.
        if (!ConfHelper.isMeetingReady(false))
            return 0;

        CmmUser myUser = ConfMgr.getInstance().getMyself();
        if (myUser != null) {
            return myUser.getAttendeeID();
        }
        return 0;
    }

    @Override
    public long getMyNodeId() {
        if (!ConfHelper.isMeetingReady(false))
            return 0;

        CmmUser myuser = ConfMgr.getInstance().getMyself();
        // When there is no self CmmUser in a webinar, the node id is looked up in the Q&A
        // component from this client's JID. Without that component, or outside a webinar, the
        // result is 0.
        if (null != myuser) {
            return myuser.getNodeId();
        } else if (isWebinarMeeting()) {
            ZoomQAComponent comp = ConfMgr.getInstance().getQAComponent();
            if (comp != null) {
                return comp.getUserNodeIDByJID(comp.getMyJID());
            }

        }
        return 0;
    }

    @Override
    public InMeetingUserInfo getMyUserInfo() {
        if (!ConfHelper.isMeetingReady(false))
            return null;

        // This follows the same two-step lookup as getMyNodeId: first the self CmmUser, then, in
        // webinars only, the Q&A buddy for this client's JID. Any miss returns null.
        CmmUser myuser = ConfMgr.getInstance().getMyself();
        if (null != myuser) {
            return ConfHelper.toUserInfo(myuser);
        } else if (isWebinarMeeting()) {
            ZoomQAComponent comp = ConfMgr.getInstance().getQAComponent();
            if (comp != null) {
                ZoomQABuddy buddy = comp.getBuddyByID(comp.getMyJID());
                if (buddy != null)
                    return ConfHelper.toUserInfo(buddy);
            }
            return null;
        }
        return null;
    }

    /**
     * @return the number of attendees in the meeting.
     */
    @Override
    public int getAttendeeCount() {
        if (!ConfHelper.isMeetingReady(true))
            return 0;

        // The count is whatever getAttendeeIDList returns, so a webinar attendee sees 1, or 0 when
        // its node id is not positive, and breakout users outside this client's room are excluded.
        List<Long> lst = getAttendeeIDList();
        return lst != null ? lst.size() : 0;
    }

    @Override
    public List<Long> getAttendeeIDList() {
        if (!ConfHelper.isMeetingReady(true))
            return null;

        List<Long> originList = new ArrayList<Long>();
        // Webinar attendees get a fresh list holding only their own node id, and only if it is
        // greater than 0, rather than the conference user list.
        if (ConfHelper.isWebinarAttendee()) {
            long myNodeId = getMyNodeId();
            if (myNodeId > 0)
                originList.add(myNodeId);
            return originList;
        }
        List<Long> lstUser = SdkConfUIBridge.getInstance().getUserList();
        // The bridge's list is trimmed in place of users who are in a breakout meeting while this
        // client is not, and that same list object is returned.
        removeUsersInBO(lstUser);
        return lstUser;
    }

    /**
     * @return whether the current user is the host of the meeting.
     */
    @Override
    public boolean isHost() {
        if (!ConfHelper.isMeetingReady(true))
            return false;

        CmmUser myUser = ConfMgr.getInstance().getMyself();
        if (myUser != null) {
            return myUser.isHost();
        }
        return false;
    }

    @Override
    public byte[] getE2EKey() {
        // There is no readiness check, so this returns whatever ConfMgr holds even outside a
        // meeting.
        return ConfMgr.getInstance().getE2EMeetingSecureKey();
    }

    @Override
    public boolean setE2EKeys(Map<EnumComponentType, E2EMeetingExternalSessionKey> keys, boolean verifyByUser) {
        // Enum keys are converted through componentTypeToString before handing off. For example,
        // {EnumComponentType_AUDIO to k} becomes {"3" to k}. The keys map must be non-null, since
        // its entry set is iterated.
        Map<String, E2EMeetingExternalSessionKey> keysExt = new HashMap<>();
        for (Map.Entry<EnumComponentType, E2EMeetingExternalSessionKey> k : keys.entrySet()) {
            keysExt.put(componentTypeToString(k.getKey()), k.getValue());
        }
        return ConfMgr.getInstance().handleE2EMeetingExternalSessionKeyReady(keysExt, verifyByUser);
    }

    @Override
    public int querySessionNetworkStatus(EnumComponentType type, boolean sending) {
        // Returns -1 when the meeting is not ready or either context is missing; otherwise the SDK
        // context answers for the numeric type, for example 4 for EnumComponentType_VIDEO.
        if (!ConfHelper.isMeetingReady(false))
            return -1;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (context != null) {
            SDKConfContext sdkContext = context.getSDKConfContext();
            if (sdkContext != null) {
                return sdkContext.querySessionNetworkStatus(componentTypeToInt(type), sending);
            }
        }
        return -1;
    }

    @Override
    public boolean isUserHost(long userId) {
        if (!ConfHelper.isMeetingReady(true))
            return false;

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null)
            return false;

        return user.isHost();
    }

    @Override
    public boolean isExternalMeeting() {
        // Both this and isInternalMeeting return false when not ready, so false from both does not
        // mean the meeting is neither kind.
        if (!ConfHelper.isMeetingReady(true))
            return false;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        return context != null && context.isExternalMeeting();
    }

    @Override
    public boolean isInternalMeeting() {
        if (!ConfHelper.isMeetingReady(true))
            return false;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        return context != null && context.isInternalMeeting();
    }

    @Override
    public boolean isWebinarMeeting() {
        // Unlike most queries here, this has no readiness check and defers entirely to ConfHelper;
        // isMeetingConnected likewise asks ConfMgr directly.
        return ConfHelper.isWebinar();
    }

    @Override
    public boolean isMeetingConnected() {
        return ConfMgr.getInstance().isConfConnected();
    }

    /**
     * Get the meeting topic.
     *
     * @return the meeting topic string
     */
    @Override
    public String getMeetingTopic() {
        if (!ConfHelper.isMeetingReady(false))
            return null;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (context != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfoProto = context.getMeetingItem();
            if (meetingInfoProto != null) {
                return meetingInfoProto.getTopic();
            }
        }
        return null;
    }

    @Override
    public String getMeetingId() {
        // This returns null when the meeting is not ready but "" when the context is missing, so
        // callers need to handle both empty forms.
        if (!ConfHelper.isMeetingReady(false))
            return null;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (context != null) {
            return context.getMeetingId();
        }
        return "";
    }

    @Override
    public long getConfNumber() {
        // Both a not-ready meeting and a missing context return 0.
        if (!ConfHelper.isMeetingReady(false))
            return 0;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (context != null)
            return context.getConfNumber();
        return 0L;
    }

    @Override
    public long getActiveSharerId() {
        // Returns 0 when not ready or when there is no share session object; otherwise it returns
        // the share manager's active user id.
        if (!ConfHelper.isMeetingReady(true))
            return 0;

        ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
        if (shareMgr != null) {
            return shareMgr.getActiveUserID();
        }
        return 0;
    }

    @Override
    public boolean isLaunchedFromExternal() {
        // Only the launch reasons 5 and 6 count as external; every other reason, or a missing
        // context, gives false.
        if (!ConfHelper.isMeetingReady(true))
            return false;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        return context != null
                && (context.getLaunchReason() == 5
                || context.getLaunchReason() == 6);
    }

    /**
     * @return the meeting password.
     */
    @Override
    public String getMeetingPassword() {
        if (!ConfHelper.isMeetingReady(true))
            return null;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (context == null)
            return null;

        return context.getRawMeetingPassword();
    }

    /**
     * @return the invite content for sending mails
     */
    @Override
    public String getInviteEmailContent() {
        if (!ConfHelper.isMeetingReady(true))
            return null;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (context != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfoProto = context.getMeetingItem();
            if (meetingInfoProto != null) {
                return meetingInfoProto.getInviteEmailContent();
            }
        }
        return null;
    }

    /**
     * Get the mail subject of invite email.
     *
     * @return the email subject string
     */
    @Override
    public String getInviteEmailSubject() {
        if (!ConfHelper.isMeetingReady(true))
            return null;

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (context != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfoProto = context.getMeetingItem();
            if (meetingInfoProto != null) {
                return meetingInfoProto.getInviteEmailSubject();
            }
        }
        return null;
    }

    /**
     * @return whether participants are allowed to rename themselves
     */
    @Override
    public boolean isParticipantRenameAllowed() {
        if (!ConfHelper.isMeetingReady(true))
            return false;

        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        if (status == null)
            return false;

        return status.isAllowParticipantRename();
    }

    @Override
    public void openQAActivity(Activity fromActivity, int requestCode) {
        // Only webinars open this screen. The fragment class name and an empty argument Bundle
        // travel as the "fragmentClass" and "fragmentArguments" extras, and the view-only or full
        // Q&A fragment is chosen by ConfMgr.isViewOnlyMeeting. The result comes back to
        // fromActivity with requestCode.
        if (!ConfHelper.isMeetingReady(false))
            return;

        if (fromActivity == null)
            return;

        if (!isWebinarMeeting())
            return;

        Bundle params = new Bundle();
        Intent i = new Intent(fromActivity, SimpleInMeetingActivity.class);
        String fragmentName;
        if (ConfMgr.getInstance().isViewOnlyMeeting()) {
            fragmentName = com.belrozo.videobox.fragment.meeting.qa.QAViewOnlyFragment.class.getName();
        } else {
            fragmentName = com.belrozo.videobox.fragment.meeting.qa.QAMeetingFragment.class.getName();
        }
        i.putExtra("fragmentClass", fragmentName);
        i.putExtra("fragmentArguments", params);
        fromActivity.startActivityForResult(i, requestCode);
        // On Android the transition override must directly follow startActivity for it to apply to
        // this launch.
        fromActivity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    @Override
    public void openParticipantList(Activity fromActivity, int requestCode) {
        if (!ConfHelper.isMeetingReady(false))
            return;

        // Webinar attendees never get the participant list; the call silently does nothing for
        // them.
        if (ConfHelper.isWebinarAttendee())
            return;

        if (fromActivity == null)
            return;


        Intent i = new Intent(fromActivity, PListActivity.class);
        // REORDER_TO_FRONT brings an existing PListActivity instance forward instead of stacking a
        // second one.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        fromActivity.startActivityForResult(i, requestCode);
        fromActivity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    @Override
    public boolean isConfLocked() {
        if (!ConfHelper.isMeetingReady(true))
            return false;

        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        if (status == null)
            return false;

        return status.isConfLocked();
    }

    @Override
    public boolean canUnmuteSelf() {
        if (!ConfHelper.isMeetingReady(false))
            return false;

        return ConfMgr.getInstance().canUnmuteMyself();
    }

    @Override
    public MobileRTCSDKError setPlayChimeOn(boolean playOn) {
        // This has no readiness check. The self user must be host or co-host and not a breakout
        // moderator; a missing self user also yields NO_PERMISSION rather than WRONG_USEAGE.
        CmmUser user = ConfMgr.getInstance().getMyself();
        if (null != user
                && (user.isHost() || user.isCoHost())
                && !user.isBOModerator()) {
            ConfMgr.getInstance().setPlayChimeOnOff(playOn);
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public MobileRTCSDKError setMeetingTopic(String topic) {
        if (!ConfHelper.isMeetingReady(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        // Checks run in a fixed order: a missing context gives WRONG_USEAGE, not being the
        // original host gives NO_PERMISSION, and an empty topic gives INVALID_PARAMETER. So a
        // non-original host passing an empty topic sees NO_PERMISSION.
        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (context == null)
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        if (!context.getOrginalHost()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        if (MonitorUtil.isEmptyOrNull(topic)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        if (ConfMgr.getInstance().setMeetingTopic(topic)) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
        return MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public MobileRTCSDKError makeHost(long userId) {
        if (!ConfHelper.isMeetingReady(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        CmmUser loginUser = ConfMgr.getInstance().getMyself();
        if (loginUser == null)
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        boolean isHost = loginUser.isHost();
        // Only a host or co-host may pass host to someone else, and never to itself. A target id
        // with no CmmUser gives WRONG_USEAGE; otherwise user command 30 is sent and its boolean
        // result decides SUCCESS or OTHER_ERROR.
        if (!isMyself(userId) && (isHost || loginUser.isCoHost())) {
            CmmUser user = ConfMgr.getInstance().getUserById(userId);
            if (user != null) {
                if (ConfMgr.getInstance().handleUserCmd(30, userId)) {
                    return MobileRTCSDKError.SDKERR_SUCCESS;
                }
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }

            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public MobileRTCSDKError makeCoHost(long userId) {
        if (!ConfHelper.isMeetingReady(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null)
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        if (status == null)
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        boolean isHost = status.isHost();
        boolean isMySelfBOModerator = status.isBOModerator();
        // The caller must be host and not a breakout moderator, and the target must not be a
        // no-host user; otherwise NO_PERMISSION. A target that is already co-host or cannot act as
        // one falls through to WRONG_USEAGE at the end. Only an eligible target gets user command
        // 44.
        if (!isMySelfBOModerator && isHost && !user.isNoHostUser()) {
            if (!user.isCoHost() && user.canActAsCoHost()) {
                if (ConfMgr.getInstance().handleUserCmd(44, userId)) {
                    return MobileRTCSDKError.SDKERR_SUCCESS;
                }
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        } else
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;

        return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
    }

    @Override
    public MobileRTCSDKError revokeCoHost(long userId) {
        if (!ConfHelper.isMeetingReady(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus == null)
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;

        // Only a host may revoke, and only from a current co-host. A target that is not co-host
        // returns NO_PERMISSION, not WRONG_USEAGE, which differs from makeCoHost.
        if (confStatus.isHost() && user.isCoHost()) {
            if (ConfMgr.getInstance().handleUserCmd(45, userId))
                return MobileRTCSDKError.SDKERR_SUCCESS;
            else
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        } else {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
    }

    @Override
    public boolean canBeCoHost(long userId) {
        if (!ConfHelper.isMeetingReady(true))
            return false;

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null)
            return false;
        // This is the same target test that makeCoHost applies, but it ignores the caller's role
        // and whether the target is already co-host.
        return !user.isNoHostUser() && user.canActAsCoHost();
    }

    @Override
    public boolean isMyself(long userId) {
        if (!ConfHelper.isMeetingReady(false))
            return false;

        CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
        if (confStatusObj == null)
            return false;

        return confStatusObj.isMyself(userId);
    }

    @Override
    public MobileRTCSDKError expelUser(long userId) {
        if (!ConfHelper.isMeetingReady(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser loginUser = ConfMgr.getInstance().getMyself();
        if (loginUser == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        boolean isHostCoHost = loginUser.isHost() || loginUser.isCoHost();
        // Self-expulsion, a caller who is neither host nor co-host, and a no-host target are all
        // reported as NO_PERMISSION. Only after these checks does user command 31 run.
        if (isMyself(userId) || !isHostCoHost || user.isNoHostUser()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        if (ConfMgr.getInstance().handleUserCmd(31, userId)) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }

        return MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    /**
     * @param newName new name which you want to change to
     * @param userId  userId the userid
     * @return MobileRTCSDKError   return error code
     */
    @Override
    public MobileRTCSDKError renameUser(String newName, long userId) {
        if (!ConfHelper.isMeetingReady(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser loginUser = ConfMgr.getInstance().getMyself();
        if (loginUser == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // Two gates apply: if the meeting disallows renames, only a host or co-host passes. Then
        // renaming someone else needs host or co-host. So with renames allowed, a plain
        // participant may rename only itself.
        if (!isParticipantRenameAllowed() && !loginUser.isHostCoHost()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        boolean isHostCoHost = loginUser.isHost() || loginUser.isCoHost();
        if (!isMyself(userId) && !isHostCoHost) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        // In webinars, a target without a CmmUser or a view-only target is renamed through its Q&A
        // buddy's JID. If no buddy matches the node id, control falls through to the ordinary
        // rename by user id.
        if (ConfHelper.isWebinar()) {
            CmmUser user = ConfMgr.getInstance().getUserById(userId);
            if (user == null || user.isViewOnlyUser()) {
                ZoomQABuddy buddy = ConfMgr.getInstance().getQAComponent().getBuddyByNodeID(userId);
                if (buddy != null) {
                    if (ConfMgr.getInstance().changeAttendeeNamebyJID(newName, buddy.getJID())) {
                        return MobileRTCSDKError.SDKERR_SUCCESS;
                    }

                    return MobileRTCSDKError.SDKERR_OTHER_ERROR;
                }
            }
        }

        if (ConfMgr.getInstance().changeUserNameByID(newName, userId)) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }

        return MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public InMeetingUserInfo getUserInfoById(long userId) {
        if (!ConfHelper.isMeetingReady(true))
            return null;

        // Webinar attendees get null for every id, including their own. Others fall back to the
        // Q&A buddy lookup in webinars when no CmmUser matches.
        if (ConfHelper.isWebinarAttendee())
            return null;

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user != null) {
            return ConfHelper.toUserInfo(user);
        } else if (isWebinarMeeting()) {
            ZoomQAComponent comp = ConfMgr.getInstance().getQAComponent();
            if (comp != null) {
                ZoomQABuddy buddy = comp.getBuddyByNodeID(userId);
                if (buddy != null) {
                    return ConfHelper.toUserInfo(buddy);
                }
            }
        }
        return null;
    }

    /**
     * @return MobileRTCSDKError the error result code
     */
    @Override
    public MobileRTCSDKError raiseHand() {
        if (!ConfHelper.isMeetingReady(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // This uses the shared throttle (see lastActionTime). Note that readiness here is checked
        // with false, while lowerHand uses true.
        if ((System.currentTimeMillis() - lastActionTime) <= 500) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        CmmUser user = ConfMgr.getInstance().getMyself();
        if (confStatus == null || user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!confStatus.isAllowRaiseHand()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        // A hand that is already raised returns WRONG_USEAGE.
        if (user.getRaiseHandState()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // The timestamp is recorded before the command runs, so even a failed command starts a new
        // 500 ms window.
        lastActionTime = System.currentTimeMillis();
        if (ConfMgr.getInstance().handleUserCmd(36, user.getNodeId())) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }

        return MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    /**
     * @return MobileRTCSDKError the error result code
     */
    @Override
    public MobileRTCSDKError lowerHand() {
        if (!ConfHelper.isMeetingReady(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if ((System.currentTimeMillis() - lastActionTime) <= 500) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        CmmUser user = ConfMgr.getInstance().getMyself();
        if (user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // Only a raised hand is lowered with user command 37. A hand that is not raised returns
        // NO_PERMISSION, unlike raiseHand, which returns WRONG_USEAGE for the matching case.
        if (user.getRaiseHandState()) {
            lastActionTime = System.currentTimeMillis();
            if (ConfMgr.getInstance().handleUserCmd(37, user.getNodeId())) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    /**
     * @return MobileRTCSDKError the error result code
     */
    @Override
    public MobileRTCSDKError lowerAttendeeHand(long userId) {
        if (!ConfHelper.isMeetingReady(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if ((System.currentTimeMillis() - lastActionTime) <= 500) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // The target must have its hand raised. Your own hand is lowered without any role check,
        // while lowering another user's hand needs host or co-host. Both paths send user command
        // 37 and restart the throttle.
        if (!user.getRaiseHandState()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (confStatus.isMyself(userId)) {
            lastActionTime = System.currentTimeMillis();
            if (ConfMgr.getInstance().handleUserCmd(37, userId)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        CmmUser loginUser = ConfMgr.getInstance().getMyself();
        if (loginUser == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        boolean isHostCoHost = loginUser.isHost() || loginUser.isCoHost();
        if (isHostCoHost) {
            lastActionTime = System.currentTimeMillis();
            if (ConfMgr.getInstance().handleUserCmd(37, userId)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public boolean canClaimHost() {
        if (!ConfHelper.isMeetingReady(true)) {
            return false;
        }

        CmmUser user = ConfMgr.getInstance().getMyself();
        if (user == null) {
            return false;
        }

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        boolean originHost = context == null ? false : context.getOrginalHost();
        boolean boControlOn = MeetingUtils.isBOStarted();
        // True only for the original host. Outside breakout rooms, it also requires not being host
        // already; with breakout rooms started, it requires not being in the breakout controller.
        // For example, an original host who currently holds host with breakout rooms off gets
        // false.
        if ((originHost && ((!boControlOn && !user.isHost()) || (boControlOn && !BOUtil.isInBOController())))) {
            return true;
        }

        return false;
    }

    @Override
    public boolean claimHost(String hostKey) {
        if (!ConfHelper.isMeetingReady(true)) {
            return false;
        }

        if (TextUtils.isEmpty(hostKey)) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // For example, with lastVerifyTime 10000, a call at 10300 is refused and a call at 10500
        // proceeds. The time is stored before the status checks, so a call rejected further down
        // still blocks a retry for 500 ms.
        if (lastVerifyTime != 0 && (currentTime - lastVerifyTime) < 500) {
            return false;
        }

        lastVerifyTime = currentTime;

        boolean isInBOMeeting = MeetingUtils.isBOStarted();
        boolean blockedInBO = MeetingUtils.isClaimHostBlockedInBO();
        boolean blocked = MeetingUtils.isClaimHostBlocked();

        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        if (status == null) {
            return false;
        }

        // With no host present and no breakout session, the key is verified for anyone, without
        // the original-host or blocked checks that follow.
        if (!status.hasHostinMeeting() && !isInBOMeeting) {
            return ConfMgr.getInstance().verifyHostKey(hostKey);
        }

        // Otherwise only the original host may verify, and only if claiming is not blocked for the
        // current mode: the isClaimHostBlocked setting applies outside breakout rooms and
        // isClaimHostBlockedInBO applies inside them.
        if (ConfMgr.getInstance().getConfContext().getOrginalHost()
                && ((!isInBOMeeting && !blocked) || (!blockedInBO && isInBOMeeting))) {
            return ConfMgr.getInstance().verifyHostKey(hostKey);
        }

        return false;
    }

    @Override
    public MobileRTCSDKError requestRecording() {
        if (!ConfHelper.isMeetingReady(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if ((System.currentTimeMillis() - lastActionTime) <= 500) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser user = ConfMgr.getInstance().getMyself();
        if (user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // Host or co-host sends user command 38 with target 0 and restarts the throttle; everyone
        // else gets NO_PERMISSION.
        if (user.isHost() || user.isCoHost()) {
            lastActionTime = System.currentTimeMillis();
            if (ConfMgr.getInstance().handleUserCmd(38, 0L)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public MobileRTCSDKError setMuteOnEntry(boolean isMute) {
        if (!ConfHelper.isMeetingReady(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if ((System.currentTimeMillis() - lastActionTime) <= 500) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser user = ConfMgr.getInstance().getMyself();
        if (user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // Breakout moderators are allowed here as well as host and co-host. Conference command 88
        // is sent when muting on entry, 89 otherwise.
        if (user.isHost() || user.isCoHost() || user.isBOModerator()) {
            int cmd = isMute ? 88 : 89;
            lastActionTime = System.currentTimeMillis();
            if (ConfMgr.getInstance().handleConfCmd(cmd)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public MobileRTCSDKError setUnmuteAllowed(boolean allowUnmute) {
        if (!ConfHelper.isMeetingReady(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if ((System.currentTimeMillis() - lastActionTime) <= 500) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser user = ConfMgr.getInstance().getMyself();
        if (user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // The roles match setMuteOnEntry; conference command 91 allows unmuting and 94 disallows
        // it.
        if (user.isHost() || user.isCoHost() || user.isBOModerator()) {
            int cmd = allowUnmute ? 91 : 94;
            lastActionTime = System.currentTimeMillis();
            if (ConfMgr.getInstance().handleConfCmd(cmd)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public MobileRTCSDKError setMeetingLock(boolean isLock) {
        if (!ConfHelper.isMeetingReady(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmUser user = ConfMgr.getInstance().getMyself();
        if (user == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (user.isHost() || user.isCoHost()) {
            // There is no throttle here. If the current lock state already matches the request,
            // SUCCESS is returned without sending command 58 or 59.
            if (isConfLocked() == isLock) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
            int cmd = isLock ? 58 : 59;
            if (ConfMgr.getInstance().handleConfCmd(cmd)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public String getJoinMeetingUrl() {
        // Returns null when not ready or when the context or meeting item is missing.
        if (!ConfHelper.isMeetingReady(false)) {
            return null;
        }

        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        if (null != context) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = context.getMeetingItem();
            if (null != meetingItem) {
                return meetingItem.getJoinMeetingUrl();
            }
        }
        return null;
    }

    @Override
    public InMeetingChatController getChatController() {
        // The controller is built on first call and the same instance is returned afterwards; the
        // getters below follow the same pattern for their own fields.
        if (chatController == null) chatController = new ChatControllerImpl();
        return chatController;
    }

    @Override
    public InMeetingRemoteController getRemoteController() {
        if (remoteController == null) remoteController = new RemoteControllerImpl();
        return remoteController;
    }

    @Override
    public InMeetingAnnotationController getAnnotationController() {
        if (annotationController == null) annotationController = new AnnotationControllerImpl();
        return annotationController;
    }

    @Override
    public InMeetingAudioController getAudioController() {
        if (audioController == null) audioController = new AudioControllerImpl();
        return audioController;
    }

    @Override
    public VideoController getVideoController() {
        if (videoController == null) videoController = new VideoControllerImpl();
        return videoController;
    }

    @Override
    public PollController getPollController() {
        if (pollController == null) pollController = new PollControllerImpl();
        return pollController;
    }

    @Override
    public RecordController getRecordController() {
        if (recordController == null) recordController = new RecordControllerImpl();
        return recordController;
    }

    @Override
    public ShareController getShareController() {
        if (shareController == null) shareController = new ShareControllerImpl();
        return shareController;
    }

    @Override
    public InMeetingLiveStreamController getLiveStreamController() {
        if (liveStreamController == null) liveStreamController = new LiveStreamControllerImpl();
        return liveStreamController;
    }

    @Override
    public RoomController getRoomController() {
        if (roomController == null) roomController = new RoomControllerImpl();
        return roomController;
    }

    @Override
    public FeedbackController getFeedbackController() {
        if (feedbackController == null) feedbackController = new FeedbackControllerImpl();
        return feedbackController;
    }

    @Override
    public SettingController getSettingController() {
        if (settingController == null) settingController = new SettingControllerImpl();
        return settingController;
    }

    @Override
    public void leaveConference(boolean end) {
        ConfMgr zoomSDKConfMgr = ConfMgr.getInstance();
        CmmConfStatus status = zoomSDKConfMgr.getConfStatusObj();

        // The leave reason "1" is reported before either ending or leaving.
        ConfMgr.getInstance().notifyConfLeaveReason("1", true);
        // The conference is ended only when end is true and this user is host. A non-host, or a
        // missing status object, simply leaves even when end is true.
        if (status != null && end && status.isHost()) {
            zoomSDKConfMgr.endConference();
        } else {
            zoomSDKConfMgr.leaveConference();
        }
    }

    @Override
    public void addListener2(InMeetingServiceListener listener) {
        // Listeners added here receive every dispatch in this class until they are passed to
        // removeListener.
        listenerList.a(listener);
    }

    @Override
    public void removeListener(InMeetingServiceListener listener) {
        listenerList.b(listener);
    }


    private void handleConfFail(long userId, InMeetingServiceListener listener) {
        // The long parameter is narrowed to int, so values outside the int range wrap. When
        // MeetingUtils maps the reason to leave reason 1 the listener is not told, but the log
        // line is still written, once for each listener, because this runs inside the listener
        // loop.
        int currentReason = (int) userId;
        int leaveReason = MeetingUtils.toLeaveReason(currentReason);
        if (leaveReason != 1) {
            int errorCode = leaveReasonToErrorCode(leaveReason);
            listener.c(errorCode, currentReason);
        }
        ZMLog.e(logTag, "handleConfFail:" + userId + " leaveReason:" + leaveReason);
    }

    /**
     * This is a fixed lookup from leave reason to error code, with 100 for anything unlisted. For
     * example, 6 gives 4, 13 gives 10, 49 gives 22 and 8 gives 100.
     */
    public static int leaveReasonToErrorCode(int leaveReason) {
        int errorCode;
        switch (leaveReason) {
            case 6:
                errorCode = 4;
                break;
            case 7:
                errorCode = 15;
                break;
            case 10:
                errorCode = 21;
                break;
            case 29:
                errorCode = 20;
                break;
            case 49:
                errorCode = 22;
                break;
            case 13:
                errorCode = 10;
                break;
            case 14:
                errorCode = 5;
                break;
            case 15:
                errorCode = 6;
                break;
            case 16:
                errorCode = 11;
                break;
            case 17:
                errorCode = 8;
                break;
            case 18:
                errorCode = 9;
                break;
            case 20:
                errorCode = 13;
                break;
            case 21:
                errorCode = 14;
                break;
            case 22:
                errorCode = 7;
                break;
            case 23:
                errorCode = 12;
                break;
            case 24:
                errorCode = 16;
                break;
            case 25:
                errorCode = 17;
                break;
            case 26:
                errorCode = 18;
                break;
            case 27:
                errorCode = 19;
                break;
            default:
                errorCode = 100;
                break;
        }
        return errorCode;
    }

    private void handleAudioTypeChanged(int type) {
        // The audio source type is forwarded unchanged to every listener.
        IListener[] listeners = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                listener.e(type);
            }
        }
    }

    private void handleBatchUserStatusChangedNotification(int type, long userId, int reason) {
        // Only batch type 9 is handled; all other types are ignored.
        if (type != 9) {
            return;
        }
        IListener[] listeners = listenerList.b();
        if (listeners == null) {
            return;
        }
        InMeetingServiceListener.AudioStatus audioStatus = InMeetingServiceListener.AudioStatus.Audio_None;
        // For your own user, reasons 5 through 8 map to the by-host muted or unmuted states. For
        // anyone else, or for another reason, the status stays Audio_None here.
        if (isMyself(userId)) {
            if (reason == 5) {
                audioStatus = InMeetingServiceListener.AudioStatus.Audio_Muted_ByHost;
            } else if (reason == 6) {
                audioStatus = InMeetingServiceListener.AudioStatus.Audio_MutedAll_ByHost;
            } else if (reason == 7) {
                audioStatus = InMeetingServiceListener.AudioStatus.Audio_UnMuted_ByHost;
            } else if (reason == 8) {
                audioStatus = InMeetingServiceListener.AudioStatus.Audio_UnMutedAll_ByHost;
            }
        }
        // The fallback reads the user's current audio status. When its audio type is not 2, muted
        // or unmuted is chosen from getIsMuted; otherwise Audio_None is kept. For example, another
        // user with reason 5 reaches this fallback.
        if (audioStatus == InMeetingServiceListener.AudioStatus.Audio_None) {
            CmmUser user = ConfMgr.getInstance().getUserById(userId);
            if (user != null) {
                ConfAppProtos.CmmAudioStatus status = user.getAudioStatusObj();
                if (status != null && 2 != status.getAudiotype()) {
                    audioStatus = (status.getIsMuted()) ? InMeetingServiceListener.AudioStatus.Audio_Muted :
                            InMeetingServiceListener.AudioStatus.Audio_UnMuted;
                }
            }
        }
        // Each listener gets two calls, s(userId) and then a(userId, audioStatus), with the same
        // status value.
        for (IListener listener1 : listeners) {
            InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
            listener.s(userId);
            listener.a(userId, audioStatus);
        }
    }

    private boolean handleUserEventImmediately(int type, long node) {
        // Only event type 2 is processed. The posted task in onUserEvent ignores the returned
        // boolean.
        if (type != 2) {
            return false;
        }

        // When breakout control status is 2 and this client is in the main session, users in a
        // breakout meeting are skipped.
        if (BOUtil.getBOControlStatus() == 2
                && !BOUtil.isInBOMeeting()) {
            CmmUser boUser = null;
            ConfMgr zoomSDKConfMgr = ConfMgr.getInstance();
            if (zoomSDKConfMgr != null) {
                boUser = zoomSDKConfMgr.getUserById(node);
                if (boUser != null && boUser.isInBOMeeting()) {
                    return false;
                }
            }
        }

        CmmUser user = ConfMgr.getInstance().getUserById(node);
        // Nothing is sent while this client is in the waiting room or when the user is in silent
        // mode. A webinar attendee hears only about its own node.
        if (!ConfHelper.isInWaitingRoom() && (user == null || !user.inSilentMode())) {
            if (ConfHelper.isWebinarAttendee()) {
                CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
                if (status != null && !status.isMyself(node)) {
                    return true;
                }
            }

            IListener[] listeners = listenerList.b();
            if (listeners != null) {
                for (IListener listener1 : listeners) {
                    InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                    listener.r(node);
                }
            }
        }
        return true;
    }

    private boolean handleUserStatusChangedImmediately(int type, long node) {

        // The waiting-room and webinar-attendee filters mirror handleUserEventImmediately, so an
        // attendee only receives status changes for itself.
        if (ConfHelper.isInWaitingRoom()) {
            return true;
        }

        if (ConfHelper.isWebinarAttendee()) {
            CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
            if (status != null && !status.isMyself(node)) {
                return true;
            }
        }

        CmmUser user = ConfMgr.getInstance().getUserById(node);
        if (user == null) {
            return false;
        }

        long nodeId = user.getNodeId();
        // A node id of -1 stops processing unless the type is 52.
        if (nodeId == -1 && type != 52) {
            return false;
        }

        IListener[] listeners = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                if (type == 1) {
                    listener.t(nodeId);
                } else if (type == 4 || type == 23) {
                    // Returning from inside the loop means a user in silent mode ends the method
                    // on the first listener, so no listener hears type 4 or 23 for that user.
                    if (user.inSilentMode())
                        return false;

                    // The base state comes from whether the user is sending video. Type 23 for
                    // yourself overrides it with Video_Mute_ByHost and mutes local video through
                    // the video controller while rendering is active.
                    InMeetingServiceListener.VideoStatus videostatus = (user.getVideoStatusObj().getIsSending()) ?
                            InMeetingServiceListener.VideoStatus.Video_ON : InMeetingServiceListener.VideoStatus.Video_OFF;
                    if (type == 23) {
                        if (isMyself(node))
                            videostatus = InMeetingServiceListener.VideoStatus.Video_Mute_ByHost;

                        // stop self video
                        if (isMyself(node) && RenderUtil.isVideoRendering()) {
                            getVideoController().setVideoMuted(true);
                        }
                    }
                    listener.k(nodeId);
                    listener.a(nodeId, videostatus);
                } else if (type == 10) {
                    listener.o(nodeId);
                } else if (type == 16) {
                    listener.d(nodeId);
                } else if (type == 18) {
                    VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
                    if (videoMgr != null) {
                        // Active deck user ids for both deck kinds are converted by toNodeId.
                        // Values that are not positive, including the -1 that toNodeId returns for
                        // unknown users, are not reported.
                        long sshareUserID = toNodeId(videoMgr.getActiveDeckUserID(true));
                        long vshareUserID = toNodeId(videoMgr.getActiveDeckUserID(false));
                        if (sshareUserID > 0)
                            listener.l(sshareUserID);
                        if (vshareUserID > 0)
                            listener.m(vshareUserID);
                    }
                } else if (type == 21) {
                    listener.onUserAudioTypeChanged(nodeId);
                } else if (type == 41) {
                    if (null != user) {
                        listener.a(nodeId, user.getScreenName());
                    }
                } else if (type == 44) {
                    listener.b(nodeId);
                } else if (type == 51) {
                    listener.e(nodeId);
                } else if (type == 24) {
                    listener.n(nodeId);
                } else if (type == 36) {
                    listener.a(nodeId, true);
                } else if (type == 37 || type == 38) {
                    listener.a(nodeId, false);
                }
            }
        }
        return true;
    }

    private void handleConfStartSucceed() {
        // Clearing the render listener and callback at conference start detaches hooks from any
        // earlier session before new ones are set.
        RenderManager.getInstance().setRenderListener((RenderListener) null);
        RenderUtil.setRenderCallback((RenderCallback) null);
        FeedbackController controller = feedbackController;
        if (controller != null) {
            ((FeedbackControllerImpl) controller).reset();
        }
    }

    /**
     * Only status 11 reaches listeners, and it carries the current E2E key from ConfMgr; every
     * other status is ignored.
     */
    private boolean handleConfStatusChanged(int status) {
        IListener[] listeners = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                if (status == 11)
                    listener.a(ConfMgr.getInstance().getE2EMeetingSecureKey());
            }
        }
        return true;
    }

    private boolean handleConfStatusChanged2(int status, long param) {
        IListener[] listeners = listenerList.b();
        // The end-status notifications for 74 through 78 go out before the per-status loop below.
        // Statuses 74 and 75 are therefore delivered twice, the second time only when the meeting
        // is ready.
        notifyMeetingEndStatus(status);
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                if (status == 1) {
                    listener.p(param);
                } else if (status == 2) {
                    // Each listener gets its own handleConfFail call with the raw param as the
                    // failure reason.
                    handleConfFail(param, listener);
                } else if (status == 21) {
                    listener.g(param == 1);
                } else if (status == 28) {
                    // The attendee chat privilege is read afresh for each listener and routed to h
                    // for webinars and g otherwise.
                    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                    if (confStatus != null) {
                        int chatPrivilege = confStatus.getAttendeeChatPriviledge();
                        if (isWebinarMeeting()) {
                            listener.h(chatPrivilege);
                        } else {
                            listener.g(chatPrivilege);
                        }
                    }
                } else if (status == 39) {
                    listener.i(param == 1);
                } else if (status == 69) {
                    listener.a(emptyState);
                } else if ((status == 74 || status == 75) && ConfHelper.isMeetingReady(true)) {
                    CmmConfContext context = ConfMgr.getInstance().getConfContext();
                    listener.a(param == 1,
                            context != null && context.canUpgradeThisFreeMeeting(),
                            status == 74);
                }
            }
        }
        return true;
    }

    @Override
    public boolean isPlayChimeOn() {
        return ConfMgr.getInstance().isPlayChimeOn();
    }

    private void handleDeviceStatusChanged(int type, int data) {
        IListener listeners[] = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                // Only device type 1 is handled: data 10 and data 2 map to the two microphone
                // errors, and any other value produces no call.
                if (type == 1) {
                    if (data == 10) {
                        listener.a(InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_FeedbackDetected);
                    } else if (data == 2) {
                        listener.a(InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_MicUnavailable);
                    }
                }
            }
        }
    }

    private boolean handleChatMessageNotification(String senderId, long senderUserId, String senderName, long receiverId, String receiverName, String content, long time) {

        IListener listeners[] = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                // A separate ChatMessage is built for each listener. Receiver id 0 maps to all, 1
                // to all panelists, 2 to an individual panelist, 4 to waiting-room users, and any
                // other id, such as 5, to an individual.
                ChatMessage message = new ChatMessage();
                if (receiverId == 0) {
                    message.setChatMessageType(ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All);
                } else if (receiverId == 1) {
                    message.setChatMessageType(ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All_Panelist);
                } else if (receiverId == 2) {
                    message.setChatMessageType(ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_Individual_Panelist);
                } else if (receiverId == 4) {
                    message.setChatMessageType(ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_WaitingRoomUsers);
                } else {
                    message.setChatMessageType(ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_Individual);
                }

                boolean inWaitingRoom = (receiverId == 4);
                // Waiting-room messages hide the real sender: the id is "", the user id is -1 and
                // the name is "Host". The to-all flags are left unset on this path.
                if (inWaitingRoom) {
                    message.setSenderId("");
                    message.setSenderUserId(-1L);
                    message.setSenderName("Host");
                    message.setContent(content);
                    message.setTime(time);
                    message.setReceiverUserId(receiverId);
                    message.setReceiverName(receiverName);

                } else {
                    message.setSenderId(senderId);
                    message.setSenderUserId(senderUserId);
                    message.setSenderName(senderName);
                    message.setReceiverUserId(receiverId);
                    message.setReceiverName(receiverName);
                    message.setContent(content);
                    message.setTime(time);
                    message.setChatToAll(receiverId == 0);
                    message.setChatToAllPanelists(receiverId == 1);
                }
                message.setChatToWaitingRoom(inWaitingRoom);
                listener.a(message);
            }
        }
        return true;
    }

    private void handleWebinarNeedRegisterNotification(boolean needRegister) {
        IListener listeners[] = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                // When registration is needed, listeners get F(); otherwise they get
                // b(emptyState).
                if (needRegister) {
                    listener.F();
                } else {
                    listener.b(emptyState);
                }
            }
        }
    }

    private void handleConfConfirmMeetingInfo(boolean isLogin, boolean isWbxMeeting, boolean isMultiTopic) {
        IListener listeners[] = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                // Nothing is sent unless isLogin is true. Then the three flag combinations map to
                // (true, false), (true, true) and (false, true) as the first two arguments. A
                // non-Wbx multi-topic join sends nothing.
                if (isLogin) {
                    if (isWbxMeeting) {
                        if (isMultiTopic) {
                            listener.a(true, false, emptyState);
                        } else {
                            listener.a(true, true, emptyState);
                        }
                    } else if (!isMultiTopic) {
                        listener.a(false, true, emptyState);
                    }
                }
            }
        }
    }

    private void handleConfConfirmPasswordValidateResult(boolean isValidate) {
        IListener listeners[] = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                // A failed validation sends the same (true, false, emptyState) call as the Wbx
                // multi-topic case in handleConfConfirmMeetingInfo; a successful one sends
                // nothing.
                if (!isValidate) {
                    listener.a(true, false, emptyState);
                }
            }
        }
    }

    private void handleConfConfirmMeetingStatus(boolean isLogin, boolean isMultiStatus) {
        IListener listeners[] = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                // Only a logged-in join with a single status notifies listeners, using the same
                // arguments as the non-Wbx single-topic meeting-info case.
                if (isLogin && !isMultiStatus) {
                    listener.a(false, true, emptyState);
                }
            }
        }
    }

    private boolean handleUserJoinRangeEventImmediately(int type, List<Long> userList) {

        if (userList != null && !userList.isEmpty()) {
            IListener listeners[] = listenerList.b();
            // For webinar attendees, the caller's list is cleared and replaced by the attendee's
            // own node id, so the list object seen by the caller changes too.
            if (ConfHelper.isWebinarAttendee() && userList != null) {//Attendee may receives group user join notify of other attendee
                userList.clear();
                userList.add(getMyNodeId());
            }
            if (listeners != null) {
                for (IListener listener1 : listeners) {
                    InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                    // Type 0 goes to e(userList) and type 1 to b(userList); any other type reaches
                    // no listener.
                    if (type == 0) {
                        listener.e(userList);
                    } else if (type == 1) {
                        listener.b(userList);
                    }
                }
            }
        }
        return true;
    }


    /**
     * This takes a raw List and delegates to removeUsersInBO, so it accepts any list whose
     * elements are Long user ids.
     */
    public static void filterUserList(List lstUserId) {
        removeUsersInBO(lstUserId);
    }

    public static void removeUsersInBO(List<Long> lstUserId) {
        // Filtering applies only when breakout control status is 2 and this client is in the main
        // session. The list must be non-null and mutable.
        if (BOUtil.getBOControlStatus() == 2
                && !BOUtil.isInBOMeeting()) {
            List<Long> delList = new ArrayList<Long>(lstUserId.size());
            ConfMgr zoomSDKConfMgr = ConfMgr.getInstance();
            if (zoomSDKConfMgr != null) {
                for (Long userId : lstUserId) {
                    CmmUser boUser = zoomSDKConfMgr.getUserById(userId);
                    if (boUser != null && boUser.isInBOMeeting()) {
                        delList.add(userId);
                    }
                }
            }
            // Ids are collected first and removed after the loop, because removing inside the
            // for-each would throw ConcurrentModificationException. removeAll also drops repeated
            // occurrences of the same id.
            if (delList.size() > 0) {
                lstUserId.removeAll(delList);
            }
        }
    }


    private void notifyMeetingEndStatus(int status) {
        IListener[] listeners = listenerList.b();
        if (listeners == null) {
            return;
        }
        for (IListener listener1 : listeners) {
            InMeetingServiceListener sink = (InMeetingServiceListener) listener1;
            // Only statuses 74 through 78 notify. Any other status returns on the first listener,
            // so nothing is sent.
            switch (status) {
                case 74:
                    sink.B();
                    break;
                case 75:
                    CmmConfContext context = ConfMgr.getInstance().getConfContext();
                    if (context != null) {
                        String upgradeURL = context.getUpgradeUrl();
                        sink.a(FreeMeetingNeedUpgradeType.BY_GIFTURL, upgradeURL);
                    }
                    break;
                case 76:
                    sink.a(FreeMeetingNeedUpgradeType.BY_ADMIN, "");
                    break;
                case 77:
                    sink.C();
                    break;
                case 78:
                    CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                    if (confStatus == null)
                        break;
                    // A non-zero meeting duration sends E(), and zero sends B(), the same call
                    // that status 74 uses. A missing status object skips that listener.
                    boolean minuteLimited = confStatus.getMeetingDuration() != 0;
                    if (minuteLimited) {
                        sink.E();
                    } else
                        sink.B();
                    break;
                default:
                    return;
            }
        }
    }

    private void notifyHandStatusChanged(long id, boolean raise) {
        // Every listener receives a(id, raise), the same call that
        // handleUserStatusChangedImmediately uses for types 36, 37 and 38.
        IListener[] listeners = listenerList.b();
        if (listeners != null) {
            for (IListener listener1 : listeners) {
                InMeetingServiceListener listener = (InMeetingServiceListener) listener1;
                listener.a(id, raise);
            }
        }
    }

    /**
     * Converts a user id to its node id through ConfMgr, returning -1 when no user matches.
     * Callers filter on positive values, so -1 is never reported.
     */
    public static long toNodeId(long userId) {
        ConfMgr m = ConfMgr.getInstance();
        CmmUser u = m.getUserById(userId);
        if (u != null) {
            return u.getNodeId();
        } else
            return -1;
    }

    /**
     * This nested contract extends IListener, the element type of the arrays that listenerList.b()
     * returns in this class, and declares one callback for a changed state and one for a cleared
     * state.
     */
    public interface ConfStateListener extends IListener {
        void onStateChanged();

        void onStateCleared();
    }

}
