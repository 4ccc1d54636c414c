package sdkbase.common.util;

import android.util.Base64;

public class StringCodec {
    /** Base64 text of the bytes, on one line. */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
