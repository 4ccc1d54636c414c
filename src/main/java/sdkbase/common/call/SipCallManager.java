package sdkbase.common.call;

/**
 * Marks the meeting module's SDK helper as the call manager of the host app's calls.
 */
public interface SipCallManager {
}
