/*
 * Implements the SDK's in-meeting chat controller interface with an empty body.
 */
package app.meeting.control;

import us.zoom.sdk.InMeetingChatController;

public class ChatControllerImpl implements InMeetingChatController {
}
