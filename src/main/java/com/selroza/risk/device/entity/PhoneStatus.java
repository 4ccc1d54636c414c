/*
 * Immutable pair of root and USB-debugging findings as strings; PhoneStatusFactory fills them with
 * "true" or "false".
 */
package com.selroza.risk.device.entity;

public class PhoneStatus {
    private final String rootStatus;
    private final String usbDebugStatus;

    public PhoneStatus(String rootStatus, String usbDebugStatus) {
        this.rootStatus = rootStatus;
        this.usbDebugStatus = usbDebugStatus;
    }

    public String getRootStatus() {
        return rootStatus;
    }

    public String getUsbDebugStatus() {
        return usbDebugStatus;
    }
}
