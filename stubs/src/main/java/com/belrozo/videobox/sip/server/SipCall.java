// Part of the SIP/PBX engine stand-in (native in the original): one local call of this phone,
// the record a CmmSIPCallItem handle points at.
package com.belrozo.videobox.sip.server;

import java.util.ArrayList;
import java.util.List;

final class SipCall {
    /** Local call states the stand-in uses: ringing in, talking (incoming / outgoing), held. */
    static final int RINGING = 15, TALKING_IN = 6, TALKING_OUT = 28, HELD = 27, MONITOR = 8;

    long handle;
    String id, peerName, peerNumber, lineCallId, monitorId;
    int callStatus, holdStatus, callType, monitorType, conferenceRole = -1;
    boolean muted, conference, inParkGroup;
    final List<String> members = new ArrayList<>();
    final StringBuilder dtmf = new StringBuilder();
    long startMillis = System.currentTimeMillis();
}
