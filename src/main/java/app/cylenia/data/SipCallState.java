/*
 * Mutable per-session container keyed by the ID passed to the constructor. That ID has no setter.
 * The join request, the boolean flags, the park parameters and the linked CallSession can each be
 * replaced through their setters. Nothing here synchronizes access or validates values.
 */
package app.cylenia.data;

import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.PBXJoinMeetingRequest;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import app.monitor.data.CallSession;

/**
 * SIP 通话内部状态容器：入会请求、状态标记、停车参数和会话关联信息。
 */
public final class SipCallState {

    /**
     * All fields are public, so the setters are not the only way to change them.
     */
    public PBXJoinMeetingRequest joinRequest;
    public boolean audioMuted;
    public boolean videoMuted;
    public boolean screenSharing;
    public boolean recording;
    public boolean rejoining;
    public boolean meetingJoined;
    public CmmCallParkParamBean parkParams;
    public boolean autoAnswer;
    public CallSession meetingInfo;
    public String sessionId;

    /**
     * Only the session ID is set at construction; the flags start false and the references start
     * null.
     */
    public SipCallState(String sid) {
        this.sessionId = sid;
    }

    public final PBXJoinMeetingRequest getJoinRequest() {
        return joinRequest;
    }

    public final void setJoinRequest(PBXJoinMeetingRequest r) {
        joinRequest = r;
    }

    public final boolean isAudioMuted() {
        return audioMuted;
    }

    public final void setAudioMuted(boolean v) {
        audioMuted = v;
    }

    public final boolean isVideoMuted() {
        return videoMuted;
    }

    public final void setVideoMuted(boolean v) {
        videoMuted = v;
    }

    public final boolean isScreenSharing() {
        return screenSharing;
    }

    public final void setScreenSharing(boolean v) {
        screenSharing = v;
    }

    public final boolean isRecording() {
        return recording;
    }

    public final void setRecording(boolean v) {
        recording = v;
    }

    public final boolean isRejoining() {
        return rejoining;
    }

    public final void setRejoining(boolean v) {
        rejoining = v;
    }

    public final boolean isMeetingJoined() {
        return meetingJoined;
    }

    public final void setMeetingJoined(boolean v) {
        meetingJoined = v;
    }

    public final boolean isAutoAnswer() {
        return autoAnswer;
    }

    public final void setAutoAnswer(boolean v) {
        autoAnswer = v;
    }

    public final String getSessionId() {
        return sessionId;
    }

    @Nullable
    public final CmmCallParkParamBean getParkParams() {
        return parkParams;
    }

    public final void setParkParams(@Nullable CmmCallParkParamBean p) {
        parkParams = p;
    }

    @Nullable
    public final CallSession getMeetingInfo() {
        // Null until setMeetingInfo supplies a session.
        return meetingInfo;
    }

    public final void setMeetingInfo(@Nullable CallSession s) {
        meetingInfo = s;
    }
}
