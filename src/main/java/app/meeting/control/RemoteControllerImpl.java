/*
 * Declares InMeetingRemoteController as implemented, but the class body adds no members.
 */
package app.meeting.control;

import us.zoom.sdk.InMeetingRemoteController;

public class RemoteControllerImpl implements InMeetingRemoteController {
}
