/*
 * Declares ShareController as an interface with no methods.
 */
package app.meeting.control;

public interface ShareController {
}
