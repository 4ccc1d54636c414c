/*
 * Keeps a mutable snapshot of one agent-status proto. The constructor and update copy the agent,
 * monitor and call ids and the peer's name and number. matches compares monitor ids, so a holder
 * can decide whether an incoming proto should update an existing item in place.
 */
package app.monitor.data;

import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPAgentStatusItemProto;

/**
 * One call of a monitored agent, as the monitor manager last heard of it.
 */
public final class AgentStatusItem {
    private String agentId;
    private String monitorId;
    private String callId;
    private String peerName;
    private String peerNumber;

    public AgentStatusItem(CmmSIPAgentStatusItemProto proto) {
        update(proto);
    }

    /** The same agent call: the monitor ids are equal. */
    public boolean matches(CmmSIPAgentStatusItemProto proto) {
        // Returns false for a null proto or while this item has no monitor id. The agent and call
        // ids play no part in the comparison.
        return proto != null && monitorId != null && monitorId.equals(proto.getMonitorId());
    }

    /**
     * Overwrites all five fields at once, so a null proto throws NullPointerException here and in
     * the constructor.
     */
    public void update(CmmSIPAgentStatusItemProto proto) {
        agentId = proto.getAgentId();
        monitorId = proto.getMonitorId();
        callId = proto.getCallId();
        peerName = proto.getPeerName();
        peerNumber = proto.getPeerNumber();
    }

    public String getAgentId() {
        return agentId;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public String getCallId() {
        return callId;
    }

    public String getPeerName() {
        return peerName;
    }

    public String getPeerNumber() {
        return peerNumber;
    }
}
