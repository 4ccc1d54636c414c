/*
 * Plain mutable holder for app key and secret, domain, log switch, buffer size and raw-data memory
 * mode. No field has a default.
 */
package app.meeting.control;

import us.zoom.sdk.ZoomSDKRawDataMemoryMode;

public class SdkInitParams {
    public String appKey;
    public String appSecret;
    public String domain;
    public boolean enableLog;
    public int bufferSize;
    public ZoomSDKRawDataMemoryMode rawDataMemoryMode;
}
