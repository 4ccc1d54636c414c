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
