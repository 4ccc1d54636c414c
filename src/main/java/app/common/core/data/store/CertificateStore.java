package app.common.core.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanorio.csa.base.BaseApp;

/**
 * The signing certificate this device registered with the signing service: its MsspID, which the
 * signing calls name the certificate by (empty before a registration).
 */
public class CertificateStore {
    private static final String PREFS = "certificate";
    private static final String KEY_MSSP_ID = "mssp_id";

    private final SharedPreferences prefs =
            BaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);

    public void saveMsspId(String msspId) {
        prefs.edit().putString(KEY_MSSP_ID, msspId).apply();
    }

    public String getMsspId() {
        return prefs.getString(KEY_MSSP_ID, "");
    }

    /** The certificate to sign with, as the signing SDK names it. */
    public String getCertificate() {
        return getMsspId();
    }
}
