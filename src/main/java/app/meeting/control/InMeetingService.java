/*
 * Declares what the app can read from and do in the joined meeting: the local user, meeting facts,
 * role and setting changes, and per-feature controllers. MeetingConfig hands out its
 * InMeetingManager under this type. That field stays null until the SDK's first successful
 * initialization. Commands report through a MobileRTCSDKError or a boolean, and no method declares
 * a checked exception.
 */
package app.meeting.control;

import android.app.Activity;

import com.belrozo.videobox.util.E2EMeetingExternalSessionKey;

import java.util.List;
import java.util.Map;

import us.zoom.sdk.EnumComponentType;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.MobileRTCSDKError;

/**
 * Queries and commands in the joined meeting (InMeetingManager).
 */
public interface InMeetingService {
    /**
     * Two separate ids for the local user. The interface does not relate them.
     */
    long getMyAttendeeId();
    long getMyNodeId();
    InMeetingUserInfo getMyUserInfo();
    int getAttendeeCount();
    List<Long> getAttendeeIDList();
    boolean isHost();
    /**
     * The key is read as raw bytes. setE2EKeys takes one session key per component type plus a
     * user-verification flag.
     */
    byte[] getE2EKey();
    boolean setE2EKeys(Map<EnumComponentType, E2EMeetingExternalSessionKey> keys, boolean verifyByUser);
    /**
     * The status is asked per component type and per direction, chosen by sending, and comes back
     * as an int.
     */
    int querySessionNetworkStatus(EnumComponentType type, boolean sending);
    boolean isUserHost(long userId);
    boolean isExternalMeeting();
    boolean isInternalMeeting();
    boolean isWebinarMeeting();
    boolean isMeetingConnected();
    String getMeetingTopic();
    String getMeetingId();
    long getConfNumber();
    long getActiveSharerId();
    boolean isLaunchedFromExternal();
    String getMeetingPassword();
    String getInviteEmailContent();
    String getInviteEmailSubject();
    boolean isParticipantRenameAllowed();
    void openQAActivity(Activity fromActivity, int requestCode);
    void openParticipantList(Activity fromActivity, int requestCode);
    boolean isConfLocked();
    boolean canUnmuteSelf();
    MobileRTCSDKError setPlayChimeOn(boolean playOn);
    MobileRTCSDKError setMeetingTopic(String topic);
    MobileRTCSDKError makeHost(long userId);
    MobileRTCSDKError makeCoHost(long userId);
    MobileRTCSDKError revokeCoHost(long userId);
    boolean canBeCoHost(long userId);
    boolean isMyself(long userId);
    MobileRTCSDKError expelUser(long userId);
    MobileRTCSDKError renameUser(String newName, long userId);
    InMeetingUserInfo getUserInfoById(long userId);
    MobileRTCSDKError raiseHand();
    MobileRTCSDKError lowerHand();
    MobileRTCSDKError lowerAttendeeHand(long userId);
    /**
     * canClaimHost lets a caller test before claimHost, which takes the host key and answers with
     * a boolean.
     */
    boolean canClaimHost();
    boolean claimHost(String hostKey);
    MobileRTCSDKError requestRecording();
    MobileRTCSDKError setMuteOnEntry(boolean mute);
    MobileRTCSDKError setUnmuteAllowed(boolean allowUnmute);
    MobileRTCSDKError setMeetingLock(boolean lock);
    String getJoinMeetingUrl();
    /**
     * Controllers are typed partly by SDK interfaces and partly by the app's own types, such as
     * VideoController.
     */
    InMeetingChatController getChatController();
    InMeetingRemoteController getRemoteController();
    InMeetingAnnotationController getAnnotationController();
    InMeetingAudioController getAudioController();
    VideoController getVideoController();
    PollController getPollController();
    RecordController getRecordController();
    ShareController getShareController();
    InMeetingLiveStreamController getLiveStreamController();
    RoomController getRoomController();
    FeedbackController getFeedbackController();
    SettingController getSettingController();
    void leaveConference(boolean end);
    /**
     * A listener added through addListener2 is removed through removeListener.
     */
    void addListener2(InMeetingServiceListener listener);
    void removeListener(InMeetingServiceListener listener);
    boolean isPlayChimeOn();
}
