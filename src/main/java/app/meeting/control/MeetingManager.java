/*
 * Tracks the lifecycle of a single video meeting and launches meeting screens by building
 * custom-scheme start and join URIs. The class receives conference status codes, call status
 * codes, failure codes and app events from the bridge and PTUI callbacks registered in the
 * constructor. It turns those codes into a MeetingStatus held in meetingStatus, and
 * setMeetingStatus posts each change to the registered MeetingStatusListeners. The public start
 * and join methods check the current status and their parameters, then return an integer result.
 * When the checks pass, they assemble the URI, add shared options through appendCommonParams, and
 * hand the URI to openMeetingUri. Most query and audio methods act only while getMeetingStatus
 * reports MEETING_STATUS_INMEETING.
 */
package app.meeting.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.SdkConfUIBridge;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.util.ao;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.meeting.common.util.StringUtil;
import app.video.render.RenderUtil;
import core.video.app.render.RenderHandler;
import meeting.client.app.AppContext;
import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.videomeetings.R;

public class MeetingManager implements PTUI.ICallMeListener,
        PTUI.IConfFailListener,
        PTUI.IInviteByCallOutListener,
        MeetingControl
{
    /**
     * The log tag is taken from the MeetingControl interface's simple name, not from this class.
     */
    public static final String TAG = MeetingControl.class.getSimpleName();
    /**
     * Bit flags combined into the zc query value by appendCommonParams; with both set, zc is 8 |
     * 16 = 24.
     */
    public static final int FLAG_CALL_ME = 8;
    public static final int FLAG_CALL_OUT = 16;

    /**
     * One bit for each of the four conference status codes that updateCallFlags waits for; all
     * four together make 15.
     */
    public static final int CALL_ME_MASK_ONE = 1;
    public static final int CALL_ME_MASK_TWO = 2;
    public static final int CALL_ME_MASK_THREE = 4;
    public static final int CALL_ME_MASK_FOUR = 8;

    /**
     * Supplies the SDK-ready and logged-in checks and the domain used in every built URI.
     */
    public MeetingConfig meetingConfig;

    /**
     * Set to true when onConfStatusCode sees a connecting code, and cleared only by
     * resetCallState.
     */
    public boolean connecting = false;
    /**
     * Raw status field; callers should read it through getMeetingStatus, which masks it to IDLE
     * until the SDK is ready.
     */
    public MeetingStatus meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;
    /**
     * Accumulates CALL_ME_MASK bits between conference status codes; it is reset to 0 once all
     * four bits are set, or by resetCallState.
     */
    public int callStatusFlags = 0;
    public InviteRoomSystemHelper inviteRoomHelper;

    /**
     * Listeners for meeting status and call status; entries must be MeetingStatusListener or
     * CallStatusListener instances, because dispatch casts each entry to that type.
     */
    public ListenerList meetingStatusListeners = new ListenerList();
    public ListenerList callStatusListeners = new ListenerList();

    /**
     * Registers this object and its two anonymous listeners with the conference bridge and with
     * PTUI, so status and failure callbacks begin arriving as soon as construction ends.
     */
    public MeetingManager(MeetingConfig meetingConfig) {
        this.meetingConfig = meetingConfig;
        SdkConfUIBridge.getInstance().addListener(confUiListener);
        PTUI.getInstance().addConfFailListener(this);
        PTUI.getInstance().addInviteByCallOutListener(this);
        PTUI.getInstance().addCallMeListener(this);
        PTUI.getInstance().addPTUIListener(ptUiListener);
    }

    @Override
    public void addMeetingStatusListener(MeetingStatusListener listener) {
        meetingStatusListeners.a(listener);
    }

    @Override
    public void removeMeetingStatusListener(MeetingStatusListener listener) {
        meetingStatusListeners.b(listener);
    }

    @Override
    public void addCallStatusListener(CallStatusListener listener) {
        callStatusListeners.a(listener);
    }

    @Override
    public void removeCallStatusListener(CallStatusListener listener) {
        callStatusListeners.b(listener);
    }

    @Override
    public void startIntegrationActivity(Context ctx) {
        // When rendering is enabled, no activity is launched at all.
        if (RenderUtil.isRenderEnabled())
            return;

        // The integration screen is opened only while a meeting is connecting, running, waiting
        // for the host or in the waiting room; from any other status, including IDLE before the
        // SDK is ready, nothing happens.
        if ((this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_CONNECTING)
                && (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING)
                && (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM)
                && (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_WAITINGFORHOST))
        {
            return;
        }
        // A null context falls back to the app's current context.
        if (null == ctx)
            ctx = AppContext.getCurrentContext();
        Intent intent = new Intent(ctx, IntegrationActivity.class);
        intent.setAction(IntegrationActivity.a_4);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void endOrLeaveMeeting(boolean waitForEndRes) {
        // Outside the four active statuses, the call does nothing.
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_CONNECTING
            && getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING
            && getMeetingStatus() != MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM
            && getMeetingStatus() != MeetingStatus.MEETING_STATUS_WAITINGFORHOST) {
            return;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        // The conference is ended for everyone only when the caller asks to wait for the end
        // result, the status object exists and this user is host; every other case just leaves the
        // conference.
        if (status == null || !waitForEndRes || !status.isHost()) {
            confMgr.leaveConference();
        }
        else {
            confMgr.endConference();
        }
    }

    @Override
    public void notifyMeetingEnded(Context ctx) {
        if (RenderUtil.isRenderEnabled())
            return;
        NotificationMgr.e(ctx);
    }

    /**
     * Forwards bridge callbacks into this manager. onConfStatusChanged2 feeds the call-flag logic,
     * onConfStatusChanged feeds the status-code mapping, and password results feed
     * onJoinPasswordValidated.
     */
    public SdkConfUIBridge.ISDKConfUIListener confUiListener = new SdkConfUIBridge.SimpleSDKConfUIListener() {

        @Override
        public boolean onConfStatusChanged2(int status,  long startTime) {
            return updateCallFlags(status);
        }

        @Override
        public boolean onConfStatusChanged(int status) {
            return onConfStatusCode(status);
        }

        @Override
        public void onJoinConfConfirmPasswordValidateResult(boolean confirm, boolean cancel) {
            onJoinPasswordValidated(confirm, cancel);
        }
    };

    @Override
    public boolean isH323Enabled() {
        // Answers false unless the meeting is in progress and both the conference context and its
        // meeting item exist; only then is the meeting item's H.323 setting returned.
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return false;
        }

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return false;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return false;
        }

        return meetingItem.getIsH323Enabled();
    }

    @Override
    public boolean isHost() {
        // Outside a running meeting, or when no own user object is available, this reports false
        // instead of asking the conference.
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return false;
        }

        ConfMgr confMgr = ConfMgr.getInstance();

        CmmUser user = confMgr.getMyself();

        if (user == null) {
            return false;
        }

        return user.isHost();
    }

    @Override
    public MeetingStatus getMeetingStatus() {
        // An SDK that is not ready is reported as IDLE whatever the field holds, so every guard
        // that compares against INMEETING fails until the SDK is ready.
        if (!meetingConfig.isSdkReady())
            return MeetingStatus.MEETING_STATUS_IDLE;

        return meetingStatus;
    }

    @Override
    public void resumeAudio2() {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return;
        }
        ConfUI confUI = ConfUI.getInstance();
        confUI.resumeAudio();
    }

    @Override
    public void resetCallState() {
        // Clears the connecting flag and partial call flags, then sets IDLE with zero arguments;
        // if the status is already IDLE, no listeners are notified.
        connecting = false;
        callStatusFlags = 0;
        setMeetingStatus(MeetingStatus.MEETING_STATUS_IDLE, 0, 0);
    }

    @Override
    public String getActiveCallId2() {
        // Before the SDK is ready, this returns an empty id and getActiveMeetingNo2 returns 0,
        // without asking PTApp.
        if (!meetingConfig.isSdkReady())
            return "";
        return PTApp.getInstance().getActiveCallId();
    }

    @Override
    public long getActiveMeetingNo2() {
        if (!meetingConfig.isSdkReady())
            return 0;
        return PTApp.getInstance().getActiveMeetingNo();
    }

    @Override
    public boolean isConfLocked() {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return false;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus confStatus = confMgr.getConfStatusObj();
        // A missing status object counts as unlocked.
        return (confStatus != null && confStatus.isConfLocked());
    }

    @Override
    public void pauseAudio2() {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return;
        }
        ConfUI confUI = ConfUI.getInstance();
        confUI.pauseAudio();
    }

    @Override
    public boolean supportsCallOut() {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return false;
        }

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return false;
        }

        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return false;
        }

        // Call-out is supported only when the meeting item reports a non-zero call-out type and
        // telephony is not turned off.
        return meetingItem.getSupportCallOutType() != 0
                && !meetingItem.getTelephonyOff();
    }

    @Override
    public boolean handleZoomWebUrl2(String url) {
        return PTApp.getInstance().handleZoomWebUrl(url);
    }

    @Override
    public InviteRoomSystemHelper getInviteRoomHelper() {
        // Created on first request and reused by later calls.
        if (this.inviteRoomHelper == null) {
            this.inviteRoomHelper = new InviteRoomHelperImpl();
        }
        return this.inviteRoomHelper;
    }

    public PTUI.IPTUIListener ptUiListener = new PTUI.IPTUIListener() {
        @Override
        public void onDataNetworkStatusChanged(boolean connected) {
        }

        @Override
        public void onPTAppEvent(int eventType, long lParam) {
            // For app event 58, the meeting is marked failed with lParam as the reason (narrowed
            // to int), and the conference is then left.
            if (eventType == 58) {
                setMeetingStatusFailed(MeetingStatus.MEETING_STATUS_FAILED, (int) lParam);
                ConfMgr.getInstance().leaveConference();
            }
        }

        @Override
        public void onPTAppCustomEvent(int customEventType, long lParam) {

        }
    };

    @Override
    public int startMeetingWithLogin(Context context, StartParams startParams, ApiUrls apiUrls) {
        // Return codes: 101 when the status or login state does not allow a start, 99 for any
        // invalid argument, 100 when encoding or URI parsing fails, and 0 after the URI has been
        // opened.
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE)
            return 101;

        if (context == null || startParams == null)
            return 99;
        // Without a login, only StartLoginParams can start a meeting, because it carries the user
        // id, token and name appended below.
        if (!meetingConfig.isLoggedIn() && !(startParams instanceof StartLoginParams))
            return 99;

        // a meeting number and a vanity id must not be given together
        if ((!StringUtil.isEmptyOrNull(startParams.meetingNo) && !StringUtil.isEmptyOrNull(startParams.vanityId)))
            return 99;

        if ((startParams instanceof StartLoginParams)) {
            StartLoginParams loginParams = (StartLoginParams) startParams;
            // Because a vanity id alongside a meeting number was already rejected, any meeting
            // number for user type 0 that parses to 0 returns 99 here, for example "0". A
            // non-numeric value such as "12a" is caught and also returns 99.
            if (loginParams.userType == 0
                    && !StringUtil.isEmptyOrNull(startParams.meetingNo)) {
                try {
                    long id = Long.parseLong(startParams.meetingNo);
                    if (id == 0 && StringUtil.isEmptyOrNull(startParams.vanityId))
                        return 99;
                } catch (Exception e) {

                    return 99;
                }
            }
        }

        Uri uri;
        //zoomus://{domain}/start?confno=0&sdkVanityID=vanity&stype=0&sid=111&uid=111&zak=222&uname=333
        StringBuilder sUri = new StringBuilder();
        // With only a vanity id "abc", the query so far reads start?confno=0&sdkVanityID=abc. With
        // neither a number nor a vanity id, it reads confno=0, which the login branch then
        // rejects.
        sUri.append(getZoomScheme(context) + "://");
        sUri.append(meetingConfig.getDomain());
        sUri.append("/start?");
        sUri.append("confno=");
        if (!StringUtil.isEmptyOrNull(startParams.meetingNo)) {
            sUri.append(startParams.meetingNo);
        } else {
            if (!StringUtil.isEmptyOrNull(startParams.vanityId))
                appendParam("0&sdkVanityID=", startParams.vanityId, sUri);
            else {
                sUri.append("0");
            }
        }
        boolean isLoginParams = startParams instanceof StartLoginParams;
        if (isLoginParams) {//other param
            if (StringUtil.isEmptyOrNull(startParams.meetingNo) && StringUtil.isEmptyOrNull(startParams.vanityId))
                return 99;

            // The login-parameter path is for callers who are not logged in, so an existing login
            // returns 101. Plain StartParams require the opposite.
            if (meetingConfig.isLoggedIn())
                return 101;
            StartLoginParams loginParams = (StartLoginParams) startParams;
            if (StringUtil.isEmptyOrNull(loginParams.userId)
                || StringUtil.isEmptyOrNull(loginParams.zak)
                || StringUtil.isEmptyOrNull(loginParams.userName))
                return 99;
            // Only user types 0 to 4 and -1 are accepted; -1 falls to the default of
            // mapUserTypeCode and is sent as stype 102.
            if (loginParams.userType != 0
                    && loginParams.userType != 1
                    && loginParams.userType != 2
                    && loginParams.userType != 3
                    && loginParams.userType != 4
                    && loginParams.userType != -1) {
                new StringBuilder("StartMeetingParamsWithoutLogin: invalid userType: ").append(loginParams.userType);
                return 99;
            }

            int sType = mapUserTypeCode(loginParams.userType);
            appendParam("&stype=", sType + "", sUri);
            // The same user id is sent as both sid and uid.
            appendParam("&sid=", loginParams.userId, sUri);
            appendParam("&uid=", loginParams.userId, sUri);
            appendParam("&zak=", loginParams.zak, sUri);
            try {
                // Newlines are stripped before URL encoding, so a name such as "A\nB" is sent as
                // "AB".
                String uname = loginParams.userName.replaceAll("\n", "");
                uname = URLEncoder.encode(uname, "UTF-8");
                appendParam("&uname=", uname, sUri);
            } catch (UnsupportedEncodingException e) {
                return 100;
            }
        } else if ((startParams instanceof StartParams)) {
            if (!meetingConfig.isLoggedIn())
                return 101;
        } else {
            return 99;
        }
        // Shared options come from apiUrls and are added after every start-specific parameter.
        appendCommonParams(apiUrls, sUri);

        try {
            uri = Uri.parse(sUri.toString());
        } catch (Exception e) {
            return 100;
        }

        openMeetingUri(context, uri);
        return 0;
    }

    @Override
    public int startMeeting(Context context, ApiUrls apiUrls) {
        // Requires an existing login, then delegates with default parameters, so all the start
        // checks and return codes above still apply.
        if (!meetingConfig.isLoggedIn())
            return 101;
        return startMeetingWithLogin(context, new DefaultMeetingParams(), apiUrls);
    }

    @Override
    public int joinMeetingWithParams(Context context, JoinParams joinParams, StartMeetingParams params) {
        // Uses the same return codes as startMeetingWithLogin: 101 when not IDLE, 99 for bad
        // arguments, 100 for encoding or parse failures, and 0 on success.
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE)
            return 101;
        // Exactly one of meeting number and vanity id must be given; giving neither or both
        // returns 99.
        if (context == null || joinParams == null || (StringUtil.isEmptyOrNull(joinParams.meetingNo) && StringUtil.isEmptyOrNull(joinParams.vanityId)))
            return 99;

        if (!StringUtil.isEmptyOrNull(joinParams.meetingNo) && !StringUtil.isEmptyOrNull(joinParams.vanityId))
            return 99;

        // A meeting number that fails to parse leaves id at 0, so "abc" and "0" both return 99.
        if (!StringUtil.isBlank(joinParams.meetingNo)) {
            long id = 0;
            try {
                id = Long.parseLong(joinParams.meetingNo);
            } catch (NumberFormatException e) {
            }
            if (id == 0)
                return 99;
        }

        Uri uri;
        //zoomus://{domain}/join?confno=123456789&uname=name&pwd=xxx&tk=xxx&zc=0
        StringBuilder sUri = new StringBuilder();
        sUri.append(getZoomScheme(context) + "://");
        sUri.append(meetingConfig.getDomain());
        sUri.append("/join?confno=");
        // A vanity id is sent with confno=0, for example confno=0&sdkVanityID=room1. Otherwise the
        // raw meeting number is sent.
        if (!StringUtil.isBlank(joinParams.vanityId))
            sUri.append("0&sdkVanityID=" + joinParams.vanityId);
        else
            sUri.append(joinParams.meetingNo);
        // The uname key is always written, even when userName is null and no value follows it.
        sUri.append("&uname=");
        try {
            if (joinParams.userName != null)
                sUri.append(URLEncoder.encode(joinParams.userName.replaceAll("\n", ""), "UTF-8"));
            if (!StringUtil.isEmptyOrNull(joinParams.password)) {
                sUri.append("&pwd=");
                sUri.append(URLEncoder.encode(joinParams.password, "UTF-8"));
            }
            if (!StringUtil.isEmptyOrNull(joinParams.token)) {
                sUri.append("&tk=");
                sUri.append(URLEncoder.encode(joinParams.token, "UTF-8"));
            }

            // Only JoinTokenParams carry the enforce-login token, which is URL-encoded like the
            // password and token.
            if (joinParams != null && (joinParams instanceof JoinTokenParams)) {
                JoinTokenParams jt = (JoinTokenParams) joinParams;
                if (!StringUtil.isEmptyOrNull(jt.enforceLoginToken)) {
                    sUri.append("&toke4enfrocelogin=");
                    sUri.append(URLEncoder.encode(jt.enforceLoginToken, "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            return 100;
        }

        // The join path takes its shared options from the separate StartMeetingParams argument, so
        // its token and call-me flag are also appended when present.
        appendCommonParams(params, sUri);

        new StringBuilder("joinMeetingWithParams: sUri=").append(sUri);
        try {
            uri = Uri.parse(sUri.toString());
        } catch (Exception e) {
            return 100;
        }

        openMeetingUri(context, uri);
        return 0;
    }

    @Override
    public boolean hangUpOrCancelCallOut(boolean connected) {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return false;
        }
        // Nothing is hung up or cancelled unless isCallInProgress finds an active call on one of
        // its two paths.
        if (!isCallInProgress()) {
            return false;
        }

        // The connected path hangs up through the conference status object, which must exist;
        // otherwise the pending call-out is cancelled through PTApp.
        if(connected) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmConfStatus confStatus = confMgr.getConfStatusObj();
            if (confStatus != null) {
                return confStatus.hangUp();
            }
            return false;
        } else {
            PTApp ptApp = PTApp.getInstance();
            return ptApp.cancelCallOut();
        }
    }

    @Override
    public boolean inviteCallOutUser2(String phoneNumber, String voipName, boolean connected) {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return false;
        }
        // A new call-out is refused while any call is already in progress.
        if(isCallInProgress()) {
            return false;
        }

        // The connected path dials through the conference status object; otherwise the invite goes
        // through PTApp with the VoIP name.
        if (connected) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmConfStatus confStatus = confMgr.getConfStatusObj();
            if (confStatus != null) {
                return confStatus.startCallOut(phoneNumber);
            }
            return false;
        } else {
            PTApp ptApp = PTApp.getInstance();
            return ptApp.inviteCallOutUser(phoneNumber, voipName);
        }
    }

    /**
     * Checks call-out progress on one path: the conference status object when connected, PTApp
     * otherwise.
     */
    private boolean isCallOutInProgress2(boolean connected) {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return false;
        }
        if (connected) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmConfStatus confStatus = confMgr.getConfStatusObj();
            return (confStatus != null && confStatus.isCallOutInProgress());
        } else {
            PTApp ptApp = PTApp.getInstance();
            return ptApp.isCallOutInProgress(null);
        }
    }

    @Override
    public boolean isCallInProgress() {
        // A path counts as busy only when it reports a call-out in progress and a non-zero call
        // status code; either path being busy is enough.
        return (isCallOutInProgress2(true) && getCallStatusCode(true) != 0)
                || (isCallOutInProgress2(false) && getCallStatusCode(false) != 0);
    }

    @Override
    public String getJoinMeetingUrl() {
        // Returns null until the SDK is ready or while no active meeting item exists.
        if (!meetingConfig.isSdkReady())
            return null;

        MeetingInfoProtos.MeetingInfoProto meetingItem = PTApp.getInstance().getActiveMeetingItem();
        return meetingItem != null ?
                meetingItem.getJoinMeetingUrl() :
                null;
    }

    @Override
    public boolean tryGetMicrophone() {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return false;
        }
        ConfUI confUI = ConfUI.getInstance();
        return confUI.tryRetrieveMicrophone();
    }

    /**
     * Code 15 is the same conference status code that onConfStatusCode maps to
     * MEETING_STATUS_DISCONNECTING.
     */
    public static boolean isDisconnectCode(int status) {
        return status == 15;
    }

    @Override
    public void onCallMeStatusChanged(int error) {
        this.dispatchCallStatus(error);
    }

    @Override
    public void onCallOutStatusChanged(int error) {
        this.dispatchCallStatus(error);
    }

    /**
     * Shared by call-me and call-out status changes; a code of 0 is never forwarded, and any
     * non-zero code reaches each CallStatusListener.
     */
    private void dispatchCallStatus(int error) {
        if (error == 0) {
            return;
        }
        IListener[] array = callStatusListeners.b();
        if (array != null) {
            for (IListener listener : array) {
                ((CallStatusListener) listener).onCallStatus(error);
            }
        }
    }

    /**
     * Returns 0 outside a running meeting. The connected path reads the call-me status from the
     * conference status object, or 0 when that object is missing; the other path reads the
     * call-out status from PTApp.
     */
    private int getCallStatusCode(boolean connected) {
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING) {
            return 0;
        }
        if (connected) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmConfStatus confStatus = confMgr.getConfStatusObj();
            return confStatus != null ? confStatus
                    .getCallMeStatus() : 0;
        } else {
            PTApp ptApp = PTApp.getInstance();
            return ptApp.getCallOutStatus();
        }
    }

    /**
     * Converts a failure state into the reason code sent to status listeners, and passes result
     * through as the third argument. For example, state 10 reports reason 21, state 1 changes
     * nothing, and an unlisted state such as 99 reports reason 100.
     */
    @Override
    public void onConfFail(int state, int result) {
        int tFailReason;
        switch (state) {
            case 1:
                return;
            case 10:
                tFailReason = 21;
                break;
            case 29:
                tFailReason = 20;
                break;
            case 6:
                tFailReason = 4;
                break;
            case 7:
                tFailReason = 15;
                break;
            case 13:
                tFailReason = 10;
                break;
            case 14:
                tFailReason = 5;
                break;
            case 15:
                tFailReason = 6;
                break;
            case 16:
                tFailReason = 11;
                break;
            case 17:
                tFailReason = 8;
                break;
            case 18:
                tFailReason = 9;
                break;
            case 20:
                tFailReason = 13;
                break;
            case 21:
                tFailReason = 14;
                break;
            case 22:
                tFailReason = 7;
                break;
            case 23:
                tFailReason = 12;
                break;
            case 24:
                tFailReason = 16;
                break;
            case 25:
                tFailReason = 17;
                break;
            case 26:
                tFailReason = 18;
                break;
            case 27:
                tFailReason = 19;
                break;
            default:
                tFailReason = 100;
                break;
        }
        // Because setMeetingStatus drops repeats, a second failure while the status is already
        // FAILED does not notify listeners again.
        setMeetingStatus(MeetingStatus.MEETING_STATUS_FAILED, tFailReason, result);
    }

    /**
     * Setting the same status again does nothing, even when start or param differ.
     */
    private void setMeetingStatus(MeetingStatus newStatus, int start, int param) {
        if (newStatus == meetingStatus) {
            return;
        }

        if (newStatus != null && meetingStatus != null) {
            ZMLog.a(TAG, "notifyMeetingStatus: old status=" + meetingStatus + " new status" + newStatus, new Object[0]);
        }
        // The field changes at once, but listeners run later on the render handler, so a
        // getMeetingStatus call made before they run already sees the new value.
        meetingStatus = newStatus;
        MeetingStatus status = MeetingStatus.MEETING_STATUS_INMEETING;

        // Each listener receives the status and both integers captured at call time, not the
        // field's value when the posted task runs.
        RenderHandler.getHandler().post(new Runnable() {
            @Override
            public void run()
            {
                IListener[] array = meetingStatusListeners.b();
                if (array != null) {
                    for (IListener listener : array) {
                        ((MeetingStatusListener)listener).onMeetingStatusChanged(newStatus, start, param);
                    }
                }
            }
        });
    }

    /**
     * Failures raised by app events always pass 4 as the second argument and the reason as the
     * third.
     */
    private void setMeetingStatusFailed(MeetingStatus tStatus, int tFailReason) {
        setMeetingStatus(tStatus, 4, tFailReason);
    }

    /**
     * Maps a user type to the stype value sent in start URIs: 0 to 99, 1 to 100, 2 to 0, 3 to 2, 4
     * to 101, and any other value, -1 included, to 102.
     */
    public static int mapUserTypeCode(int userType) {
        switch (userType) {
            case 0:
                return 99;

            case 1:
                return 100;

            case 2:
                return 0;

            case 3:
                return 2;
            case 4:
                return 101;
        }
        return 102;
    }

    private void onJoinPasswordValidated(boolean confirm, boolean cancle) {
        // The status moves to waiting-for-host only when both flags are true; every other
        // combination leaves it unchanged.
        if (confirm
                && cancle) {
            setMeetingStatus(MeetingStatus.MEETING_STATUS_WAITINGFORHOST,0, 0);
        }
    }

    /**
     * Unlisted codes pass the current status back in, which setMeetingStatus then ignores. The
     * connecting flag is set only here and cleared by resetCallState, which status 0 (the
     * conference is gone) runs.
     */
    private boolean onConfStatusCode(int status) {
        MeetingStatus confMeetingStatus = meetingStatus;
        switch (status) {
            case 0:
                // Returns right away because resetCallState has already set IDLE and notified
                // listeners.
                resetCallState();
                return true;
            // Codes 2, 5 and 10 all mean connecting and also raise the connecting flag.
            case 2:
            case 5:
            case 10:
                confMeetingStatus = MeetingStatus.MEETING_STATUS_CONNECTING;
                connecting = true;
                break;
            case 22:
                confMeetingStatus = MeetingStatus.MEETING_STATUS_RECONNECTING;
                break;
            case 15:
                confMeetingStatus = MeetingStatus.MEETING_STATUS_DISCONNECTING;
                break;
            case 17:
                confMeetingStatus = MeetingStatus.MEETING_STATUS_WEBINAR_PROMOTE;
                break;
            case 18:
                confMeetingStatus = MeetingStatus.MEETING_STATUS_WEBINAR_DEPROMOTE;
                break;
        }
        setMeetingStatus(confMeetingStatus, 0, 0);
        return true;
    }

    private boolean updateCallFlags(int status) {
        boolean bSetNewState = false;
        // Code 39 moves straight into the meeting, or into the waiting room when that is enabled,
        // without touching callStatusFlags; bSetNewState stays false, so the mask check below is
        // skipped.
        if (status == 39) {
            MeetingStatus confMeetingStatus = null;

            if (WaitingRoomUtil.isWaitingRoomEnabled()) {
                confMeetingStatus = MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM;
            } else {
                confMeetingStatus = MeetingStatus.MEETING_STATUS_INMEETING;
            }
            setMeetingStatus(confMeetingStatus, 0, 0);
        } else {
            // Codes arrive one at a time and can repeat. For example, 8, 62 and 6 build 1|2|4 = 7,
            // a second 8 leaves it at 7, and a later 5 completes 15.
            switch (status) {
                case 8:
                    callStatusFlags |= CALL_ME_MASK_ONE;
                    bSetNewState = true;
                    break;
                case 62:
                    callStatusFlags |= CALL_ME_MASK_TWO;
                    bSetNewState = true;
                    break;
                case 6:
                    callStatusFlags |= CALL_ME_MASK_THREE;
                    bSetNewState = true;
                    break;
                case 5:
                    callStatusFlags |= CALL_ME_MASK_FOUR;
                    bSetNewState = true;
                    break;
            }
        }
        // once all four events have been seen, the meeting is entered
        if (bSetNewState
                && callStatusFlags
                == (CALL_ME_MASK_ONE | CALL_ME_MASK_TWO
                | CALL_ME_MASK_THREE | CALL_ME_MASK_FOUR)) {
            MeetingStatus confMeetingStatus = null;
            if (WaitingRoomUtil.isWaitingRoomEnabled()) {
                confMeetingStatus = MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM;
            } else {
                confMeetingStatus = MeetingStatus.MEETING_STATUS_INMEETING;
            }
            // Flags are cleared before the status changes, so the next run of four codes starts
            // from 0.
            callStatusFlags = 0;
            setMeetingStatus(confMeetingStatus, 0, 0);
        }

        return true;
    }

    public static String getZoomScheme(Context context) {
        // Falls back to a built-in scheme when the string resource is empty.
        String scheme = context.getString(R.string.zm_zoom_scheme);
        if (StringUtil.isEmptyOrNull(scheme))
            scheme = "zoomus";
        return scheme;
    }

    public static void appendParam(String arg, String paramValue, StringBuilder sUri) {
        // A blank value adds neither the key nor the value, so optional parameters leave no trace
        // in the URI.
        if (!StringUtil.isBlank(paramValue)) {
            sUri.append(arg);
            sUri.append(paramValue);
        }
    }

    public static void appendCommonParams(ApiUrls params, StringBuilder uri) {
        // The watermark flag depends only on PTApp and is added even when params is null; every
        // other option needs a non-null params.
        if (PTApp.getInstance().isSdkNeedWaterMark()) {
            uri.append("&show_water_mark=1");
        }
        if (params != null) {
            if (!StringUtil.isEmptyOrNull(params.participantId)) {
                uri.append("&participantid=");
                String pid = params.participantId;
                final int MAX_PID_LEN = 32;
                // Participant ids longer than 32 characters are cut to their first 32 before URL
                // encoding; a 40-character id loses its last 8.
                if (pid.length() > MAX_PID_LEN) {
                    pid = pid.substring(0, MAX_PID_LEN);
                }
                try {
                    uri.append(URLEncoder.encode(pid, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
            if (!StringUtil.isEmptyOrNull(params.customMeetingId)) {
                uri.append("&custom_meeting_id=");
                try {
                    uri.append(URLEncoder.encode(params.customMeetingId, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
            if (params.noDrivingMode) {
                uri.append("&no_driving_mode=1");
            }
            if (params.noInvite) {
                uri.append("&no_invite=1");
                // The no-invite choice is also passed to ao.a under the key sdk_no_invite, true or
                // false, on every call with non-null params.
                ao.a("sdk_no_invite", true);
            } else {
                ao.a("sdk_no_invite", false);
            }
            if (params.noMeetingEndMessage) {
                uri.append("&no_meeting_end_message=1");
            }
            if (params.noMeetingErrorMessage) {
                uri.append("&no_meeting_error_message=1");
            }
            if (params.noTitlebar) {
                uri.append("&no_titlebar=1");
            }
            // Hiding the bottom toolbar and keeping audio connected each add keep_voip=1, so
            // setting both writes that key twice.
            if (params.noBottomToolbar) {
                uri.append("&no_bottom_toolbar=1");
                uri.append("&keep_voip=1");
            }
            if (params.noDialInViaPhone) {
                uri.append("&no_dial_in_via_phone=1");
            }

            if (params.noWebinarRegisterDialog) {
                uri.append("&no_webinar_register_dialog=1");

            }
            if (params.noUnmuteDialog) {
                uri.append("&no_unmute_dialog=1");

            }
            if (params.noDialOutToPhone) {
                uri.append("&no_dial_out_to_phone=1");
            }
            if (params.noDisconnectAudio) {
                uri.append("&no_disconnect_audio=1");
                uri.append("&keep_voip=1");
            }
            if (params.noShare) {
                uri.append("&no_share=1");
            }

            // The view and invite option values are always written, including when they are 0.
            uri.append("&meeting_views_options=" + params.meetingViewsOptions);

            uri.append("&invite_options=" + params.inviteOptions);

            // Call-out sets bit 16. Call-me, bit 8, is read only from StartMeetingParams or
            // UserMeetingParams, so zc ranges from 0 to 24.
            int flag = 0;
            if (params.callOutFlag) {
                flag |= FLAG_CALL_OUT;
            }

            if (params instanceof StartMeetingParams) {
                StartMeetingParams startMeetingParams = (StartMeetingParams) params;
                if (!StringUtil.isEmptyOrNull(startMeetingParams.token)) {
                    uri.append("&tk=");
                    try {
                        uri.append(URLEncoder.encode(startMeetingParams.token, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                    }
                }
                if (startMeetingParams.callMeFlag) {
                    flag |= FLAG_CALL_ME;
                }
            } else if (params instanceof UserMeetingParams) {
                UserMeetingParams userMeetingParams = (UserMeetingParams) params;
                if (userMeetingParams.callMeFlag) {
                    flag |= FLAG_CALL_ME;
                }
            }
            uri.append("&zc=" + flag);
        }
    }

    public static void openMeetingUri(Context context, Uri uri) {
        // The customized UI is used only when PTApp enables it and ao.b reports the
        // sdk_use_customized_meeting_ui setting; in that case the URI goes to the mainboard as a
        // URL action instead of starting an activity.
        if (PTApp.getInstance().isSdkEnableCustomizedUI() && ao.b(
                "sdk_use_customized_meeting_ui", false)) {
            AppContext.getCurrentContext().setCustomizedUi(true);
            Mainboard.getMainboard().notifyUrlAction(uri.toString());
        } else {
            Intent intent = new Intent(context, JoinByURLActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // The join activity always starts with FLAG_ACTIVITY_NEW_TASK, so any context can open
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    @Override
    public void configSdkDscp(int dscpVideo, int dscpAudio, boolean tagSharedAudio) {
        // Readiness here comes from the app context rather than meetingConfig, and the DSCP values
        // are silently dropped when it is not ready.
        if (AppContext.getCurrentContext().isSdkReady()) {
            PTApp.getInstance().configSdkDSCP(dscpVideo, dscpAudio, tagSharedAudio);
        }
    }
}
