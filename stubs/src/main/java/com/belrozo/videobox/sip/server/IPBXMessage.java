// Stand-in for one PBX (SMS) message of the SIP engine: direction 0 in, 1 out; type 0 text.
package com.belrozo.videobox.sip.server;

public class IPBXMessage {
    String id, sessionId, fromNumber, text;
    int direction, messageType;
    boolean read;

    public String getId() { return id; }

    public int getDirection() { return direction; }

    public int getMessageType() { return messageType; }

    public String getFromNumber() { return fromNumber; }

    public String getText() { return text; }
}
