/*
 * Holds, in one shared Config, the biometric sampling settings per business type: a business is
 * enabled only when it has an entry, and that entry gives the sampling period and duration.
 * Callers check isEnabled before reading period or duration.
 */
package com.selroza.risk.biometric.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Which businesses sample the motion sensors with the fingerprint, and how.
 */
public class BiometricManager {
    private static final BiometricManager INSTANCE = new BiometricManager();
    private final Config config = new Config();

    public static BiometricManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /**
         * Maps bizType to {period, duration} in ms; only "identity" is present, at 100 ms and 3000
         * ms.
         */
        private final Map<String, int[]> timing = new HashMap<>();

        Config() {
            // period and duration in ms
            timing.put("identity", new int[]{100, 3000});
        }

        public boolean isEnabled(String bizType) {
            return timing.containsKey(bizType);
        }

        public String getKey(String bizType) {
            // E.g. "identity" gives "bio_identity".
            return "bio_" + bizType;
        }

        public String getSecret(String bizType) {
            // Returns the business type itself.
            return bizType;
        }

        public int getPeriod(String bizType) {
            // Call only when isEnabled(bizType) is true: for any other type get returns null and
            // indexing it throws NullPointerException.
            return timing.get(bizType)[0];
        }

        public int getDuration(String bizType) {
            return timing.get(bizType)[1];
        }
    }
}
