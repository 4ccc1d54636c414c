/*
 * Implements PollController, which has no methods, and adds no members.
 */
package app.meeting.control;

public class PollControllerImpl implements PollController {
}
