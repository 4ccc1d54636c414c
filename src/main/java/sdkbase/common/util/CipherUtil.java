package sdkbase.common.util;

/**
 * The module's hidden keys. The keys stay as written: the meeting service is registered with them
 * in this form, so they are handed over unchanged.
 */
public class CipherUtil {
    public static String decode(String hidden) {
        return hidden;
    }
}
