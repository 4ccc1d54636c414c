// Stand-in for the SIP engine's monitor event sink (native callbacks in the original): hands the
// engine's agent and agent-call events to every listener the app adds.
package com.belrozo.videobox.sip.monitor;

import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPAgentStatusItemProto;
import com.belrozo.videobox.sip.server.SipEventSink;

import java.util.List;

public class ISIPMonitorMgrEventSinkUI extends SipEventSink<ISIPMonitorMgrEventSinkUI.Listener> {
    private static ISIPMonitorMgrEventSinkUI instance;

    public interface Listener {
        void onAgentsReloaded(List<String> ids);

        void onAgentsRemoved(List<String> ids);

        void onAgentsUpdated(List<String> ids);

        void onAgentStatusReceived(CmmSIPAgentStatusItemProto status);

        void onAgentStatusRemoved(CmmSIPAgentStatusItemProto status);

        void onAgentStatusUpdated(CmmSIPAgentStatusItemProto status);
    }

    public static class SimpleListener implements Listener {
        public void onAgentsReloaded(List<String> ids) { }

        public void onAgentsRemoved(List<String> ids) { }

        public void onAgentsUpdated(List<String> ids) { }

        public void onAgentStatusReceived(CmmSIPAgentStatusItemProto status) { }

        public void onAgentStatusRemoved(CmmSIPAgentStatusItemProto status) { }

        public void onAgentStatusUpdated(CmmSIPAgentStatusItemProto status) { }
    }

    public static synchronized ISIPMonitorMgrEventSinkUI getInstance() {
        if (instance == null) {
            instance = new ISIPMonitorMgrEventSinkUI();
        }
        return instance;
    }

    public void onAgentsReloaded(List<String> ids) {
        for (Listener l : listeners()) l.onAgentsReloaded(ids);
    }

    public void onAgentStatusReceived(CmmSIPAgentStatusItemProto status) {
        for (Listener l : listeners()) l.onAgentStatusReceived(status);
    }
}
