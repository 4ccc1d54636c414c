/*
 * Holds a flat set of device, network, location and app descriptors as public fields with matching
 * getters and setters, and turns them into one JSON string through toJson. Callers fill the object
 * by direct assignment or through the setters, which only store the argument. They then call
 * toJson, which reads the fields directly rather than through the getters. No field has an
 * initializer, so anything never set stays null, and FsJsonUtil decides what is written for it.
 */
package com.fenrelin.fcsdk.bean;

import com.fenrelin.fcsdk.utils.FsJsonUtil;

public class FsBaseDeviceInfo {
    /**
     * Every field is public, so the getters and setters are optional. A value assigned straight to
     * a field is still picked up by toJson.
     */
    public String model;
    public String imei;
    public String macAddress;
    /**
     * OpenUDID, IDFA and UUID keep upper-case names, and toJson writes their keys with the
     * identical spelling.
     */
    public String OpenUDID;
    public String IDFA;
    public String ip;
    public String clientIp;
    public String UUID;
    public String appId;
    public String channelInfo;
    public String country;
    public String province;
    public String city;
    public String clientVersion;
    public String deviceType;
    /**
     * Latitude and longitude are kept as text, so no numeric parsing or range check happens here.
     * Whatever string is set reaches the JSON writer unchanged.
     */
    public String latitude;
    public String longitude;
    public String networkType;
    public String osPlatform;
    public String osVersion;
    public String resolution;
    /**
     * startNo and terminalType are boxed Integer rather than int, so null means never set and
     * stays distinct from 0. Both are passed to FsJsonUtil.putString as Integer values, not
     * converted to text first.
     */
    public Integer startNo;
    public Integer terminalType;

    public String getAppId() {
        return appId;
    }

    public String getChannelInfo() {
        return channelInfo;
    }

    public String getCity() {
        return city;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIDFA() {
        return IDFA;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getModel() {
        return model;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOpenUDID() {
        return OpenUDID;
    }

    public String getOsPlatform() {
        return osPlatform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getProvince() {
        return province;
    }

    public String getResolution() {
        return resolution;
    }

    public Integer getStartNo() {
        return startNo;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public String getUUID() {
        return UUID;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIDFA(String IDFA) {
        this.IDFA = IDFA;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOpenUDID(String openUDID) {
        this.OpenUDID = openUDID;
    }

    public void setOsPlatform(String osPlatform) {
        this.osPlatform = osPlatform;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStartNo(Integer startNo) {
        this.startNo = startNo;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    /**
     * Builds the JSON in a single StringBuilder. startJson opens the object, each putString
     * appends one key and value, and endJson closes it. These calls must stay in this order, and a
     * new field needs its own putString between the open and close calls. Keys come out in
     * field-declaration order, 23 entries from model through terminalType.
     */
    public String toJson() {
        StringBuilder sb = new StringBuilder();
        FsJsonUtil.startJson(sb);
        // Each key literal is spelled exactly like its field, so renaming a field leaves the JSON
        // key unchanged unless this string is edited too.
        FsJsonUtil.putString(sb, "model", this.model);
        FsJsonUtil.putString(sb, "imei", this.imei);
        FsJsonUtil.putString(sb, "macAddress", this.macAddress);
        FsJsonUtil.putString(sb, "OpenUDID", this.OpenUDID);
        FsJsonUtil.putString(sb, "IDFA", this.IDFA);
        FsJsonUtil.putString(sb, "ip", this.ip);
        FsJsonUtil.putString(sb, "clientIp", this.clientIp);
        FsJsonUtil.putString(sb, "UUID", this.UUID);
        FsJsonUtil.putString(sb, "appId", this.appId);
        FsJsonUtil.putString(sb, "channelInfo", this.channelInfo);
        FsJsonUtil.putString(sb, "country", this.country);
        FsJsonUtil.putString(sb, "province", this.province);
        FsJsonUtil.putString(sb, "city", this.city);
        FsJsonUtil.putString(sb, "clientVersion", this.clientVersion);
        FsJsonUtil.putString(sb, "deviceType", this.deviceType);
        FsJsonUtil.putString(sb, "latitude", this.latitude);
        FsJsonUtil.putString(sb, "longitude", this.longitude);
        FsJsonUtil.putString(sb, "networkType", this.networkType);
        FsJsonUtil.putString(sb, "osPlatform", this.osPlatform);
        FsJsonUtil.putString(sb, "osVersion", this.osVersion);
        FsJsonUtil.putString(sb, "resolution", this.resolution);
        FsJsonUtil.putString(sb, "startNo", this.startNo);
        FsJsonUtil.putString(sb, "terminalType", this.terminalType);
        FsJsonUtil.endJson(sb);
        // The builder is local to the call, so each call returns a fresh string that reflects the
        // field values at that moment.
        return sb.toString();
    }
}
