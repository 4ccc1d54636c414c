package lib.base.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public final class CountryCodeUtil {
    private CountryCodeUtil() {
    }

    /** The device's country: the SIM's, else the network's, else its locale's; upper case, null when unknown. */
    public static String getIsoCountryCode(Context context) {
        String iso = null;
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                iso = telephony.getSimCountryIso();
                if (TextUtils.isEmpty(iso)) {
                    iso = telephony.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(iso)) {
            iso = context != null ? context.getResources().getConfiguration().getLocales().get(0).getCountry()
                    : Locale.getDefault().getCountry();
        }
        return TextUtils.isEmpty(iso) ? null : iso.toUpperCase(Locale.US);
    }

    /** The calling code of a country, e.g. "86" for CN; "" when unknown. */
    public static String getCallingCode(String isoCountryCode) {
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCountryCode.toUpperCase(Locale.US));
        return code == 0 ? "" : String.valueOf(code);
    }
}
