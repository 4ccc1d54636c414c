/*
 * Holds one crash report and converts it three ways: generateCrashInfo builds it from a live
 * throwable, toString writes it as a JSON object, and parse reads such an object back. Both sides
 * use the same keys, so a round trip keeps the values, except that a null string field comes back
 * as an empty string.
 */
package com.weltetia.sdk.jdcrashreport.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One crash report: kind, exception class, stack, thread, time and the host's extra data.
 */
public class CrashInfo {
    /**
     * generateCrashInfo does not set msgType or busiType; they stay null until assigned.
     */
    public String msgType;
    public String busiType;
    public String crashType;
    public String crashStack;
    public String threadName;
    public long crashTime;
    public LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
    public Map<String, String> feedback = new LinkedHashMap<>();

    public static CrashInfo generateCrashInfo(Thread thread, Throwable throwable) {
        // A null throwable yields null instead of a report, so callers must check the result.
        if (throwable == null) {
            return null;
        }
        CrashInfo info = new CrashInfo();
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        info.crashType = throwable.getClass().getName();
        info.crashStack = stack.toString();
        // A null thread gives an empty name rather than a failure.
        info.threadName = thread == null ? "" : thread.getName();
        info.crashTime = System.currentTimeMillis();
        return info;
    }

    public static CrashInfo parse(JSONObject json) {
        CrashInfo info = new CrashInfo();
        info.msgType = json.optString("msgType");
        info.busiType = json.optString("busiType");
        info.crashType = json.optString("crashType");
        info.crashStack = json.optString("crashStack");
        info.threadName = json.optString("threadName");
        info.crashTime = json.optLong("crashTime");
        copy(json.optJSONObject("extraInfo"), info.extraInfo);
        copy(json.optJSONObject("feedback"), info.feedback);
        return info;
    }

    /**
     * Every value is stored as text via optString, so nested objects or numbers become their
     * string form.
     */
    private static void copy(JSONObject from, Map<String, String> to) {
        if (from != null) {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.optString(key));
            }
        }
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("msgType", msgType).put("busiType", busiType).put("crashType", crashType)
                    .put("crashStack", crashStack).put("threadName", threadName).put("crashTime", crashTime)
                    .put("extraInfo", new JSONObject(extraInfo)).put("feedback", new JSONObject(feedback)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
