package com.belrozo.videobox.util;

/**
 * The account's boolean policies by id, with the user's own setting where the account allows one
 * (250: tell when someone joins or leaves, on unless the user turned it off).
 */
public final class ZMPolicyDataHelper {
    private static final ZMPolicyDataHelper INSTANCE = new ZMPolicyDataHelper();

    public static ZMPolicyDataHelper getInstance() {
        return INSTANCE;
    }

    public BooleanQueryResult queryBooleanPolicy(int id) {
        if (id == 250) {
            return new BooleanQueryResult(true, PreferenceUtil.readBooleanValue("policy_250", true));
        }
        return new BooleanQueryResult(false, false);
    }

    public static final class BooleanQueryResult {
        private final boolean success;
        private final boolean result;

        BooleanQueryResult(boolean success, boolean result) {
            this.success = success;
            this.result = result;
        }

        public boolean isSuccess() { return success; }
        public boolean getResult() { return result; }
    }
}
