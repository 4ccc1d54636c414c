/*
 * Implements the SDK's in-meeting audio controller interface with an empty body.
 */
package app.meeting.control;

import us.zoom.sdk.InMeetingAudioController;

public class AudioControllerImpl implements InMeetingAudioController {
}
