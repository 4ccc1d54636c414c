// Stand-in for the engine's PhoneProtos messages (protobuf in the original): monitor requests,
// monitored agents and their call statuses, park parameters and the emergency (nomadic) location.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holders for monitor requests, monitored agents and their calls, park parameters and the
 * emergency location, some with builders that fill one instance in place; string fields stay null
 * until set, whereas protobuf string getters give an empty string when a field is unset.
 */
public final class PhoneProtos {

    public static final class CmmMonitorRequestDataProto {
        public String monitorId;
        public int type;

        public String getMonitorId() { return monitorId; }
        public int getType() { return type; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private final CmmMonitorRequestDataProto proto = new CmmMonitorRequestDataProto();

            public Builder setMonitorId(String value) { proto.monitorId = value; return this; }

            public Builder setType(int value) { proto.type = value; return this; }

            /**
             * Returns the builder's own object rather than a separate immutable message as a
             * protobuf builder does, so later setter calls on this builder change what was already
             * built.
             */
            public CmmMonitorRequestDataProto build() { return proto; }
        }
    }

    /** One call of a monitored agent. */
    public static final class CmmSIPAgentStatusItemProto {
        public String agentId, monitorId, callId, peerName, peerNumber;

        public String getAgentId() { return agentId; }
        public String getMonitorId() { return monitorId; }
        public String getCallId() { return callId; }
        public String getPeerName() { return peerName; }
        public String getPeerNumber() { return peerNumber; }
    }

    public static final class CmmSIPCallMonitorInfoProto {
        public String monitorId;
        public int monitorType;

        public String getMonitorId() { return monitorId; }
        public int getMonitorType() { return monitorType; }
    }

    public static final class CmmSIPMonitorAgentListProto {
        public final List<CmmSIPMonitorAgentProto> agents = new ArrayList<>();

        public int getAgentCount() { return agents.size(); }
        public CmmSIPMonitorAgentProto getAgent(int index) { return agents.get(index); }
    }

    public static final class CmmSIPMonitorAgentProto {
        public String id, displayName, jid, extension;

        public String getId() { return id; }
        public String getDisplayName() { return displayName; }
        public String getJid() { return jid; }
        public String getExtension() { return extension; }
    }

    public static final class CmmCallParkParam {
        public String id, callId, locNum, peerName, peerNumber;

        public String getId() { return id; }
        public String getCallId() { return callId; }
        public String getLocNum() { return locNum; }
        public String getPeerName() { return peerName; }
        public String getPeerNumber() { return peerNumber; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private final CmmCallParkParam proto = new CmmCallParkParam();

            public Builder setLocNum(String value) { proto.locNum = value; return this; }
            public Builder setPeerName(String value) { proto.peerName = value; return this; }
            public Builder setPeerNumber(String value) { proto.peerNumber = value; return this; }
            public CmmCallParkParam build() { return proto; }
        }
    }

    public static final class CmmSIPCallNomadicLocation {
        public String bssid, ip, gpsLatitude, gpsLongtitude, emgencyNumber;
        public int addrType;

        public String getBssid() { return bssid; }
        public String getIp() { return ip; }
        public String getGpsLatitude() { return gpsLatitude; }
        public String getGpsLongtitude() { return gpsLongtitude; }
        public int getAddrType() { return addrType; }
        public String getEmgencyNumber() { return emgencyNumber; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private final CmmSIPCallNomadicLocation proto = new CmmSIPCallNomadicLocation();

            public Builder setBssid(String value) { proto.bssid = value; return this; }
            public Builder setIp(String value) { proto.ip = value; return this; }
            public Builder setGpsLatitude(String value) { proto.gpsLatitude = value; return this; }
            public Builder setGpsLongtitude(String value) { proto.gpsLongtitude = value; return this; }
            public Builder setAddrType(int value) { proto.addrType = value; return this; }
            public Builder setEmgencyNumber(String value) { proto.emgencyNumber = value; return this; }
            public CmmSIPCallNomadicLocation build() { return proto; }
        }
    }
}
