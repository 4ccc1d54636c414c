// Stand-in for the SIP engine's recording item bean: what may be done with a call recording.
package com.belrozo.videobox.sip.server;

public class CmmSIPRecordingItemBean {
    public boolean downloadable, exportable, playable;

    public boolean b() { return downloadable; }

    public boolean c() { return exportable; }

    public boolean d() { return playable; }
}
