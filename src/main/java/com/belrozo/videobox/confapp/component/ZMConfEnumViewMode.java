package com.belrozo.videobox.confapp.component;

/**
 * What the in-meeting page shows: the waiting and join screens, or the meeting.
 */
public enum ZMConfEnumViewMode {
    PRE_JOIN, CONF_VIEW, WAITING_JOIN_VIEW, SILENT_VIEW
}
