package mass.sdk.internal.core.util;

import app.jd.jmm.JmassSDK.utils.Constants;

/** Preference keys of the policy tips and the tips shown while the server sent none. */
public class PolicyKeys {
    public static final String ROOT_TIP_KEY = "root_tip";
    public static final String SCREENCAP_TIP_KEY = "screencap_tip";
    public static final String SCREENSHOT_TIP_KEY = "screenshot_tip";
    public static final String DEFAULT_ROOT_TIP = Constants.rootRiskTip;
    public static final String DEFAULT_SCREENCAP_TIP = Constants.screenRecordTip;
    public static final String DEFAULT_SCREENSHOT_TIP = Constants.screenshotTip;
}
