package com.belrozo.videobox.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.ShortNumberInfo;

/**
 * The phone-number library: emergency numbers.
 */
public final class LibPNWrapper {
    private LibPNWrapper() {
    }

    /**
     * Whether number ("+" and country code first) is an emergency number of the country whose
     * calling code is given ("1", "+86"); an empty code takes the country from the number.
     */
    public static boolean isEmergencyNumber(String number, String countryCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse(number, "ZZ");
            int code = countryCode == null || countryCode.isEmpty() ? parsed.getCountryCode()
                    : Integer.parseInt(countryCode.replace("+", ""));
            String region = util.getRegionCodeForCountryCode(code);
            return ShortNumberInfo.getInstance().isEmergencyNumber(util.getNationalSignificantNumber(parsed), region);
        } catch (NumberParseException | NumberFormatException e) {
            return false;
        }
    }
}
