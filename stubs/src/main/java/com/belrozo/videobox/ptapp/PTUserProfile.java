// Stand-in for the meeting engine's signed-in user profile, filled from the login answer.
package com.belrozo.videobox.ptapp;

/**
 * Holds the signed-in user's id, email and host key plus the account's audio options, which
 * readAudio fills from the login answer's JSON audio object; getUserName falls back to the user id
 * while no name is set.
 */
public class PTUserProfile {
    final String userId;
    final String email;
    final String hostKey;

    PTUserProfile(String userId, String email, String hostKey) {
        this.userId = userId;
        this.email = email;
        this.hostKey = hostKey;
    }

    public String getUserID() { return userId; }
    public String getEmail() { return email; }
    public boolean isDisablePMI() { return false; }
    public boolean isEnableLocalRecording() { return true; }
    public boolean isEnableCloudRecording() { return false; }
    public boolean isDisablePSTN() { return disablePSTN; }
    public boolean hasSelfTelephony() { return selfTelephony; }

    String userName = "";
    /** The account's audio options: the default audio type the account forces, whether it is locked. */
    boolean voipOnlyDefault, telephonyDefault, bothDefault, thirdPartyDefault, lockAudioType, scheduleBothDisabled;
    boolean disablePSTN = true, selfTelephony, zoomCalendar, calendarAccount;
    MeetingInfoProtos.AvailableDialinCountry dialinCountry;
    PTAppProtos.CountryCodelistProto callinCountryCodes;

    public String getUserName() { return userName.isEmpty() ? userId : userName; }
    public boolean alwaysUseVoipOnlyAsDefaultAudio() { return voipOnlyDefault; }
    public boolean alwaysUseTelephonyAsDefaultAudio() { return telephonyDefault; }
    public boolean alwaysUseBothAsDefaultAudio() { return bothDefault; }
    public boolean alwaysUse3rdPartyAsDefaultAudio() { return thirdPartyDefault; }
    public boolean isLockAudioType() { return lockAudioType; }
    public boolean isScheduleAudioBothDisabled() { return scheduleBothDisabled; }
    public boolean isEnableZoomCalendar() { return zoomCalendar; }
    public boolean hasCalendarAccountConfigured() { return calendarAccount; }
    public MeetingInfoProtos.AvailableDialinCountry getAvailableDiallinCountry() { return dialinCountry; }
    public PTAppProtos.CountryCodelistProto getCallinCountryCodes() { return callinCountryCodes; }

    /** The account's audio settings from the login answer's "audio" object. */
    void readAudio(org.json.JSONObject audio) {
        if (audio == null) {
            return;
        }
        disablePSTN = audio.optBoolean("disablePSTN", true);
        selfTelephony = audio.optBoolean("selfTelephony");
        voipOnlyDefault = "voip".equals(audio.optString("default"));
        telephonyDefault = "telephony".equals(audio.optString("default"));
        bothDefault = "both".equals(audio.optString("default"));
        thirdPartyDefault = "3rdParty".equals(audio.optString("default"));
        lockAudioType = audio.optBoolean("lock");
        scheduleBothDisabled = audio.optBoolean("scheduleBothDisabled");
        org.json.JSONArray all = audio.optJSONArray("dialInCountries");
        org.json.JSONArray selected = audio.optJSONArray("selectedCountries");
        if (all != null) {
            java.util.List<String> allList = new java.util.ArrayList<>(), selectedList = new java.util.ArrayList<>();
            for (int i = 0; i < all.length(); i++) allList.add(all.optString(i));
            for (int i = 0; selected != null && i < selected.length(); i++) selectedList.add(selected.optString(i));
            dialinCountry = MeetingInfoProtos.AvailableDialinCountry.newBuilder().addAllAllCountries(allList)
                    .addAllSelectedCountries(selectedList).setIncludedTollfree(audio.optBoolean("tollFree"))
                    .setEnableShowIncludeTollfree(audio.optBoolean("showTollFree", true)).build();
        }
        org.json.JSONArray callin = audio.optJSONArray("callIn");
        if (callin != null) {
            callinCountryCodes = new PTAppProtos.CountryCodelistProto();
            for (int i = 0; i < callin.length(); i++) {
                org.json.JSONObject c = callin.optJSONObject(i);
                callinCountryCodes.list.add(new PTAppProtos.CountryCodePT(c.optString("id"), c.optString("code"),
                        c.optString("name"), c.optString("number"), c.optString("displayNumber"), c.optInt("callType")));
            }
        }
    }
}
