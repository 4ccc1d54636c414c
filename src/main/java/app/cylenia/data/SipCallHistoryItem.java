/*
 * One entry of the SIP call history: raw record fields plus lazily filled caches used for display.
 * resolveCallerNumber picks the number to show, and getDisplayName, refreshRecordPath and
 * getFormattedNumber all build on it. recordPathCache records whether a CallerNameResolver lookup
 * has run. It is null before any lookup and an empty string after a lookup that found nothing.
 * clearRecordPath resets it so the next refresh queries again. Helper methods turn the numeric
 * callType, ownerLevel and callResult codes into booleans.
 */
package app.cylenia.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.server.CmmSIPRecordingItemBean;

import app.SipHelper;
import app.sip.CallerNameResolver;
import app.sip.SipCallItemInfo;
import app.util.MonitorUtil;

/**
 * SIP 通话历史记录项。
 */
public final class SipCallHistoryItem implements SipCallItemInfo {

    /** 记录 ID */
    public String id;
    /** 来电 or 去电 */
    public boolean inBound;
    /** 呼叫类型 */
    public int callType;

    /** 发起者扩展 ID */
    public String fromExtensionId;
    /** 发起者名称 */
    public String fromUserName;
    /** 接听者扩展 ID */
    public String toExtensionId;
    /** 接听者名称 */
    public String toUserName;

    /** 代接目标扩展 ID */
    public String interceptExtensionId;
    /** 代接目标名称 */
    public String interceptUserName;

    /** Owner 扩展 ID */
    public String ownerExtensionId;
    /** Owner 名称 */
    public String ownerName;
    /** Owner 等级 */
    public int ownerLevel;

    /** 通话时间戳 */
    public long createTime;
    /** 通话结果码 */
    public int callResult;
    /**
     * These plain record fields are set through public setters or directly; direction and the
     * recording file, URL and ID have only private getters.
     */
    public int direction;
    public String memo;
    public String recordingFile;
    public String recordingUrl;
    /** 录音元数据（Bean） */
    public CmmSIPRecordingItemBean recordingBean;
    /** 是否有录音元数据 */
    public boolean hasRecordingBean;
    public boolean isNew;
    public boolean voicemail;
    /** 会议类型通话时优先使用的号码 */
    public String meetingName;
    public String recordingId;
    public String recordPath;
    /** 缓存的显示名 */
    public String cachedDisplayName;
    /** 格式化后的号码缓存 */
    public String formattedNumber;
    /** 名称查询结果缓存，null 表示尚未查询 */
    public String recordPathCache;
    /** 去电时使用的号码 */
    public String cachedExtension;
    /** 来电时使用的号码 */
    public String fallbackName;
    public boolean videoCall;
    public com.belrozo.videobox.sip.server.h sessionData;
    public int recordState;
    /** Caller 显示信息 */
    public SipCallExtraInfo callerInfo;

    public final String getInterceptExtensionId() {
        return interceptExtensionId;
    }

    public final void setInterceptExtensionId(String id) {
        interceptExtensionId = id;
    }

    public final String getInterceptUserName() {
        return interceptUserName;
    }

    public final void setInterceptUserName(String v) {
        this.interceptUserName = v;
    }

    public final String getFromExtensionId() {
        return fromExtensionId;
    }

    public final void setFromExtensionId(String id) {
        fromExtensionId = id;
    }

    public final int getRecordState() {
        return recordState;
    }

    public final void setRecordState(int state) {
        this.recordState = state;
    }

    @SuppressWarnings("unused")
    private int getCallResult() {
        return callResult;
    }

    public final void setCallResult(int v) {
        this.callResult = v;
    }

    @SuppressWarnings("unused")
    private String getFromUserName() {
        return fromUserName;
    }

    @Override
    public final String getId() {
        return id;
    }

    public final void setId(String v) {
        this.id = v;
    }

    public final String getFallbackName() {
        return fallbackName;
    }

    public final void setFallbackName(String v) {
        this.fallbackName = v;
    }

    @SuppressWarnings("unused")
    private int getDirection() {
        return direction;
    }

    private void setDirection(int v) {
        this.direction = v;
    }

    public final String getRecordPath() {
        return recordPath;
    }

    private void setRecordPath(String v) {
        this.recordPath = v;
    }

    @Nullable
    public final String getMeetingName() {
        return meetingName;
    }

    public final void setMeetingName(@Nullable String v) {
        this.meetingName = v;
    }

    public final String getToExtensionId() {
        return toExtensionId;
    }

    @SuppressWarnings("unused")
    private String getToUserName() {
        return toUserName;
    }

    public final void setToUserName(@Nullable String v) {
        this.toUserName = v;
    }

    public final boolean isInBound() {
        return inBound;
    }

    public final void setInBound(boolean v) {
        this.inBound = v;
    }

    public final void setOwnerLevel(int v) {
        this.ownerLevel = v;
    }

    public final void setOwnerNameValue(@Nullable String v) {
        this.ownerName = v;
    }

    @SuppressWarnings("unused")
    private String getRecordingFile() {
        return recordingFile;
    }

    public final void setRecordingFile(String v) {
        this.recordingFile = v;
    }

    @SuppressWarnings("unused")
    private String getRecordingUrl() {
        return recordingUrl;
    }

    public final void setRecordingUrl(String v) {
        this.recordingUrl = v;
    }

    @SuppressWarnings("unused")
    private String getRecordingId() {
        return recordingId;
    }

    public final void setRecordingId(String v) {
        this.recordingId = v;
    }

    public final boolean hasDownloadableRecording() {
        // With no bean, or with hasRecordingBean false, this returns true; otherwise the result
        // comes from the bean's b().
        if (!hasRecordingBean || recordingBean == null) {
            return true;
        }
        return recordingBean.b();
    }

    public final boolean hasPlayableRecording() {
        // Same fallback as hasDownloadableRecording, but reads d(); canPlayRecording below has the
        // identical body.
        if (!hasRecordingBean || recordingBean == null) {
            return true;
        }
        return recordingBean.d();
    }

    public final boolean hasCallerInfo() {
        // Requires a non-empty caller number, not merely a non-null callerInfo.
        if (callerInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(callerInfo.getCallerNumber());
    }

    public final String getMemo() {
        return memo;
    }

    public final void setMemo(String v) {
        this.memo = v;
    }

    public final com.belrozo.videobox.sip.server.h getSessionData() {
        return sessionData;
    }

    public final void setSessionData(@Nullable com.belrozo.videobox.sip.server.h obj) {
        this.sessionData = obj;
    }

    public final void setToExtensionId(@Nullable String id) {
        toExtensionId = id;
    }

    @SuppressWarnings("unused")
    private int getOwnerLevel() {
        return ownerLevel;
    }

    public final void setOwnerExtensionIdValue(@Nullable String id) {
        ownerExtensionId = id;
    }

    public final String getCachedExtension() {
        return cachedExtension;
    }

    public final void setCachedExtension(@Nullable String id) {
        cachedExtension = id;
    }

    public final void setFromUserName(@Nullable String v) {
        this.fromUserName = v;
    }

    @SuppressWarnings("unused")
    private int getCallType() {
        return callType;
    }

    public final void setCallType(int v) {
        this.callType = v;
    }

    private void setCachedDisplayName(@Nullable String v) {
        cachedDisplayName = v;
    }

    /** 会议类型通话优先取 meetingName，为空时按来电 / 去电取号码 */
    public final String resolveCallerNumber() {
        String name;
        // For example, a meeting call with an empty meetingName that is inbound with fallbackName
        // "1001" returns "1001". A non-meeting outbound call returns cachedExtension even if
        // meetingName is set.
        if (this.isMeetingCall()) {
            name = this.meetingName;
        } else {
            name = null;
        }
        if (TextUtils.isEmpty(name)) {
            name = inBound ? this.fallbackName : this.cachedExtension;
        }
        return name;
    }

    public final String getDisplayName() {
        // Queries the resolver only while no refresh has stored a result. Once recordPathCache is
        // non-null, this method relies on cachedDisplayName instead. The second lookup argument is
        // true here and false in refreshRecordPath.
        if (recordPathCache == null) {
            String address = CallerNameResolver.getInstance().lookupName(resolveCallerNumber(), true);
            // An empty lookup result or an unchanged name leaves cachedDisplayName as it is.
            if (!TextUtils.isEmpty(address) && !MonitorUtil.isSameString(cachedDisplayName, address)) {
                cachedDisplayName = address;
            }
        }
        // Fallback order is the resolver result, then ownerName for meeting calls, then
        // fromUserName for inbound or toUserName for outbound calls. Whichever value wins is
        // stored for later calls.
        if (TextUtils.isEmpty(cachedDisplayName) && isMeetingCall()) {
            cachedDisplayName = ownerName;
        }
        if (TextUtils.isEmpty(cachedDisplayName)) {
            cachedDisplayName = inBound ? fromUserName : toUserName;
        }
        return cachedDisplayName;
    }

    // --------------------------------------------------------
    // 便捷查询方法
    // --------------------------------------------------------

    private boolean canPlayRecording() {
        if (!hasRecordingBean || recordingBean == null) {
            return true;
        }
        return recordingBean.d();
    }

    private boolean canDownloadRecording() {
        if (!hasRecordingBean || recordingBean == null) {
            return true;
        }
        // Reads c(), whereas hasDownloadableRecording reads b().
        return recordingBean.c();
    }

    @Override
    public final long getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(long v) {
        this.createTime = v;
    }

    public final boolean isPersonalCall() {
        // Both conditions are required. For example, callType 1 with ownerLevel 2 is not personal;
        // that owner level counts as shared in isSharedOwner.
        return callType == 1 && ownerLevel == 1;
    }

    public final boolean isMeetingCall() {
        return callType == 3;
    }

    @Override
    public final boolean isVideoCall() {
        return videoCall;
    }

    @SuppressWarnings("unused")
    public final void setVideoCall(boolean v) {
        this.videoCall = v;
    }

    @SuppressWarnings("unused")
    private boolean isVoicemail() {
        return voicemail;
    }

    public final void setVoicemail(boolean v) {
        this.voicemail = v;
    }

    /** 查询一次名称缓存；名称有变化时返回 true */
    public final boolean refreshRecordPath() {
        // Runs at most once per cache state; later calls return false without querying until
        // clearRecordPath sets the cache back to null.
        if (recordPathCache == null) {
            recordPathCache = CallerNameResolver.getInstance().lookupName(resolveCallerNumber(), false);
            if (!TextUtils.isEmpty(recordPathCache)) {
                if (!MonitorUtil.isSameString(cachedDisplayName, recordPathCache)) {
                    // Returns true only when a non-empty name differs from the current display
                    // name.
                    cachedDisplayName = recordPathCache;
                    return true;
                }
            } else if (recordPathCache == null) {
                // Storing "" marks the lookup as done, so later calls here and in getDisplayName
                // do not query again.
                recordPathCache = "";
            }
        }
        return false;
    }

    public final void clearRecordPath() {
        // The next refreshRecordPath or getDisplayName call will query the resolver again.
        recordPathCache = null;
    }

    public final boolean hasRecordPathCache() {
        return recordPathCache != null;
    }

    @Nullable
    public final CmmSIPRecordingItemBean getRecordingBean() {
        return recordingBean;
    }

    public final void setRecordingBean(@Nullable CmmSIPRecordingItemBean v) {
        this.recordingBean = v;
    }

    @Nullable
    public final SipCallExtraInfo getCallerInfo() {
        return callerInfo;
    }

    public final void setCallerInfo(@Nullable SipCallExtraInfo v) {
        this.callerInfo = v;
    }

    public final boolean isMissedCall() {
        // Only result code 12 counts here, and only 14 in isRejectedCall; any other code matches
        // neither.
        return callResult == 12;
    }

    public final boolean isRejectedCall() {
        return callResult == 14;
    }

    public final boolean hasRecordingBean() {
        return hasRecordingBean;
    }

    public final void setHasRecordingBean(boolean v) {
        this.hasRecordingBean = v;
    }

    public final boolean isNew() {
        return isNew;
    }

    public final void setNew(boolean v) {
        this.isNew = v;
    }

    public final boolean isSharedOwner() {
        // Owner level 2 maps to shared and 7 to admin; level 1 is used only together with callType
        // 1 in isPersonalCall.
        return ownerLevel == 2;
    }

    public final boolean isAdminOwner() {
        return ownerLevel == 7;
    }

    @Nullable
    public final String getOwnerName() {
        return ownerName;
    }

    @Nullable
    public final String getOwnerExtensionId() {
        return ownerExtensionId;
    }

    @Nullable
    public final String getFormattedNumber() {
        // Formats and caches the number; an empty result leaves the cache empty, so the next call
        // formats again.
        if (TextUtils.isEmpty(formattedNumber)) {
            formattedNumber = SipHelper.SipNameFormatter.instance.formatPhoneNumber(resolveCallerNumber());
        }
        return formattedNumber;
    }

    @NonNull
    @Override
    public final String toString() {
        // Recording, memo, result and cache fields are left out of this string, and ownerLevel is
        // printed in quotes.
        return "CmmSIPCallHistoryItemBean{"
                + "id='" + id + '\''
                + ", isInBound=" + inBound
                + ", callType=" + callType
                + ", fromExtensionID='" + fromExtensionId + '\''
                + ", fromUserName='" + fromUserName + '\''
                + ", toExtensionID='" + toExtensionId + '\''
                + ", toUserName='" + toUserName + '\''
                + ", interceptExtensionID='" + interceptExtensionId + '\''
                + ", interceptUserName='" + interceptUserName + '\''
                + ", ownerExtensionID='" + ownerExtensionId + '\''
                + ", ownerName='" + ownerName + '\''
                + ", ownerLevel='" + ownerLevel + '\''
                + ", createTime=" + createTime
                + '}';
    }
}
