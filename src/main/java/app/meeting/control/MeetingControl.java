/*
 * Extends MeetingService with the listener registration, call-out, audio, host and status queries
 * an implementation must supply, and fills in MeetingService's two entry points as defaults. Both
 * defaults turn the app's option object into StartMeetingParams through toLinkOptions and then
 * hand off to abstract methods. joinMeeting first repacks its params into JoinParams, so an
 * implementer only writes the lower-level startMeeting and joinMeetingWithParams.
 */
package app.meeting.control;

import android.content.Context;

import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.MeetingStatus;

/**
 * The meeting service of the SDK (MeetingManager). The MeetingService forms the app calls
 * (options and params) are carried out by its start and join with the link options.
 */
public interface MeetingControl extends MeetingService {
    void addMeetingStatusListener(MeetingStatusListener listener);

    void removeMeetingStatusListener(MeetingStatusListener listener);

    void addCallStatusListener(CallStatusListener listener);

    void removeCallStatusListener(CallStatusListener listener);

    void startIntegrationActivity(Context context);

    void endOrLeaveMeeting(boolean end);

    void notifyMeetingEnded(Context context);

    boolean isH323Enabled();

    boolean isHost();

    MeetingStatus getMeetingStatus();

    void resumeAudio2();

    void resetCallState();

    String getActiveCallId2();

    long getActiveMeetingNo2();

    boolean isConfLocked();

    void pauseAudio2();

    boolean supportsCallOut();

    boolean handleZoomWebUrl2(String url);

    InviteRoomSystemHelper getInviteRoomHelper();

    int startMeetingWithLogin(Context context, StartParams startParams, ApiUrls apiUrls);

    int startMeeting(Context context, ApiUrls apiUrls);

    int joinMeetingWithParams(Context context, JoinParams joinParams, StartMeetingParams params);

    boolean hangUpOrCancelCallOut(boolean connected);

    boolean inviteCallOutUser2(String phoneNumber, String voipName, boolean connected);

    boolean isCallInProgress();

    String getJoinMeetingUrl();

    boolean tryGetMicrophone();

    void configSdkDscp(int dscpVideo, int dscpAudio, boolean tagSharedAudio);

    /**
     * Maps the options to StartMeetingParams. Because that class extends ApiUrls, the call
     * resolves to the abstract startMeeting(Context, ApiUrls) overload rather than back into this
     * method.
     */
    @Override
    default int startMeeting(Context context, StartMeetingOptions options) {
        return startMeeting(context, toLinkOptions(options));
    }

    /**
     * Copies four fields into a fresh JoinParams: meeting number, vanity id and password, with
     * displayName becoming userName. The options travel separately as StartMeetingParams.
     */
    @Override
    default int joinMeeting(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        JoinParams join = new JoinParams();
        join.meetingNo = params.meetingNo;
        join.vanityId = params.vanityId;
        join.userName = params.displayName;
        join.password = params.password;
        return joinMeetingWithParams(context, join, toLinkOptions(options));
    }

    /** The meeting-view bit that hides the meeting number and password. */
    int MEETING_VIEW_NO_INFO = 64;

    /**
     * Only screenShareEnabled and showMeetingInfo reach the result. With sharing on and info
     * hidden, noShare is false and meetingViewsOptions is 64. The MeetingOptions defaults give
     * false and 0.
     */
    static StartMeetingParams toLinkOptions(MeetingOptions options) {
        StartMeetingParams params = new StartMeetingParams();
        params.noShare = !options.screenShareEnabled;
        params.meetingViewsOptions = options.showMeetingInfo ? 0 : MEETING_VIEW_NO_INFO;
        return params;
    }
}
