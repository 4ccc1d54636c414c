// Stand-in for the meeting SDK's InMeetingAnnotationController (no members called).
package us.zoom.sdk;

public interface InMeetingAnnotationController {
}
