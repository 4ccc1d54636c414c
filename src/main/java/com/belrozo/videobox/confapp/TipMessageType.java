package com.belrozo.videobox.confapp;

/**
 * The tips the meeting page shows, by name.
 */
public enum TipMessageType {
    TIP_AUDIO_MUTED_BY_HOST, TIP_AUDIO_MUTED_BY_HOST_MUTEALL, TIP_AUDIO_UNMUTED_BY_HOST, TIP_AUDIO_UNMUTED_BY_HOST_UNMUTEALL
}
