// Stand-in for the chat SDK's settings service: which IM environment (online or test) the SDK
// connects to, as the host app last set it.
package com.mimezo.schat.sdk.setting;

public class SettingService {
    private volatile boolean envOnline = true;

    public void setIsEnvOnline(boolean online) {
        envOnline = online;
    }
}
