/*
 * Security findings held as strings, so booleans and JSON alike arrive as text; each is null until
 * set.
 */
package com.selroza.risk.device.info;

public class SafeInfo {
    public String root, hook, emulator, virtualApk;

    public void setRoot(String v) { root = v; }

    public void setHook(String v) { hook = v; }

    public void setEmulator(String v) { emulator = v; }

    public void setVirtualApk(String v) { virtualApk = v; }
}
