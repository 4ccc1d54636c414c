/*
 * Mutable holder of the names, numbers and flags that describe one SIP call. Every field is public
 * and has a public setter. Several getters are private, so other classes read those values through
 * the fields directly. No setter validates its input, and unset fields stay null or false.
 */
package app.cylenia.data;

/**
 * SIP 通话关联信息的纯数据类。
 */
public final class SipCallExtraInfo {

    public String callId;
    public String callerName;
    public String callerNumber;
    public String calleeNumber;
    public String ownerName;
    public String toName;
    public String extraInfo;

    /**
     * Private, so outside code reads callId through the public field.
     */
    @SuppressWarnings("unused")
    private String getCallId() { return callId; }

    public final void setCallId(String v) { callId = v; }

    public final String getCallerName() { return callerName; }

    public final void setCallerName(String v) { callerName = v; }

    public final String getCallerNumber() { return callerNumber; }

    public final void setCallerNumber(String v) { callerNumber = v; }

    public final String getCalleeNumber() { return calleeNumber; }

    public final void setCalleeNumber(String v) { calleeNumber = v; }

    public final String getOwnerName() { return ownerName; }

    public final void setOwnerName(String v) { ownerName = v; }

    @SuppressWarnings("unused")
    private String getToName() { return toName; }

    public final void setToName(String v) { toName = v; }

    /**
     * Reads ownerExtension, one of the fields declared at the end of the class.
     */
    @SuppressWarnings("unused")
    private String getOwnerExtension() { return ownerExtension; }

    public final void setOwnerExtension(String v) { ownerExtension = v; }

    @SuppressWarnings("unused")
    private boolean isIncoming() { return incoming; }

    public final void setIncoming(boolean v) { incoming = v; }

    @SuppressWarnings("unused")
    private String getFromName() { return fromName; }

    public final void setFromName(String v) { fromName = v; }

    @SuppressWarnings("unused")
    private boolean isConference() { return conference; }

    public final void setConference(boolean v) { conference = v; }

    public final String getExtraInfo() { return extraInfo; }

    public final void setExtraInfo(String v) { extraInfo = v; }

    /**
     * These public fields are declared after the accessors that use them. They default to null or
     * false like the fields above.
     */
    public String ownerExtension;
    public boolean incoming;
    public String fromName;
    public boolean conference;
}
