package com.jd.sentry.strategy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the start-up report: the collector's row, then one row per trace.
 */
public interface StartUpStrategy {
    void report(ArrayList<HashMap<String, String>> list);
}
