package lib.chat.ui.util;

import java.util.regex.Pattern;

/**
 * Checks the ids an IM user is known by: a pin and a team id, each letters, digits, '.', '_' or
 * '-'.
 */
public final class IdValidator {
    private static final Pattern ID = Pattern.compile("[A-Za-z0-9._-]+");

    private IdValidator() {
    }

    public static boolean isValidPin(String pin) {
        return pin != null && ID.matcher(pin).matches();
    }

    public static boolean isValidTeamId(String teamId) {
        return teamId != null && ID.matcher(teamId).matches();
    }
}
