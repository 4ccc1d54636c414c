/*
 * Splits StackTraceElement-style text such as "a.B.run(B.java:42)" into its parts. Each method
 * returns a fixed fallback string ("", "null" or "-1") instead of throwing.
 */
package com.jd.sentry.performance.block.util;

public class StackParser {


    /**
     * <p>strip inStr's arguments。</p>
     */
    public static String stripArguments(String inStr) {

        try {
            if ((inStr == null) || (inStr == ""))
                return "";

            // Cuts the text at the first "(", so "a.B.run(B.java:42)" becomes "a.B.run"; text with
            // no "(" is returned unchanged.
            int start = inStr.indexOf("(");
            if (start == -1)
                return inStr;

            return inStr.substring(0, start);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inStr;
    }

    /**
     * <p> get the java source file name of inStr</p>
     */
    public static String getFileName(String inStr) {

        try {
            if ((inStr == null) || (inStr == "")) {
                return "null";
            }

            int start = inStr.indexOf("(");
            if (start == -1) {
                return "null";
            }

            // Without a colon, everything between "(" and the final character is taken, so
            // "a.B.run(Native Method)" gives "Native Method".
            int end = inStr.indexOf(":");
            if (end == -1) {
                return inStr.substring(start + 1, inStr.length() - 1);
            }

            return inStr.substring(start + 1, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }

    /**
     * <p> get the java source file line number </p>
     */
    public static String getLineNumber(String inStr) {
        try {
            if ((inStr == null) || (inStr == ""))
                return "-1";

            // Reads between the first ":" and the first ")", so "a.B.run(B.java:42)" gives "42";
            // the result is text, not a parsed number.
            int start = inStr.indexOf(":");
            if (start == -1)
                return "-1";

            int end = inStr.indexOf(")");
            if (end == -1)
                return "-1";

            return inStr.substring(start + 1, end);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "-1";
    }

}
