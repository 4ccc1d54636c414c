/*
 * Receives sign-in and sign-out results as longs, and expiry notices.
 */
package app.meeting.control;

public interface MeetingAuthListener {
    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);

    void onZoomIdentityExpired();

    void onZoomAuthIdentityExpired();
}
