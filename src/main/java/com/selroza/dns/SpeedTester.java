/*
 * Times a single plain-HTTP GET sent to an IP address while carrying the real host name in the
 * Host header, returning milliseconds or HTTP_CONNECT_TIMEOUT on any failure.
 */
package com.selroza.dns;

import com.selroza.tools.JDJRLog;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 *  速率测试模块
 *  使用系统http包测试
 *  结果 - rtt 单位ms
 */
public class SpeedTester {

    public static final String TAGTEST = "HTTPDNS_TEST";//调试标志
    /**
     * Returned in place of a time whenever the request throws.
     */
    public static final int HTTP_CONNECT_TIMEOUT = 60000;
    /**
     * Applied separately to connecting and to reading, in milliseconds.
     */
    public static final int TIMEOUT = 500;

    public SpeedTester() {
    }

    //使用httpURLConnection 测速
    public int httpSpeedTest(String ip, String port, String host) {
        JDJRLog.i("HTTPDNS_TEST","httpSpeedTest start serverUrl = " + ip);
        String url;
        // Always plain http, so an empty port means the URL default of 80.
        if (port == null || port.length() == 0) {
            url = "http://" + ip;
        } else {
            url = "http://" + ip + ":" + port;
        }
        int rtt;
        HttpURLConnection conn = null;
        try {
            long time = System.currentTimeMillis();
            URL urlPath = new URL(url);
            conn = (HttpURLConnection) urlPath.openConnection();
            System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            // The connection goes to the IP, while the server sees the original host name.
            conn.setRequestProperty("Host", host);
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // Sends the request and waits for the status line; any status, error codes included,
            // counts as success and is timed.
            conn.getResponseCode();
            rtt = (int)(System.currentTimeMillis() - time);
            JDJRLog.i("HTTPDNS_TEST","httpSpeedTest rtt =" + rtt +" url ="+url);
            conn.disconnect();
            return rtt;
        } catch (Exception  e) {
            e.printStackTrace();
            if (conn != null) {
                conn.disconnect();
            }
            JDJRLog.i("HTTPDNS_TEST","httpSpeedTest timeout :url = "+ url);
            return HTTP_CONNECT_TIMEOUT;
        }
    }
}
