// Stand-in for the "shape" plug-in (native request signing): signs a URL with a key made at init.
package sdk.main.internal.core.shape;

import android.app.Application;
import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class ShapeStore implements ShapeModule {
    private String key;

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void init(Application application) {
        key = application.getPackageName() + ":" + new BigInteger(64, new SecureRandom()).toString(16);
    }

    @Override
    public Map<String, String> getHttpHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        if (key == null) {
            return headers;
        }
        String ts = String.valueOf(System.currentTimeMillis());
        headers.put("x-shape-ts", ts);
        headers.put("x-shape-sign", md5(Uri.parse(url).getPath() + "|" + ts + "|" + key));
        return headers;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
