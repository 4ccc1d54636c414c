// Stand-in for the SIP engine's call configuration (native in the original): three switches read
// and set through the obfuscated members the app calls (f/g, h/i, j/k).
package com.belrozo.videobox.sip.server;

public class ISIPCallConfigration {
    private boolean first, second, third = true;

    public boolean f() { return first; }

    public void g() { first = true; }

    public boolean h() { return second; }

    public void i() { second = true; }

    public boolean j() { return third; }

    public void k() { third = false; }
}
