// Stand-in for the meeting engine's view of the joined meeting's fixed data.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;

/**
 * Answers questions about the joined meeting from the meeting record that ConfMgr holds, the
 * signed-in profile from PTApp, and a few fields of its own, and many feature checks return fixed
 * values. For example, passcode "123" with label "Passcode" gives the join URL, a newline, then
 * "Passcode: 123". An empty passcode gives the URL alone. The country code is kept only in memory
 * for this object, and the option bits are never set, so they stay zero.
 */
public class CmmConfContext {
    private final ConfMgr conf;
    private final SDKConfContext sdkContext = new SDKConfContext();
    private final android.os.Bundle appContextParams = new android.os.Bundle();
    private String savedCountryCode;
    /** Conference option bits: 1 = the user muted himself before. */
    private long confOption;

    CmmConfContext(ConfMgr conf) {
        this.conf = conf;
    }

    public MeetingInfoProtos.MeetingInfoProto getMeetingItem() { return conf.meeting; }
    public SDKConfContext getSDKConfContext() { return sdkContext; }
    /** Extend meeting type 2 is a webinar. */
    public boolean isWebinar() { return conf.meeting.getExtendMeetingType() == 2; }
    public boolean isExternalMeeting() { return false; }
    public boolean isInternalMeeting() { return true; }
    public String getMeetingId() { return conf.meeting.getId(); }
    public long getConfNumber() { return conf.meeting.getMeetingNumber(); }
    public int getLaunchReason() { return conf.launchReason; }
    public String getRawMeetingPassword() { return conf.meeting.getPassword(); }
    public boolean canUpgradeThisFreeMeeting() { return false; }
    public String getUpgradeUrl() { return ""; }
    public boolean isSupportConfidentialWaterMarker() { return true; }
    /** The confidential watermark names the viewer. */
    public String getConfidentialWaterMarker() {
        CmmUser me = conf.getMyself();
        return me == null ? "" : me.getScreenName();
    }

    /** Whether the signed-in user is the meeting's scheduled host. */
    public boolean getOrginalHost() {
        PTUserProfile me = PTApp.getInstance().getCurrentUserProfile();
        return me != null && me.getUserID().equals(conf.meeting.getMeetingHostID());
    }

    /** The options the app joined with (e.g. "no_dial_out_to_phone"). */
    public android.os.Bundle getAppContextParams() { return appContextParams; }
    public boolean isPTLogin() { return PTApp.getInstance().getCurrentUserProfile() != null; }
    /** A 1:1 call rather than a meeting. */
    public boolean isCall() { return false; }
    public boolean isShareOnlyMeeting() { return false; }
    public boolean isAudioOnlyMeeting() { return false; }
    public boolean inSilentMode() { return false; }
    public boolean amIGuest() { return false; }
    public boolean isFeedbackEnable() { return false; }
    public boolean isHighlightGuestFeatureEnabled() { return false; }
    public boolean notSupportVoIP() { return conf.meeting.getVoipOff(); }
    public boolean notSupportTelephony() { return conf.meeting.getTelephonyOff(); }
    public boolean isSupportCallIn() { return !conf.meeting.getTelephonyOff(); }
    public boolean isAttendeeTollFreeCallOutEnabled() { return false; }
    public boolean isChatOff() { return false; }
    public boolean isPrivateChatOFF() { return false; }
    /** Q&A is a webinar feature. */
    public boolean isQANDAOFF() { return !isWebinar(); }
    public boolean isAnnoationOff() { return false; }
    public boolean isScreenShareDisabled() { return false; }
    public boolean isShareDesktopDisabled() { return false; }
    public boolean isDirectShareClient() { return false; }
    public boolean isInVideoCompanionMode() { return false; }
    public boolean isMMRSupportWaitingRoomMsg() { return true; }
    public boolean supportPutUserinWaitingListUponEntryFeature() { return conf.meeting.getIsEnableWaitingRoom(); }
    public boolean isPracticeSessionFeatureOn() { return false; }
    public boolean needShowPresenterNameToWaterMark() { return false; }
    public int getDisableRecvVideoReason() { return 0; }
    public int getDisableSendVideoReason() { return 0; }
    /** 1 ECB, 2 GCM: the stand-in's meetings are GCM encrypted. */
    public int getConfEncryptionAlg() { return 2; }
    public long getConfOption() { return confOption; }
    public boolean getOldMuteMyselfFlag(long option) { return (option & 1) != 0; }
    public int getParticipantLimit() { return 100; }
    public String getLiveStreamViewUrl() { return ""; }
    public String getSavedCountryCode() { return savedCountryCode; }
    public void saveCountryCodeToLocal(String countryCode) { savedCountryCode = countryCode; }
    public com.belrozo.videobox.ptapp.MeetingInfoProtos.UserPhoneInfoList getUserPhoneInfos() { return null; }
    public boolean needPromptStartRecordingDisclaimer() { return false; }
    public CustomizeInfo getStartRecordingDisclaimer() { return null; }
    public LeaveReasonErrorDesc getLeaveReasonErrorDesc() { return new LeaveReasonErrorDesc(conf.leaveReason); }

    /** The invite text: the join link, then the passcode under the given label. */
    public String getJoinMeetingUrlForInviteCopy(String passcodeLabel) {
        String url = conf.meeting.getJoinMeetingUrl();
        String password = conf.meeting.getPassword();
        return password.isEmpty() ? url : url + "\n" + passcodeLabel + ": " + password;
    }
    public boolean isClosedCaptionOn() { return false; }
}
