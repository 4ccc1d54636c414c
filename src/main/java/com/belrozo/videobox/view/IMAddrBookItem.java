package com.belrozo.videobox.view;

/**
 * One contact of the address book.
 */
public class IMAddrBookItem {
    private String jid;
    private String screenName;

    public String getJid() {
        return jid;
    }

    public String getScreenName() {
        return screenName;
    }
}
