package com.weltetia.sdk.jdcrashreport;

import java.util.LinkedHashMap;

/**
 * The host app's data added to each crash report.
 */
public interface CrashHandleCallback {
    LinkedHashMap<String, String> appendExtraData(String crashType, String crashStack);
}
