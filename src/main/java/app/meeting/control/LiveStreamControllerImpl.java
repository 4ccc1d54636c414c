/*
 * Implements the SDK's live stream controller interface with an empty body.
 */
package app.meeting.control;

import us.zoom.sdk.InMeetingLiveStreamController;

public class LiveStreamControllerImpl implements InMeetingLiveStreamController {
}
