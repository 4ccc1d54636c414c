/*
 * Implements RecordController, which has no methods, and adds no members.
 */
package app.meeting.control;

public class RecordControllerImpl implements RecordController {
}
