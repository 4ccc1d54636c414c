/*
 * Fills a NetworkInfo2 record one field per call, where collect picks the field by the integer
 * collectType and unknown types leave the record unchanged. Wi-Fi values come from the system
 * WifiManager, which is fetched again on every call. The connection snapshot, the DHCP snapshot
 * and the DeviceInfo3 object are each loaded once and then reused by later calls on the same
 * collector. Local IP and the two MAC values come from separate utility classes, and scanned
 * network names are read only when both location permissions are granted.
 */
package com.selroza.risk.device.collectors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.selroza.risk.device.entity.DeviceInfo3;
import com.selroza.risk.device.info.NetworkInfo2;
import com.selroza.risk.device.util.AddressUtil;
import com.selroza.risk.device.util.DeviceInfoFactory;
import com.selroza.risk.device.util.HardwareUtil;
import com.selroza.risk.device.util.MacProvider;
import com.selroza.risk.util.log.LogUtil2;

import java.util.List;

public class NetworkInfoCollector extends InfoCollector {
    /**device info*/
    public DeviceInfo3 deviceInfo;
    /**wifi manager*/
    public WifiManager wifiManager;
    /**connection info*/
    public WifiInfo wifiInfo;
    /**dhcp info*/
    public DhcpInfo dhcpInfo;

    public NetworkInfoCollector() {
        super();
        // Installs the record that collect casts back to NetworkInfo2, so the inherited info field
        // must keep holding that type.
        super.info = new NetworkInfo2();
    }

    /**
     * Load device information
     */
    private void loadDeviceInfo(Context context) {
        // The factory runs only while deviceInfo is null; if it returns null, the next call tries
        // again.
        if (null == deviceInfo) {
            deviceInfo = DeviceInfoFactory.create(context);
        }
    }

    /**
     * Load WifiManager information
     */
    private void loadWifiManager(Context context) {
        // Uses the application context for the service lookup; the field is overwritten on every
        // call, including with null.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Load WifiInfo information
     */
    private void loadConnectionInfo(Context context) {
        loadWifiManager(context);
        // The snapshot is taken once and never refreshed, so BSSID, SSID, RSSI and link speed read
        // later from this collector all describe the same connection state.
        if (null != wifiManager && null == wifiInfo) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
    }

    /**
     * Load DhcpInfo information
     */
    private void loadDhcpInfo(Context context) {
        loadWifiManager(context);
        // As with the connection info, the DHCP snapshot is cached after the first successful
        // read, so gateway and netmask come from the same data.
        if (null != wifiManager && null == dhcpInfo) {
            dhcpInfo = wifiManager.getDhcpInfo();
        }
    }

    /**
     * Get the SSIDs of scanned networks, comma separated
     */
    private String getWifiSsids(Context context) {
        try {
            loadWifiManager(context);
            PackageManager pm = context.getPackageManager();
            if (null == wifiManager || null == pm) {
                return "";
            }

            // Both coarse and fine location must report 0 (PERMISSION_GRANTED); with either one
            // missing the method skips the scan and returns an empty string.
            boolean networkPermission = pm.checkPermission(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    context.getPackageName()) == 0;
            boolean wifiPermission = pm.checkPermission(
                    "android.permission.ACCESS_FINE_LOCATION",
                    context.getPackageName()) == 0;
            if (networkPermission && wifiPermission) {
                List<ScanResult> wifis = wifiManager.getScanResults();
                if (null != wifis && wifis.size() > 0) {
                    StringBuilder ssids = new StringBuilder();
                    for (ScanResult scanResult : wifis) {
                        // Null and empty names are skipped and each kept name is followed by a
                        // comma, so scan results "home", "", "guest" give "home,guest," with a
                        // trailing comma.
                        if (scanResult.SSID != null && !scanResult.SSID.equals("")) {
                            ssids.append(scanResult.SSID).append(",");
                        }
                    }
                    return ssids.toString();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and turned into an empty string, the same value returned for
            // missing permission or no results.
            LogUtil2.logError(e);
        }
        return "";
    }

    @Override
    public String getName() {
        return "device_network_info";
    }

    @Override
    public void collect(Context context, int collectType) {
        NetworkInfo2 networkInfo = (NetworkInfo2) super.info;
        loadWifiManager(context);
        if (0 == collectType) {
            // Type 0 reads the local IP through AddressUtil's instance for this context, and the
            // value is stored even if it is null.
            String localIp = AddressUtil.getInstance(context).getLocalIp();
            networkInfo.setLocalIp(localIp);
        } else if (1 == collectType) {
            loadDeviceInfo((context));
            String serverIp = deviceInfo.getServerIp();
            networkInfo.setServerIp(serverIp);
        } else if (2 == collectType) {
            // Types 2 and 3 take MAC values from two different sources and keep them in separate
            // fields, macA and macB.
            String macA = HardwareUtil.getMac();
            networkInfo.setMacA(macA);
        } else if (3 == collectType) {
            String macB = MacProvider.getMac(context);
            networkInfo.setMacB(macB);
        } else if (4 == collectType) {
            loadConnectionInfo(context);
            if (null != wifiInfo) {
                String BSSID = wifiInfo.getBSSID();
                networkInfo.setBssid(BSSID);
            }
        } else if (5 == collectType) {
            loadConnectionInfo(context);
            if (null != wifiInfo) {
                String SSID = wifiInfo.getSSID();
                networkInfo.setSsid(SSID);
            }
        } else if (6 == collectType) {
            loadConnectionInfo(context);
            if (null != wifiInfo) {
                // RSSI is the int signal strength from the cached snapshot, stored as decimal
                // text.
                String rssi = String.valueOf(wifiInfo.getRssi());
                networkInfo.setRssi(rssi);
            }
        } else if (7 == collectType) {
            loadDhcpInfo(context);
            if (null != dhcpInfo) {
                // DhcpInfo holds the gateway as an int, so it is stored as a decimal integer
                // rather than as dotted address text; the netmask below is stored the same way.
                String gateway = String.valueOf(dhcpInfo.gateway);
                networkInfo.setGateway(gateway);
            }
        } else if (8 == collectType) {
            loadDhcpInfo(context);
            if (null != dhcpInfo) {
                String mask = String.valueOf(dhcpInfo.netmask);
                networkInfo.setNetmask(mask);
            }
        } else if (9 == collectType) {
            loadDeviceInfo(context);
            if (null != deviceInfo) {
                String gsm = deviceInfo.getGsm();
                networkInfo.setGsm(gsm);
            }
        } else if (10 == collectType) {
            loadDeviceInfo(context);
            if (null != deviceInfo) {
                String cellLocation = deviceInfo.getCellLocation();
                networkInfo.setCellLocation(cellLocation);
            }
        } else if (11 == collectType) {
            loadDeviceInfo(context);
            if (null != deviceInfo) {
                String cgi = deviceInfo.getCgi();
                networkInfo.setCgi(cgi);
            }
        } else if (12 == collectType) {
            loadDeviceInfo(context);
            if (null != deviceInfo) {
                String ei = deviceInfo.getEi();
                networkInfo.setEi(ei);
            }
        } else if (13 == collectType) {
            loadDeviceInfo(context);
            if (null != deviceInfo) {
                String sid = String.valueOf(deviceInfo.getSid());
                networkInfo.setSid(sid);
            }
        } else if (14 == collectType) {
            loadDeviceInfo(context);
            if (null != deviceInfo) {
                String pid = String.valueOf(deviceInfo.getPid());
                networkInfo.setPid(pid);
            }
        } else if (15 == collectType) {
            loadDeviceInfo(context);
            // Type 15 stores the comma-joined scan names, which are empty when the manager, the
            // permissions or the scan results are missing.
            String ssids = getWifiSsids(context);
            networkInfo.setSsids(ssids);
        } else if (16 == collectType) {
            loadConnectionInfo(context);
            if (null != wifiInfo) {
                String linkSpeed = String.valueOf(wifiInfo.getLinkSpeed());
                networkInfo.setLinkSpeed(linkSpeed);
            }
        }
    }
}
