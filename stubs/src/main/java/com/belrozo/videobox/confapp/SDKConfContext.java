// Stand-in for the meeting engine's SDK conference context: network quality per session
// component (0 good; the stand-in's network is the local one), and the watermark text the SDK lays
// over the video: the meeting's confidential watermark while it is on.
package com.belrozo.videobox.confapp;

public class SDKConfContext {
    public int querySessionNetworkStatus(int componentType, boolean sending) {
        return componentType < 0 ? -1 : 0;
    }

    public String getCustomizedWaterMarkText() {
        ConfMgr conf = ConfMgr.getInstance();
        return conf.watermark && conf.getConfContext() != null ? conf.getConfContext().getConfidentialWaterMarker() : null;
    }
}
