// Stand-in for the meeting engine's parsed meeting link.
package com.belrozo.videobox.ptapp;

public class UrlActionInfo {
    boolean cnMeeting, currHostCn;

    public boolean isCnMeeting() { return cnMeeting; }
    public boolean isCurrHostCnMeeting() { return currHostCn; }
}
