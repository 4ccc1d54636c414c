// Stand-in for the meeting engine's per-meeting UI flags (a fresh set for each meeting).
package com.belrozo.videobox.confapp.meeting.confhelper;

public class ConfDataHelper {
    private boolean autoCalledOrCanceledCall;
    private boolean needHandleCallOutStatusChangedInMeeting;
    private boolean showMyVideoInGalleryView = true;

    public boolean ismIsAutoCalledOrCanceledCall() { return autoCalledOrCanceledCall; }
    public void setmIsAutoCalledOrCanceledCall(boolean value) { autoCalledOrCanceledCall = value; }
    public boolean ismIsNeedHandleCallOutStatusChangedInMeeting() { return needHandleCallOutStatusChangedInMeeting; }
    public void setmIsNeedHandleCallOutStatusChangedInMeeting(boolean value) { needHandleCallOutStatusChangedInMeeting = value; }
    public boolean ismIsShowMyVideoInGalleryView() { return showMyVideoInGalleryView; }
    public void setmIsShowMyVideoInGalleryView(boolean value) { showMyVideoInGalleryView = value; }
}
