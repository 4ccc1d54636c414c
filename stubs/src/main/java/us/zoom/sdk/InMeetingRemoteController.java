// Stand-in for the meeting SDK's InMeetingRemoteController (no members called).
package us.zoom.sdk;

public interface InMeetingRemoteController {
}
