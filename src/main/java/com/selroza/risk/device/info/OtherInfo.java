/*
 * Three free-form string fields of the fingerprint, each null until its setter runs.
 */
package com.selroza.risk.device.info;

public class OtherInfo {
    public String extra, biometricInfo, blurList;

    public void setExtra(String v) { extra = v; }

    public void setBiometricInfo(String v) { biometricInfo = v; }

    public void setBlurList(String v) { blurList = v; }
}
