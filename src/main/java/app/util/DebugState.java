package app.util;

/** Debug flag of the plug-in updater, read once by its classes. */
public class DebugState {
    public static boolean debug = false;
}
