// Stand-in for the meeting engine's SDK conference context: network quality per session
// component (0 good; the stand-in's network is the local one).
package com.belrozo.videobox.confapp;

public class SDKConfContext {
    public int querySessionNetworkStatus(int componentType, boolean sending) {
        return componentType < 0 ? -1 : 0;
    }
}
