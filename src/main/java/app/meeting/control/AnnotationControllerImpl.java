/*
 * Implements the SDK's in-meeting annotation controller interface with an empty body.
 */
package app.meeting.control;

import us.zoom.sdk.InMeetingAnnotationController;

public class AnnotationControllerImpl implements InMeetingAnnotationController {
}
