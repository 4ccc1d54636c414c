/*
 * A single shared instance forwards ErrorCodes to Countly, but only once DebugConfig holds an app
 * context.
 */
package app.util;

import logo.ErrorCode;
import logo.PluginException;

/** Hands the module's errors to the error queue (Countly); reporting never throws. */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(ErrorCode errorCode) {
        try {
            // Without an app context, Countly is never asked and the error is dropped silently.
            if (DebugConfig.getAppContext() != null) {
                Countly.getInstance().recordError(errorCode);
            }
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                // A failure is logged only in debug mode; otherwise it is swallowed.
                Logger.warnWithException("ErrorReporter", "report failed", e);
            }
        }
    }

    public void reportException(Exception e) {
        // A PluginException keeps its own code. Any other exception becomes UNKNOWN_ERROR with the
        // exception as its cause.
        reportError(e instanceof PluginException
                ? ((PluginException) e).getErrorCode()
                : ErrorCode.UNKNOWN_ERROR.withCause(e));
    }
}
