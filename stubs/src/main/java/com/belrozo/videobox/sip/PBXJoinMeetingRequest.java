// Stand-in for the SIP engine's request to take a phone call into a meeting (opaque to the app).
package com.belrozo.videobox.sip;

public class PBXJoinMeetingRequest {
}
