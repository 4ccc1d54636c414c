package common.base.lib.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class PhoneNumberFormatter {
    private PhoneNumberFormatter() {
    }

    /** The number in international form for the country calling code (e.g. "86"); as given when it does not parse. */
    public static String formatNumber(String number, String countryCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            String region = util.getRegionCodeForCountryCode(Integer.parseInt(countryCode.replace("+", "")));
            return util.format(util.parse(number, region), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException | NumberFormatException e) {
            return number;
        }
    }
}
