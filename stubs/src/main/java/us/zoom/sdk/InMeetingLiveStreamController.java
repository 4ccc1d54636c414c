// Stand-in for the meeting SDK's InMeetingLiveStreamController (no members called).
package us.zoom.sdk;

public interface InMeetingLiveStreamController {
}
