/*
 * System part of the fingerprint: OS type and runtime strings, null until set.
 */
package com.selroza.risk.device.info;

public class SystemInfo {
    public String osType, runTime;

    public void setOsType(String v) { osType = v; }

    public void setRunTime(String v) { runTime = v; }
}
