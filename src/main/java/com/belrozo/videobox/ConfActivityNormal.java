package com.belrozo.videobox;

/**
 * The in-meeting page used when R.string.zm_config_conf_activity names no loadable class.
 */
public class ConfActivityNormal extends JoinByURLActivity {
}
