/*
 * Parcelable description of one page. writeToParcel and the Parcel constructor move the fields in
 * the same fixed order, and the two string maps travel as Bundles so that a null map stays null.
 * The showNav, share and writeCookie fields are integer flags.
 */
package com.jd.focus.web;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * What a web page shows: its address, title bar, share button, form data to post and cookies to write.
 */
public class WebBean implements Parcelable {
    private String url;
    private String title;
    private int showNav;
    private int share;
    private String shareContent;
    private int writeCookie;
    private HashMap<String, String> formPairs;
    private HashMap<String, String> cookieMapInfo;
    /**
     * A public field outside the getters, carried through the parcel as an int.
     */
    public boolean isPassSsl;

    public WebBean() {
    }

    public WebBean(String url, int showNav, int share) {
        this.url = url;
        this.showNav = showNav;
        this.share = share;
    }

    /**
     * The read order must match writeToParcel field for field; swapping any two entries would
     * shift every value after them.
     */
    protected WebBean(Parcel in) {
        url = in.readString();
        title = in.readString();
        showNav = in.readInt();
        share = in.readInt();
        shareContent = in.readString();
        writeCookie = in.readInt();
        formPairs = readMap(in);
        cookieMapInfo = readMap(in);
        // The boolean goes through the parcel as 1 or 0, and anything other than 1 reads as false.
        isPassSsl = in.readInt() == 1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getShowNav() {
        return showNav;
    }

    public void setShowNav(int showNav) {
        this.showNav = showNav;
    }

    public int getShare() {
        return share;
    }

    public String getShareContent() {
        return shareContent;
    }

    public int getWriteCookie() {
        return writeCookie;
    }

    public Map<String, String> getFormPairs() {
        return formPairs;
    }

    public Map<String, String> getCookieMapInfo() {
        return cookieMapInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(showNav);
        dest.writeInt(share);
        dest.writeString(shareContent);
        dest.writeInt(writeCookie);
        writeMap(dest, formPairs);
        writeMap(dest, cookieMapInfo);
        dest.writeInt(isPassSsl ? 1 : 0);
    }

    /**
     * A null map is written as a null Bundle, which readMap turns back into null, so null and
     * empty stay apart. Values are copied one key at a time as strings.
     */
    private static void writeMap(Parcel dest, HashMap<String, String> map) {
        Bundle bundle = null;
        if (map != null) {
            bundle = new Bundle();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        dest.writeBundle(bundle);
    }

    /**
     * Every value is read back with getString, so a map that was written holds only strings.
     */
    private static HashMap<String, String> readMap(Parcel in) {
        Bundle bundle = in.readBundle(WebBean.class.getClassLoader());
        if (bundle == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.getString(key));
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR, which rebuilds a WebBean through the Parcel
     * constructor.
     */
    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            return new WebBean(in);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
