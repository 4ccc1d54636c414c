// Stand-in for the meeting engine's breakout-room state: breakout rooms are never started here.
package com.belrozo.videobox.confapp.bo;

public class BOUtil {
    /** 2 = breakout rooms started */
    public static int getBOControlStatus() { return 0; }
    public static boolean isInBOMeeting() { return false; }
    public static boolean isInBOController() { return false; }
    public static String getMyBOMeetingName(int type) { return ""; }
}
