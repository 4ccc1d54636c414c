// Part of the SIP/PBX engine stand-in (native in the original): the listener list that the
// engine's event sinks hand their events to.
package com.belrozo.videobox.sip.server;

import java.util.ArrayList;
import java.util.List;

public abstract class SipEventSink<L> {
    private final List<L> listeners = new ArrayList<>();

    public void addListener(L listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    /** The listeners as they are now, safe to call while they add or remove themselves. */
    protected List<L> listeners() {
        return new ArrayList<>(listeners);
    }
}
