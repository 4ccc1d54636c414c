/*
 * Network part of the fingerprint as seventeen public String fields with plain setters; a field
 * stays null until it is set.
 */
package com.selroza.risk.device.info;

public class NetworkInfo2 {
    /**
     * Everything is text, numbers such as rssi, sid or linkSpeed included, so whoever fills the
     * bean converts them; with Gson's default, a field that is still null is left out of the
     * fingerprint JSON.
     */
    public String localIp, serverIp, macA, macB, bssid, ssid, rssi, gateway, netmask, gsm, cellLocation, cgi, ei, sid, pid, ssids, linkSpeed;

    public void setLocalIp(String v) { localIp = v; }

    public void setServerIp(String v) { serverIp = v; }

    public void setMacA(String v) { macA = v; }

    public void setMacB(String v) { macB = v; }

    public void setBssid(String v) { bssid = v; }

    public void setSsid(String v) { ssid = v; }

    public void setRssi(String v) { rssi = v; }

    public void setGateway(String v) { gateway = v; }

    public void setNetmask(String v) { netmask = v; }

    public void setGsm(String v) { gsm = v; }

    public void setCellLocation(String v) { cellLocation = v; }

    public void setCgi(String v) { cgi = v; }

    public void setEi(String v) { ei = v; }

    public void setSid(String v) { sid = v; }

    public void setPid(String v) { pid = v; }

    public void setSsids(String v) { ssids = v; }

    public void setLinkSpeed(String v) { linkSpeed = v; }
}
