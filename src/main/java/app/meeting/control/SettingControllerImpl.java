/*
 * Implements SettingController, which has no methods, and adds no members.
 */
package app.meeting.control;

public class SettingControllerImpl implements SettingController {
}
