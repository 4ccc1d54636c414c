/*
 * Action strings, prefixed with the package name, that Intents to the in-meeting page carry; the
 * private constructor keeps the class from being instantiated.
 */
package com.belrozo.videobox.confapp.param;

/**
 * The actions the in-meeting page is opened with.
 */
public final class ZMConfIntentParam {
    public static final String ACTION_RETURN_TO_CONF = "com.belrozo.videobox.action.RETURN_TO_CONF";
    public static final String ACTION_RETURN_TO_PLIST = "com.belrozo.videobox.action.RETURN_TO_PLIST";
    public static final String ACTION_RETURN_TO_CONF_SHARE = "com.belrozo.videobox.action.RETURN_TO_CONF_SHARE";

    private ZMConfIntentParam() {
    }
}
