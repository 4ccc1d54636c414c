/*
 * Holds CountryCodeItem, a country record that round-trips through the app preferences as a JSON
 * string under a key the caller chooses; readFromPreference rebuilds what saveToPreference wrote.
 */
package com.belrozo.videobox.fragment;

import com.belrozo.videobox.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The call-in country choice.
 */
public class SelectCountryCodeFragment {
    /** A country: calling code, ISO code, name and (for call-in countries) the dial-in number. */
    public static class CountryCodeItem {
        public String countryCode;
        public String isoCountryCode;
        public String countryName;
        public String number;
        public String displayNumber;
        public int callType;

        public CountryCodeItem(String countryCode, String isoCountryCode, String countryName) {
            // A plain country carries no dial-in number: number and displayNumber are null and
            // callType is 0.
            this(countryCode, isoCountryCode, countryName, null, null, 0);
        }

        public CountryCodeItem(String countryCode, String isoCountryCode, String countryName, String number,
                               String displayNumber, int callType) {
            this.countryCode = countryCode;
            this.isoCountryCode = isoCountryCode;
            this.countryName = countryName;
            this.number = number;
            this.displayNumber = displayNumber;
            this.callType = callType;
        }

        public static CountryCodeItem readFromPreference(String key) {
            String saved = PreferenceUtil.readStringValue(key, null);
            // Nothing saved under the key, or JSON that cannot be parsed, yields null.
            if (saved == null) {
                return null;
            }
            try {
                JSONObject json = new JSONObject(saved);
                // put does not store a null number, so the null fallbacks here read it back as
                // null; a missing callType reads as 0.
                return new CountryCodeItem(json.optString("code"), json.optString("iso"), json.optString("name"),
                        json.optString("number", null), json.optString("displayNumber", null), json.optInt("callType"));
            } catch (JSONException e) {
                return null;
            }
        }

        public void saveToPreference(String key) {
            JSONObject json = new JSONObject();
            try {
                json.put("code", countryCode).put("iso", isoCountryCode).put("name", countryName)
                        .put("number", number).put("displayNumber", displayNumber).put("callType", callType);
            } catch (JSONException e) {
                // If building the JSON fails, nothing is written and the value saved earlier is
                // kept.
                return;
            }
            PreferenceUtil.saveStringValue(key, json.toString());
        }
    }
}
