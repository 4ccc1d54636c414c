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
    }

    public static final class CmmVideoStatus {
        boolean sending;

        public boolean getIsSending() { return sending; }
    }
}
