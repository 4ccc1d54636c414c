/*
 * Static wrappers over the SIP call API that PTApp exposes. Each method fetches the API on every
 * call and returns a neutral value (false, 0, null or nothing) when the API is absent, so callers
 * never null-check it themselves. Configuration methods reach their object through getCallConfig,
 * which is null whenever the API is missing. Several methods reject an empty call ID before
 * touching the API. Others first build a protobuf message from plain arguments and then pass it
 * on. No state is kept between calls.
 */
package app.cylenia.data;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.ISIPCallAPI;
import com.belrozo.videobox.sip.server.ISIPCallConfigration;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import app.util.MonitorUtil;

import us.zoom.androidlib.util.ZMLog;

/**
 * 通过静态方法访问 SIP 通话 API。
 */
public final class SipApi {

    /**
     * Tag used by every log message this class writes.
     */
    public static final String TAG = "CmmSIPAPI";

    /** 通知会议端打开 / 关闭音频 */
    public static boolean notifyMeetingAudio(boolean on) {
        ZMLog.e(TAG, "[notifyMeetingToTurnOnOffAudio]isOn:%b", on);
        // The API is looked up on each call rather than cached, so each wrapper reflects whether
        // the API is available right now.
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.e(on);
    }

    public static boolean isConfigOn() {
        // Returns false both when the configuration object is missing and when f() is false; a
        // caller cannot tell these two cases apart.
        ISIPCallConfigration c = getCallConfig();
        return c != null && c.f();
    }

    public static void enableConfig() {
        // Does nothing when no configuration object is available; the same holds for the other
        // void configuration wrappers.
        ISIPCallConfigration c = getCallConfig();
        if (c != null) c.g();
    }

    public static boolean isConfigFlagOn() {
        ISIPCallConfigration c = getCallConfig();
        return c != null && c.j();
    }

    public static void disableConfig() {
        ISIPCallConfigration c = getCallConfig();
        if (c != null) c.k();
    }

    public static int getSipStatus() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        // Returns 0 when the API is unavailable, so 0 is also the fallback status.
        return api != null ? api.p() : 0;
    }

    /** 查询 SIP flags 中的 0x4000 位是否置位 */
    public static boolean hasSipFlag() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        // Masks the flags with 0x4000 and compares the result with the same mask, so only that one
        // bit matters. For example, 0x4001 gives true, 0x0001 gives false, and a missing API gives
        // false.
        return api != null && (api.f() & 0x4000L) == 0x4000L;
    }

    /** 获取 SIP flags */
    public static long getSipFlags() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        // Returns 0 when the API is missing, so bit checks on this value find every bit cleared.
        return api != null ? api.f() : 0L;
    }

    public static boolean isConfigActive() {
        ISIPCallConfigration c = getCallConfig();
        return c != null && c.h();
    }

    public static void activateConfig() {
        ISIPCallConfigration c = getCallConfig();
        if (c != null) c.i();
    }

    /** 手动触发 SIP 重连 */
    public static boolean manualTriggerReconnection() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        // Unlike the quiet wrappers, a missing API is logged here before returning false.
        if (api == null) { ZMLog.e(TAG, "[manualTriggerReconnection] no api"); return false; }
        return api.q();
    }

    public static boolean isCallHeld(@Nullable String callId) {
        // A null or empty ID returns false without touching the API; isCallMuted below follows the
        // same rule.
        if (TextUtils.isEmpty(callId)) return false;
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.h(callId);
    }

    public static boolean isCallMuted(@Nullable String callId) {
        if (TextUtils.isEmpty(callId)) return false;
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.i(callId);
    }

    /** 打开 / 关闭 SIP 音频 */
    public static boolean enableSipAudio(boolean on, boolean outgoing) {
        ZMLog.e(TAG, "[enableSIPAudio]enable:%b,incall:%b", on, outgoing);
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.a(on, outgoing);
    }

    public static boolean sendCallDtmf(String callId, int key) {
        // An empty call ID returns false before any key is passed on.
        if (TextUtils.isEmpty(callId)) return false;
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.c(callId, key);
    }

    /** 获取 SIP 通话配置项 */
    @Nullable
    public static ISIPCallConfigration getCallConfig() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        // Returns null when the API is missing. Every configuration wrapper above relies on this
        // and treats null as false or as a no-op.
        return api != null ? api.a() : null;
    }

    /** 按停车参数处理通话 */
    public static boolean parkCall(@NonNull CmmCallParkParamBean param) {
        String cid = param.getCallId();
        // Only the location number, peer name and peer number are copied into the protobuf; the
        // call ID goes to the API as a separate argument.
        PhoneProtos.CmmCallParkParam parkParam = PhoneProtos.CmmCallParkParam.newBuilder()
                .setLocNum(param.getLocNum())
                .setPeerName(param.getPeerName())
                .setPeerNumber(param.getPeerNumber())
                .build();
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api != null && api.a(cid, parkParam);
    }

    /** 拒绝来电 */
    public static boolean declineCall(String callId, int declineType, int declineReason) {
        // An empty ID is only logged; execution continues and the ID is still passed through to
        // the API.
        if (MonitorUtil.isEmptyOrNull(callId)) ZMLog.e(TAG, "[declineCall]callID is null");
        ZMLog.e(TAG, "[declineCall]callID is: %s,reason:%d,scenario:%d", callId, declineType, declineReason);
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) { ZMLog.e(TAG, "[declineCall] no api"); return false; }
        return api.a(callId, declineType, declineReason);
    }

    /** 更新移动端紧急呼叫位置信息 */
    public static void updateMobileEmergencyLocation(String bssid, String ip, Location loc, String emergencyNumber) {
        // Without an emergency number, nothing beyond this log line happens and nothing is sent.
        if (TextUtils.isEmpty(emergencyNumber)) {
            ZMLog.e(TAG, "[updateMobileEmergencyLocation]emNumber is empty");
            return;
        }
        // Coordinates default to empty strings, so a null location still gives the builder string
        // values.
        String longText = "";
        String latText = "";
        if (loc != null) {
            longText = String.valueOf(loc.getLongitude());
            latText = String.valueOf(loc.getLatitude());
        }
        ZMLog.e(TAG, "[updateMobileEmergencyLocation]bssid:%s,ip:%s,latitude:%s,longitude:%s,emNumber:%s",
                bssid, ip, latText, longText, emergencyNumber);
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) { ZMLog.e(TAG, "[updateMobileEmergencyLocation] no api"); return; }
        // The address type stays 1 when at least one of BSSID, latitude or IP is non-empty. It
        // becomes -1 only when all three are empty. Longitude is not checked because it is set
        // together with latitude. For example, an empty BSSID, no location and a non-empty IP
        // gives 1.
        int addrType = 1;
        if (TextUtils.isEmpty(bssid) && TextUtils.isEmpty(latText) && TextUtils.isEmpty(ip)) {
            addrType = -1;
        }
        api.a(PhoneProtos.CmmSIPCallNomadicLocation.newBuilder()
                .setBssid(bssid)
                .setIp(ip)
                .setGpsLatitude(latText)
                .setGpsLongtitude(longText)
                .setAddrType(addrType)
                .setEmgencyNumber(emergencyNumber)
                .build());
    }

    /** 根据 callID 获取 SIP 通话项 */
    public static CmmSIPCallItem getCallItem(String callId) {
        if (TextUtils.isEmpty(callId)) return null;
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) return null;
        // The API returns a numeric handle; 0 yields null instead of a wrapped item.
        long addr = api.j(callId);
        if (addr == 0L) return null;
        return new CmmSIPCallItem(addr);
    }

    /** 发送监听请求 */
    public static boolean requestMonitor(String extensionId, int monitorType) {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) return false;
        // The extension ID is stored as the monitor ID together with the monitor type.
        return api.a(PhoneProtos.CmmMonitorRequestDataProto.newBuilder()
                .setMonitorId(extensionId)
                .setType(monitorType)
                .build());
    }
}
