/*
 * Models the login state as a small class hierarchy. Three shared constant instances cover the
 * plain states, and a Failed instance is created for each failure to carry its message. toString
 * gives the state's name, which is "failed" for every Failed instance.
 */
package lib.chat.ui.model;

/**
 * The IM login state: signing in, signed in, signed out, or failed with a message.
 */
public class LoginState {
    public static final LoginState LOGGING_IN = new LoginState("logging in");
    public static final LoginState LOGGED_IN = new LoginState("logged in");
    public static final LoginState LOGGED_OUT = new LoginState("logged out");

    private final String name;

    LoginState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class Failed extends LoginState {
        private final String message;

        public Failed(String message) {
            super("failed");
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
