/*
 * Builds the query URL for an HTTP DNS lookup and pulls the scheme, host and port out of target
 * URLs, using plain string splitting instead of a URL parser. parseURLAddress strips the scheme
 * and any port or path. It then fills urlFormat with the DNS server, that host, this device's IPv4
 * address from getLocalAddress, a cache-hit value and a version. The device address is looked up
 * once, through the connectivity and Wi-Fi services or the network interfaces, and kept in
 * locationAddress. Meizu Flyme checks made by reflection decide whether the mobile-network lookup
 * runs at all.
 */
package com.selroza.dns;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.selroza.tools.LocationUtils;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class HttpDNSUtils {
    /**
     * Placeholders in order: DNS server, queried host, client IP, cache-hit value, version; being
     * a mutable static, any change affects every instance.
     */
    public static String urlFormat = "http://%s/dns?host=%s&cip=%s&cachehit=%s&version=%s";
    public String cacheUrlFormat = "%s://%s:%s";
    public static final String TAGTEST = "HTTPDNS_TEST";
    public LocationUtils locationutil;
    public Context context;
    /**
     * Once non-null it is returned by getLocalAddress with no new lookup, and nothing in this
     * class clears it.
     */
    public String locationAddress = null; //防止反复获取ip

    public static final String HTTP_EXCEPTION = "http_exception", HTTPCODE_ERROR = "httpcode_error"
            , HTTP_SPEEDTEST_FAILED = "http_speedTester_failed"
            , HTTP_SUCCESS = "http_success", HTTP_FAILEDS = "http_failed";

    public HttpDNSUtils(Context mContext) {
        this.context = mContext;
        locationutil = LocationUtils.newInstance(mContext);
    }

    public Location getLocation(){
        return locationutil.getLocation();
    }

    public Location updateLocation(){
        Location loc = locationutil.updateLocation();
        if(loc == null){
            return null;
        } else {
            return loc;
        }
    }

    public String parseURLAddress(String urlAddress,String vip,int cacheHit,String version){
        if(urlAddress.contains("http://")) {
            String[] httpUrlStr = urlAddress.split("http://");
            if(httpUrlStr != null && httpUrlStr.length > 1){
                if(httpUrlStr[1] != null && httpUrlStr[1].contains(":")){
                    String[] tempStr = httpUrlStr[1].split(":");
                    return String.format(urlFormat, vip, tempStr[0], getLocalAddress(), cacheHit,version);
                }else if(httpUrlStr[1] != null && httpUrlStr[1].contains("/")){
                    String[] tempStr = httpUrlStr[1].split("/");
                    return String.format(urlFormat, vip, tempStr[0], getLocalAddress(), cacheHit,version);
                }
                return String.format(urlFormat, vip,httpUrlStr[1], getLocalAddress(),cacheHit,version);
            }
            // Reached when nothing follows the scheme, because split drops trailing empty strings;
            // the host is then empty.
            return String.format(urlFormat,vip,"",getLocalAddress(),cacheHit,version);
        }else if(urlAddress.contains("https://")){
            String[] httpUrlStr = urlAddress.split("https://");
            if(httpUrlStr != null && httpUrlStr.length > 1){
                if(httpUrlStr[1] != null && httpUrlStr[1].contains(":")){
                    String[] tempStr = httpUrlStr[1].split(":");
                    return String.format(urlFormat, vip,tempStr[0], getLocalAddress(), cacheHit,version);
                }else if(httpUrlStr[1] != null && httpUrlStr[1].contains("/")){
                    String[] tempStr = httpUrlStr[1].split("/");
                    return String.format(urlFormat, vip,tempStr[0], getLocalAddress(), cacheHit,version);
                }
                return String.format(urlFormat, vip,httpUrlStr[1], getLocalAddress(), cacheHit,version);
            }
            return String.format(urlFormat, vip,"", getLocalAddress(), cacheHit,version);
        }else if(urlAddress != null && urlAddress.contains(":")){
            String[] tempStr = urlAddress.split(":");
            return String.format(urlFormat,vip,tempStr[0],getLocalAddress(),cacheHit,version);
        }else if(urlAddress != null && urlAddress.contains("/")){
            String[] tempStr = urlAddress.split("/");
            return String.format(urlFormat,vip,tempStr[0],getLocalAddress(),cacheHit,version);
        }
        // A string with no scheme, colon or slash is used whole as the host; in every branch a
        // null device address is formatted as the text "null".
        return String.format(urlFormat,vip,urlAddress,getLocalAddress(),cacheHit,version);
    }

    public String getCacheURLAddress(String urlAddress,String ipKey,String ip){
        if(urlAddress.contains(ipKey + "://")) {
            String[] httpUrlStr = urlAddress.split(ipKey + "://");
            if(httpUrlStr != null && httpUrlStr.length > 1){
                if(httpUrlStr[1] != null && httpUrlStr[1].contains(":")){
                    String[] tempStr = httpUrlStr[1].split(":");
                    return String.format(cacheUrlFormat, ipKey, tempStr[0], ip);
                }else if(httpUrlStr[1] != null && httpUrlStr[1].contains("/")){
                    String[] tempStr = httpUrlStr[1].split("/");
                    return String.format(cacheUrlFormat, ipKey, tempStr[0], ip);
                }
                return String.format(cacheUrlFormat, ipKey ,httpUrlStr[1], ip);
            }
            return String.format(cacheUrlFormat, ipKey, "", ip);
        }else if(urlAddress != null && urlAddress.contains(":")){
            String[] tempStr = urlAddress.split(":");
            return String.format(cacheUrlFormat, ipKey, tempStr[0], ip);
        }else if(urlAddress != null && urlAddress.contains("/")){
            String[] tempStr = urlAddress.split("/");
            return String.format(cacheUrlFormat, ipKey, tempStr[0], ip);
        }
        return String.format(cacheUrlFormat, ipKey, urlAddress, ip);
    }



    public String getURLProtocal(String urlAddress){
        if(urlAddress != null && urlAddress.contains("https://")) {
            return "https";
        }else{
            return "http";
        }
    }


    public static String getURLHost(String urlAddress){
        if(urlAddress != null && urlAddress.contains("https://")) {
            String[] httpsUrlStr = urlAddress.split("https://");
            if(httpsUrlStr != null && httpsUrlStr.length > 1){
                return httpsUrlStr[1];
            }
        }else if(urlAddress != null && urlAddress.contains("http://")){
            String[] httpUrlStr = urlAddress.split("http://");
            if(httpUrlStr != null && httpUrlStr.length > 1){
                return httpUrlStr[1];
            }
        }
        return urlAddress;
    }

    public String getURLPort(String urlAddress){
        if(urlAddress != null && urlAddress.contains("https://")) {
            String[] httpsUrlStr = urlAddress.split("https://");
            if(httpsUrlStr != null && httpsUrlStr.length > 1){
                if(httpsUrlStr[1] != null && httpsUrlStr[1].contains(":")){
                    String[] tempStr = httpsUrlStr[1].split(":");
                    if(tempStr != null && tempStr.length > 1){
                        return tempStr[1].split("/")[0];
                    }
                }
            }
            return "443";
        }else if(urlAddress != null && urlAddress.contains("http://")){
            String[] httpUrlStr = urlAddress.split("http://");
            if(httpUrlStr != null && httpUrlStr.length > 1){
                if(httpUrlStr[1] != null && httpUrlStr[1].contains(":")){
                    String[] tempStr = httpUrlStr[1].split(":");
                    if(tempStr != null && tempStr.length > 1){
                        return tempStr[1].split("/")[0];
                    }
                }
            }
            return "80";
        }else if(urlAddress != null && urlAddress.contains(":")){
            String[] tempStr = urlAddress.split(":");
            if(tempStr != null && tempStr.length > 1){
                return tempStr[1].split("/")[0];
            }
        }
        return "80";
    }

    /**
     * Returns null when there is no context, no connected active network, or a network type other
     * than mobile or Wi-Fi, and on mobile data also on Meizu Flyme devices and the A680Q model.
     */
    public String getLocalAddress(){
        if(locationAddress != null){
            return locationAddress;
        }else if(context == null){
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if(info == null || !info.isConnected()){
            return null;
        }else if(info.getType() == ConnectivityManager.TYPE_MOBILE && !isFlyMe() && !isMeizuFlymeOS()
                && Build.MODEL != null && !Build.MODEL.equals("A680Q")){
            // Takes the first non-loopback IPv4 address in the order NetworkInterface enumerates
            // the interfaces.
            try {
                //Loop through all the network interface devices
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                    NetworkInterface intf = en.nextElement();
                    //Loop through all the ip addresses of the network interface devices
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();){
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        //Filter out loopback and non-IPv4 addresses
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            locationAddress = inetAddress.getHostAddress();
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
                return null;
            }
            // Nothing was cached, so the next call searches again.
            return null;
        }else if(info.getType() == ConnectivityManager.TYPE_WIFI){
            //连接wifi时获取当前局域网ip地址
            if(context != null){
                try {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String address = null;
                    if(wifiInfo != null){
                         // WifiInfo gives the address as an int with the first octet in its lowest
                         // byte.
                         address = intToIp(wifiInfo.getIpAddress());
                    }
                    // Storing a null address leaves the cache empty for the next call.
                    locationAddress = address;
                    return address;
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Lowest byte first: 0x0100A8C0 gives 192.168.0.1.
     */
    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    // 是否魅族Flyme系统（通过ro.build.display.id判断）
    private boolean isMeizuFlymeOS() {
        // Both the empty default and the null from a failed reflective call end in false.
        String displayId = getSystemProperty("ro.build.display.id", "");
        if (TextUtils.isEmpty(displayId)) {
            return false;
        }
        // The lower-cased test makes the match case-insensitive.
        if (displayId.contains("flyme") || displayId.toLowerCase().contains("flyme")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Calls the static android.os.SystemProperties.get(name, default) by reflection, where invoke
     * ignores its receiver; any failure yields null, not defaultValue.
     */
    private String getSystemProperty(String propName, String defaultValue) {
        String value = null;
        String CLASS_SYSTEMPROPERTIES = "android.os.SystemProperties";
        try {
            Class<?> c = Class.forName(CLASS_SYSTEMPROPERTIES);
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, propName, defaultValue));
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    // 判断Build是否带有hasSmartBar方法（魅族设备）
    private boolean isFlyMe() {
        // getMethod throws when Build has no public hasSmartBar method, which leaves ret false.
        boolean ret = false;
        try{
            Method method = Build.class.getMethod("hasSmartBar");
            if(method != null) ret = true;
        }catch(Exception e) {

        }
        return ret;
    }

}
