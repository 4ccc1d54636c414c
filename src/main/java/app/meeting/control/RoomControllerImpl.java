/*
 * Implements RoomController, which has no methods, and adds no members.
 */
package app.meeting.control;

public class RoomControllerImpl implements RoomController {
}
