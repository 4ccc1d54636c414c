package app.storage;

public class NumberUtils {

    /** The number in the text, or the fallback when there is none. */
    public static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
