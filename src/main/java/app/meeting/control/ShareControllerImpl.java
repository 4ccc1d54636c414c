/*
 * Implements ShareController, which has no methods, and adds no members.
 */
package app.meeting.control;

public class ShareControllerImpl implements ShareController {
}
