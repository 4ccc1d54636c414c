package com.belrozo.videobox.view.sip;

/**
 * A parked call (or a call to park): the park id, the call, the park location number and the peer.
 */
public class CmmCallParkParamBean {
    private final String id;
    private final String callId;
    private final String locNum;
    private final String peerName;
    private final String peerNumber;

    public CmmCallParkParamBean(String id, String callId, String locNum, String peerName, String peerNumber) {
        this.id = id;
        this.callId = callId;
        this.locNum = locNum;
        this.peerName = peerName;
        this.peerNumber = peerNumber;
    }

    public String getId() {
        return id;
    }

    public String getCallId() {
        return callId;
    }

    public String getLocNum() {
        return locNum;
    }

    public String getPeerName() {
        return peerName;
    }

    public String getPeerNumber() {
        return peerNumber;
    }
}
