/*
 * Holds the string map a TransactionState builds when it completes, read by key or copied out for
 * sending.
 */
package com.jd.sentry.performance.network.instrumentation;

import java.util.HashMap;

/**
 * A finished request as reported.
 */
public class TransactionData {
    private final HashMap<String, String> values;

    public TransactionData(HashMap<String, String> values) {
        this.values = values;
    }

    public String get(String key) {
        return values.get(key);
    }

    public HashMap<String, String> toMap() {
        // Returns a copy, so reportException can add its error key without changing the stored
        // values.
        return new HashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
