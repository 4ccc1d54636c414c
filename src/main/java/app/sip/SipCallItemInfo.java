package app.sip;

/**
 * A call record the phone lists show.
 */
public interface SipCallItemInfo {
    String getId();

    long getCreateTime();

    boolean isVideoCall();
}
