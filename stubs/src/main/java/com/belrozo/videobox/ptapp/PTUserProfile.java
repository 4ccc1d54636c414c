// Stand-in for the meeting engine's signed-in user profile, filled from the login answer.
package com.belrozo.videobox.ptapp;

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
    public boolean isDisablePSTN() { return true; }
    public boolean hasSelfTelephony() { return false; }
}
