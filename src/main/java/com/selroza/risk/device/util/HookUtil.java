/*
 * Reports which of three hooking frameworks have a known class that can be loaded from this app's
 * class loader.
 */
package com.selroza.risk.device.util;

import android.content.Context;

import org.json.JSONObject;

public class HookUtil {
    /**
     * Pairs of a JSON key and the class whose presence marks that framework.
     */
    private static final String[][] FRAMEWORKS = {{"xposed", "de.robv.android.xposed.XposedBridge"},
            {"substrate", "com.saurik.substrate.MS"}, {"frida", "re.frida.Gadget"}};

    /** Which hooking frameworks are loaded in this process, as JSON of booleans. */
    public static String getHookInfo(Context context) {
        JSONObject json = new JSONObject();
        for (String[] framework : FRAMEWORKS) {
            boolean present;
            try {
                // A ClassNotFoundException means absent; when none of the three is present, the
                // result holds false under all three keys.
                Class.forName(framework[1]);
                present = true;
            } catch (ClassNotFoundException e) {
                present = false;
            }
            try {
                json.put(framework[0], present);
            } catch (Exception ignored) {
                // a literal key cannot fail
            }
        }
        return json.toString();
    }
}
