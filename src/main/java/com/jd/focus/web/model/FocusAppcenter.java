package com.jd.focus.web.model;

/**
 * An app-center entry handed to the web page as "mparam" JSON.
 */
public class FocusAppcenter {
    public String minVersion;
    public String mobileHomeUrl;
    public String applicationKey;
}
