/*
 * Copies one monitor-agent proto into fields that update can refresh later. getAgentId returns the
 * same value as getId, so callers can match agent statuses against this agent without a separate
 * field.
 */
package app.monitor.data;

import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPMonitorAgentProto;

/**
 * An agent the supervisor may monitor. Agent statuses carry the same id as their agent.
 */
public final class MonitorAgentInfo {
    private String id;
    private String displayName;
    private String jid;
    private String agentNumber;

    public MonitorAgentInfo(CmmSIPMonitorAgentProto proto) {
        update(proto);
    }

    public void update(CmmSIPMonitorAgentProto proto) {
        id = proto.getId();
        displayName = proto.getDisplayName();
        jid = proto.getJid();
        // The agent number comes from the proto's extension field, not from a field named number.
        agentNumber = proto.getExtension();
    }

    public String getId() {
        return id;
    }

    public String getAgentId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getJid() {
        return jid;
    }

    public String getAgentNumber() {
        return agentNumber;
    }
}
