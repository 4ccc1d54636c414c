/*
 * Converts the dotted VERSION_NAME into a single number with three decimal digits per part.
 */
package app.util;

public class VersionInfo2 {

    public static final String VERSION_NAME = "2.2.0";

    public static long getVersionCode() {

        // split takes a regex, so the dot must be escaped
        String[] array = VERSION_NAME.trim().split("\\.");
        // Each part takes 3 digits: "2.2.0" gives 2, then 2*1000+2 = 2002, then 2002*1000+0 =
        // 2002000.
        int interval = 3;
        String format = "%0" + interval + "d";
        int bit = (int) Math.pow(10, interval);
        long version = 0;
        for (int i = 0; i < array.length; i++) {
            version *= bit;
            int sub = Integer.parseInt(String.format(format, i < array.length ? Integer.parseInt(array[i]) : 0));
            // A part above 999 is capped at 999 so it cannot spill into the next part's digits; a
            // non-numeric part throws NumberFormatException.
            version += sub > bit - 1 ? bit - 1 : sub;
        }
        return version;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

}
