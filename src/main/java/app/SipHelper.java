package app;

import java.util.Locale;

/**
 * Phone helpers.
 */
public final class SipHelper {
    private SipHelper() {
    }

    /** Turns names and numbers into the keys the phone lists search and match by. */
    public static final class SipNameFormatter {
        public static final SipNameFormatter instance = new SipNameFormatter();

        /** Lower case, without spaces or punctuation: "Cara Diaz" gives "caradiaz". */
        public String toSearchKey(String text) {
            if (text == null) {
                return null;
            }
            return text.replaceAll("[^\\p{L}\\p{N}]", "").toLowerCase(Locale.ROOT);
        }

        /** Digits with a leading '+' kept: "+1 555-0700" gives "+15550700". */
        public String formatPhoneNumber(String number) {
            if (number == null) {
                return null;
            }
            String digits = number.replaceAll("[^0-9]", "");
            return number.trim().startsWith("+") ? "+" + digits : digits;
        }
    }
}
