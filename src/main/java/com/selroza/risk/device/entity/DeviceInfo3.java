/*
 * Network facts held in public fields, so DeviceInfoFactory writes them directly and the getters
 * only read. Strings default to "" and ints to 0 when a source is unavailable.
 */
package com.selroza.risk.device.entity;

/**
 * Network facts read from the phone and Wi-Fi services.
 */
public class DeviceInfo3 {
    public String serverIp = "";
    public String gsm = "";
    public String cellLocation = "";
    public String cgi = "";
    public String ei = "";
    /**
     * DeviceInfoFactory stores the SIM state here.
     */
    public int sid;
    /**
     * DeviceInfoFactory stores the phone type here.
     */
    public int pid;

    public String getServerIp() { return serverIp; }

    public String getGsm() { return gsm; }

    public String getCellLocation() { return cellLocation; }

    public String getCgi() { return cgi; }

    public String getEi() { return ei; }

    public int getSid() { return sid; }

    public int getPid() { return pid; }
}
