// Stand-in for the meeting SDK's InMeetingChatController (no members called).
package us.zoom.sdk;

public interface InMeetingChatController {
}
