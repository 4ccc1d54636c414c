// Stand-in for the meeting engine's view of the joined meeting's fixed data.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;

public class CmmConfContext {
    private final ConfMgr conf;
    private final SDKConfContext sdkContext = new SDKConfContext();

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
}
