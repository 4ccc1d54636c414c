package cn.org.bjca.signet.component.core.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * The self-signed server certificate the signing config may ask to trust, kept in the assets.
 */
public class CertAssets {
    public static final String CERT_FILE_NAME = "signet_server.cer";

    public static InputStream openCert(Context context) throws IOException {
        return context.getAssets().open(CERT_FILE_NAME);
    }
}
