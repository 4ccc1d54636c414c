// Stand-in for the SIP engine's audio file player (native in the original) that plays voicemails
// and recordings. It keeps the player state in memory; a file's length is read as 8 kHz 16-bit mono
// WAV. The obfuscated member names are written as the app calls them.
package com.belrozo.videobox.sip.server;

import java.io.File;

public class ISIPAudioFilePlayer {
    public static final int STATE_IDLE = 0, STATE_PLAYING = 1, STATE_PAUSED = 2;

    private boolean prepared, playing, paused, looping, seeking;
    private String file;
    private int position;
    private long duration;
    private ISIPAudioFilePlayerEventSinkListenerUI sink;

    /** Prepares the player; true once it is ready. */
    public boolean a() {
        prepared = true;
        return true;
    }

    public boolean b() { return prepared; }

    /** Whether a file is loaded. */
    public boolean c() { return file != null; }

    public boolean d() { return looping; }

    public String e() { return file; }

    public boolean f() { return seeking; }

    /** Busy while a file plays. */
    public boolean g() { return playing; }

    public boolean h() { return paused; }

    public boolean i() { return playing; }

    public int j() { return position; }

    public long k() { return duration; }

    /** Loads and plays a file; false when it is missing or the player is not prepared. */
    public boolean a(String path) {
        File f = path == null ? null : new File(path);
        if (!prepared || f == null || !f.isFile()) {
            return false;
        }
        file = path;
        duration = Math.max(0L, f.length() - 44L) / 16L;
        position = 0;
        playing = true;
        paused = false;
        report(STATE_PLAYING);
        return true;
    }

    public void b(String path) {
        a(path);
    }

    /** Seeks within the loaded file (milliseconds). */
    public boolean a(int pos) {
        if (file == null || pos < 0 || pos > duration) {
            return false;
        }
        position = pos;
        report(playing ? STATE_PLAYING : STATE_PAUSED);
        return true;
    }

    public void a(ISIPAudioFilePlayerEventSinkListenerUI sink) {
        this.sink = sink;
    }

    private void report(int state) {
        if (sink != null) {
            sink.onStateChanged(file, state, position);
        }
    }
}
