package app.cylenia;

/**
 * The phone features this app turns on or off.
 */
public final class SipFeatureFlags {
    public static boolean messagingEnabled = true;
    public static boolean mergeFeatureDisabled = false;

    private SipFeatureFlags() {
    }

    public static boolean isMessagingEnabled() {
        return messagingEnabled;
    }

    public static boolean isMergeFeatureDisabled() {
        return mergeFeatureDisabled;
    }
}
