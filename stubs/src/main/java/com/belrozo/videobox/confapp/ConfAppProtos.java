// Stand-in for the meeting engine's protobuf messages about a participant's audio and video.
package com.belrozo.videobox.confapp;

public final class ConfAppProtos {
    private ConfAppProtos() {
    }

    public static final class CmmAudioStatus {
        /** 0 computer audio, 1 phone, 2 no audio */
        long audiotype;
        boolean muted;

        public long getAudiotype() { return audiotype; }
        public boolean getIsMuted() { return muted; }
        /** Talking: unmuted computer audio (the stand-in has no voice activity). */
        public boolean getIsTalking() { return audiotype == 0 && !muted; }
    }

    public static final class CmmVideoStatus {
        boolean sending;

        public boolean getIsSending() { return sending; }
        /** Has a camera to send from. */
        public boolean getIsSource() { return true; }
        /** A sent video is 360p (height in bits 16..30) at 25 fps, of good quality (2); none: -1. */
        public long getResolution() { return sending ? 360L << 16 : 0; }
        public int getFps() { return sending ? 25 : 0; }
        public int getVideoQuality() { return sending ? 2 : -1; }
    }

    public static final class CmmShareStatus {
        /** I receive (watch) the user's shared screen. */
        boolean receiving;

        public boolean getIsReceiving() { return receiving; }
    }

    /** An interpretation language: its id and icon text. */
    public static final class CustomInterpreteLanInfo {
        final int id;
        final String iconContent;

        CustomInterpreteLanInfo(int id, String iconContent) {
            this.id = id;
            this.iconContent = iconContent;
        }

        public String getIconContent() { return iconContent; }
    }
}
