// Stand-in for the SIP engine's call-monitoring manager (native in the original): the agents a
// supervisor may monitor and their calls, kept in memory by the phone engine stand-in.
package com.belrozo.videobox.sip.monitor;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ISIPMonitorMgrAPI {
    private final Map<String, PhoneProtos.CmmSIPMonitorAgentProto> agents = new LinkedHashMap<>();
    private final List<PhoneProtos.CmmSIPAgentStatusItemProto> statuses = new ArrayList<>();

    public ISIPMonitorMgrAPI(JsonArray agentData, JsonArray callData) {
        for (JsonElement e : agentData) {
            JsonObject o = e.getAsJsonObject();
            PhoneProtos.CmmSIPMonitorAgentProto agent = new PhoneProtos.CmmSIPMonitorAgentProto();
            agent.id = o.get("id").getAsString();
            agent.displayName = o.get("name").getAsString();
            agent.jid = o.get("jid").getAsString();
            agent.extension = o.get("extension").getAsString();
            agents.put(agent.id, agent);
        }
        for (JsonElement e : callData) {
            JsonObject o = e.getAsJsonObject();
            PhoneProtos.CmmSIPAgentStatusItemProto status = new PhoneProtos.CmmSIPAgentStatusItemProto();
            status.agentId = o.get("agent").getAsString();
            status.monitorId = o.get("monitorId").getAsString();
            status.callId = o.get("callId").getAsString();
            status.peerName = o.get("peerName").getAsString();
            status.peerNumber = o.get("peerNumber").getAsString();
            statuses.add(status);
        }
    }

    public PhoneProtos.CmmSIPMonitorAgentListProto getAgentList(List<String> ids) {
        PhoneProtos.CmmSIPMonitorAgentListProto list = new PhoneProtos.CmmSIPMonitorAgentListProto();
        for (String id : ids) {
            if (agents.containsKey(id)) {
                list.agents.add(agents.get(id));
            }
        }
        return list;
    }

    public PhoneProtos.CmmSIPMonitorAgentProto getAgent(String id) {
        return agents.get(id);
    }

    /** The agent call with this monitor id or call id. */
    public PhoneProtos.CmmSIPAgentStatusItemProto findStatus(String monitorId, String callId) {
        for (PhoneProtos.CmmSIPAgentStatusItemProto status : statuses) {
            if ((monitorId != null && monitorId.equals(status.monitorId)) || (callId != null && callId.equals(status.callId))) {
                return status;
            }
        }
        return null;
    }

    /** Reports every agent, then every agent call, to the sink. */
    public void reportAll(ISIPMonitorMgrEventSinkUI sink) {
        sink.onAgentsReloaded(new ArrayList<>(agents.keySet()));
        for (PhoneProtos.CmmSIPAgentStatusItemProto status : statuses) {
            sink.onAgentStatusReceived(status);
        }
    }
}
