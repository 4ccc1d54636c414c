// Stand-in for the engine's call item (a native handle in the original): reads the local call the
// handle names in the phone engine stand-in. The named getters read through the letter ones, which
// subclasses may override.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PhoneProtos;

public class CmmSIPCallItem {
    private final long handle;
    private final SipCall call;

    public CmmSIPCallItem(long handle) {
        this.handle = handle;
        this.call = handle == 0L ? null : PTApp.getInstance().getSipCallAPI().findCall(handle);
    }

    public String getCallID() { return m(); }

    public String getCallId() { return m(); }

    public int getCallType() { return y(); }

    public int getCallStatus() { return w(); }

    public int getHoldStatus() { return x(); }

    public boolean isConference() { return e(); }

    public int getConferenceRole() { return t(); }

    public boolean isInParkGroup() {
        return call != null && call.inParkGroup;
    }

    public PhoneProtos.CmmSIPCallMonitorInfoProto getMonitorInfo() {
        if (call == null || call.monitorId == null) {
            return null;
        }
        PhoneProtos.CmmSIPCallMonitorInfoProto info = new PhoneProtos.CmmSIPCallMonitorInfoProto();
        info.monitorId = call.monitorId;
        info.monitorType = call.monitorType;
        return info;
    }

    public int getConferenceMemberCount() { return call == null ? 0 : call.members.size(); }

    public String getConferenceMemberId(int index) { return call.members.get(index); }

    public long D() { return handle; }

    public String m() { return call == null ? null : call.id; }

    public String p() { return call == null ? null : call.peerNumber; }

    public String q() { return p(); }

    public String r() { return call == null ? null : call.lineCallId; }

    public String s() { return call == null ? null : call.peerName; }

    public int t() { return call == null ? -1 : call.conferenceRole; }

    public int v() { return call == null || call.callStatus == SipCall.TALKING_OUT ? 1 : 0; }

    public int w() { return call == null ? 0 : call.callStatus; }

    public boolean e() { return call != null && call.conference; }

    public int x() { return call == null ? 0 : call.holdStatus; }

    public int G() { return call != null && call.muted ? 1 : 0; }

    public boolean A() { return call != null; }

    public boolean B() { return call != null && call.callType != SipCall.MONITOR; }

    public int y() { return call == null ? 0 : call.callType; }

    public long E() { return call == null ? 0L : call.startMillis; }

    public String H() { return call == null ? null : call.monitorId; }
}
