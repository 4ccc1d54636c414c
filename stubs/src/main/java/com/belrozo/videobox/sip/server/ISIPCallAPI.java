// Stand-in for the SIP/PBX phone engine's call API (JNI in the original). Keeps in memory the
// shared-line users, lines and line calls, this phone's local calls, parked calls, monitored agents
// with their calls and the PBX messages, starting from phone.json beside it. The obfuscated member
// names are written as the app calls them; the named shared-line members serve the app's managers.
package com.belrozo.videobox.sip.server;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.monitor.ISIPMonitorMgrAPI;
import com.belrozo.videobox.sip.monitor.ISIPMonitorMgrEventSinkUI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ISIPCallAPI {
    final Map<String, PTAppProtos.CmmSIPUser> users = new LinkedHashMap<>();
    final Map<String, PTAppProtos.CmmSIPLineCallItem> lineCalls = new LinkedHashMap<>();
    final Map<String, SipCall> calls = new LinkedHashMap<>();
    final Map<String, PhoneProtos.CmmCallParkParam> parks = new LinkedHashMap<>();
    final String myUserId;
    String currentCallId;
    long sipFlags;
    int sipStatus;
    boolean meetingAudioOn, sipAudioOn, sipAudioInCall;
    public PhoneProtos.CmmSIPCallNomadicLocation emergencyLocation;
    private long nextHandle = 1;
    private final ISIPMonitorMgrAPI monitorApi;
    private final IPBXMessageAPI messageApi;
    private final ISIPCallConfigration config = new ISIPCallConfigration();
    private final ISIPAudioFilePlayer player = new ISIPAudioFilePlayer();

    public ISIPCallAPI() {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                ISIPCallAPI.class.getResourceAsStream("phone.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        myUserId = data.get("me").getAsString();
        sipStatus = data.get("sipStatus").getAsInt();
        sipFlags = data.get("sipFlags").getAsLong();
        Map<String, PTAppProtos.CmmSIPLine> lines = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            PTAppProtos.CmmSIPUser user = new PTAppProtos.CmmSIPUser();
            user.id = str(u, "id");
            user.extension = str(u, "extension");
            user.userName = str(u, "name");
            user.jid = str(u, "jid");
            for (JsonElement le : u.getAsJsonArray("lines")) {
                JsonObject l = le.getAsJsonObject();
                PTAppProtos.CmmSIPLine line = new PTAppProtos.CmmSIPLine();
                line.id = str(l, "id");
                line.userId = user.id;
                line.ownerName = user.userName;
                line.ownerNumber = str(l, "number");
                line.shared = l.get("shared").getAsBoolean();
                line.canPickUpCall = l.get("canPickUp").getAsBoolean();
                line.canPlaceCall = l.get("canPlace").getAsBoolean();
                user.lines.add(line);
                lines.put(line.id, line);
            }
            users.put(user.id, user);
        }
        for (JsonElement e : data.getAsJsonArray("lineCalls")) {
            JsonObject c = e.getAsJsonObject();
            PTAppProtos.CmmSIPLine line = lines.get(str(c, "line"));
            PTAppProtos.CmmSIPLineCallItem item = new PTAppProtos.CmmSIPLineCallItem();
            item.lineCallId = str(c, "id");
            item.lineId = line.id;
            item.userId = line.userId;
            item.ownerName = line.ownerName;
            item.ownerNumber = line.ownerNumber;
            item.peerName = str(c, "peerName");
            item.peerNumber = str(c, "peerNumber");
            item.status = c.get("status").getAsInt();
            item.startMillis -= c.get("duration").getAsLong() * 1000L;
            item.belongsToMe = myUserId.equals(line.userId);
            if (item.belongsToMe) {
                SipCall call = newCall("call-" + item.lineCallId, item.peerName, item.peerNumber);
                call.lineCallId = item.lineCallId;
                call.callStatus = item.status == 1 ? SipCall.RINGING : SipCall.TALKING_IN;
                item.relatedLocalCallId = call.id;
            }
            lineCalls.put(item.lineCallId, item);
        }
        for (JsonElement e : data.getAsJsonArray("parks")) {
            JsonObject p = e.getAsJsonObject();
            PhoneProtos.CmmCallParkParam park = new PhoneProtos.CmmCallParkParam();
            park.id = str(p, "id");
            park.callId = str(p, "callId");
            park.locNum = str(p, "locNum");
            park.peerName = str(p, "peerName");
            park.peerNumber = str(p, "peerNumber");
            parks.put(park.id, park);
        }
        monitorApi = new ISIPMonitorMgrAPI(data.getAsJsonArray("agents"), data.getAsJsonArray("agentCalls"));
        messageApi = new IPBXMessageAPI(myNumber(), data.getAsJsonArray("sessions"));
        // what the engine reports once it is up: the monitored agents, their calls and the messages
        // that came in while the app was away
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                monitorApi.reportAll(ISIPMonitorMgrEventSinkUI.getInstance());
                messageApi.reportUnread(IPBXMessageEventSinkUI.getInstance());
            }
        });
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private String myNumber() {
        return users.get(myUserId).lines.get(0).ownerNumber;
    }

    private SipCall newCall(String id, String peerName, String peerNumber) {
        SipCall call = new SipCall();
        call.handle = nextHandle++;
        call.id = id;
        call.peerName = peerName;
        call.peerNumber = peerNumber;
        calls.put(id, call);
        return call;
    }

    SipCall findCall(long handle) {
        for (SipCall call : calls.values()) {
            if (call.handle == handle) {
                return call;
            }
        }
        return null;
    }

    /** Ends a local call and the line call it belongs to. */
    private void endCall(String callId) {
        calls.remove(callId);
        Iterator<PTAppProtos.CmmSIPLineCallItem> it = lineCalls.values().iterator();
        while (it.hasNext()) {
            PTAppProtos.CmmSIPLineCallItem item = it.next();
            if (callId.equals(item.lineCallId) || callId.equals(item.relatedLocalCallId)) {
                it.remove();
                if (item.relatedLocalCallId != null) {
                    calls.remove(item.relatedLocalCallId);
                }
            }
        }
        if (currentCallId != null && !calls.containsKey(currentCallId)) {
            currentCallId = calls.isEmpty() ? null : calls.keySet().iterator().next();
        }
    }

    // region shared lines (named members the app's managers read)

    public List<PTAppProtos.CmmSIPUser> getSharedLineUsers() {
        return new ArrayList<>(users.values());
    }

    public List<PTAppProtos.CmmSIPLineCallItem> getLineCallItems() {
        return new ArrayList<>(lineCalls.values());
    }

    public PTAppProtos.CmmSIPLineCallItem getLineCallItem(String lineCallId) {
        return lineCallId == null ? null : lineCalls.get(lineCallId);
    }

    public List<PhoneProtos.CmmCallParkParam> getParkedCalls() {
        return new ArrayList<>(parks.values());
    }

    /** Answers a ringing line call or picks up a held one; it becomes this phone's current call. */
    public boolean answerLineCall(String lineCallId) {
        PTAppProtos.CmmSIPLineCallItem item = getLineCallItem(lineCallId);
        if (item == null || (item.status != 1 && item.status != 2)) {
            return false;
        }
        SipCall call = item.relatedLocalCallId == null ? null : calls.get(item.relatedLocalCallId);
        if (call == null) {
            call = newCall("call-" + lineCallId, item.peerName, item.peerNumber);
            call.lineCallId = lineCallId;
            item.relatedLocalCallId = call.id;
        }
        call.callStatus = SipCall.TALKING_IN;
        call.holdStatus = 0;
        item.previousStatus = item.status;
        item.status = 3;
        item.belongsToMe = true;
        if (item.previousStatus == 1) {
            item.startMillis = System.currentTimeMillis();
        }
        currentCallId = call.id;
        return true;
    }

    public String getCurrentCallID() {
        return currentCallId;
    }

    public List<String> getCallIDs() {
        return new ArrayList<>(calls.keySet());
    }

    // endregion

    public ISIPMonitorMgrAPI getMonitorMgrAPI() {
        return monitorApi;
    }

    public IPBXMessageAPI getMessageAPI() {
        return messageApi;
    }

    public boolean requestMonitorByCallId(String callId, int type) {
        PhoneProtos.CmmSIPAgentStatusItemProto status = monitorApi.findStatus(null, callId);
        return status != null && monitor(status, type);
    }

    public boolean requestMonitor(PhoneProtos.CmmMonitorRequestDataProto request) {
        PhoneProtos.CmmSIPAgentStatusItemProto status = monitorApi.findStatus(request.getMonitorId(), null);
        return status != null && monitor(status, request.getType());
    }

    public boolean a(PhoneProtos.CmmMonitorRequestDataProto request) {
        return requestMonitor(request);
    }

    /** Listen (1), whisper (2) or barge (3): one monitor call per agent call, the current call. */
    private boolean monitor(PhoneProtos.CmmSIPAgentStatusItemProto status, int type) {
        if (type < 1 || type > 3) {
            return false;
        }
        SipCall call = calls.get("mon-" + status.monitorId);
        if (call == null) {
            call = newCall("mon-" + status.monitorId, status.peerName, status.peerNumber);
            call.callType = SipCall.MONITOR;
            call.callStatus = SipCall.TALKING_OUT;
            call.monitorId = status.monitorId;
        }
        call.monitorType = type;
        currentCallId = call.id;
        return true;
    }

    public boolean e(boolean on) {
        meetingAudioOn = on;
        return true;
    }

    public long f() {
        return sipFlags;
    }

    public int p() {
        return sipStatus;
    }

    /** Reconnects: the phone registers again. */
    public boolean q() {
        sipStatus = 1;
        return true;
    }

    public boolean h(String callId) {
        SipCall call = calls.get(callId);
        return call != null && call.holdStatus != 0;
    }

    public boolean i(String callId) {
        SipCall call = calls.get(callId);
        return call != null && call.muted;
    }

    public boolean a(boolean on, boolean inCall) {
        sipAudioOn = on;
        sipAudioInCall = inCall;
        return true;
    }

    /** DTMF: keys 0-9 are digits, 10 is '*', 11 is '#'. */
    public boolean c(String callId, int key) {
        SipCall call = calls.get(callId);
        if (call == null || key < 0 || key > 11) {
            return false;
        }
        call.dtmf.append(key < 10 ? (char) ('0' + key) : key == 10 ? '*' : '#');
        return true;
    }

    public ISIPCallConfigration a() {
        return config;
    }

    /** Parks a local call at the next free location; it leaves this phone and its line. */
    public boolean a(String callId, PhoneProtos.CmmCallParkParam param) {
        SipCall call = callId == null ? null : calls.get(callId);
        if (call == null || call.callType == SipCall.MONITOR) {
            return false;
        }
        PhoneProtos.CmmCallParkParam park = new PhoneProtos.CmmCallParkParam();
        park.id = "P" + (parks.size() + 1);
        park.callId = callId;
        park.locNum = param.getLocNum() != null && !param.getLocNum().isEmpty() ? param.getLocNum() : String.valueOf(800 + parks.size() + 1);
        park.peerName = param.getPeerName() != null ? param.getPeerName() : call.peerName;
        park.peerNumber = param.getPeerNumber() != null ? param.getPeerNumber() : call.peerNumber;
        parks.put(park.id, park);
        endCall(callId);
        return true;
    }

    /** Declines or hangs up a local call or a line call. */
    public boolean a(String callId, int declineType, int declineReason) {
        if (callId == null || (!calls.containsKey(callId) && !lineCalls.containsKey(callId))) {
            return false;
        }
        endCall(callId);
        return true;
    }

    public void a(PhoneProtos.CmmSIPCallNomadicLocation location) {
        emergencyLocation = location;
    }

    public long j(String callId) {
        SipCall call = calls.get(callId);
        return call == null ? 0L : call.handle;
    }

    public ISIPAudioFilePlayer d() {
        return player;
    }
}
