/*
 * Tests the HTTP-DNS helpers. HttpDNSUtils builds DNS query URLs that name only the host of the
 * given address and reads a URL's port. Each SpeedTesterThread times a connection to one IP and
 * port, adds an IPPack to a shared list and counts down a latch.
 */
package com.selroza.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanorio.csa.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** HTTP-DNS query URLs and the IP speed test. */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsTest {

    @Test
    public void queryUrlsNameTheHostOnly() {
        HttpDNSUtils dns = new HttpDNSUtils(RuntimeEnvironment.getApplication());
        // The client IP comes from the device's local address, so the expected URL is built from
        // the same value.
        String cip = dns.getLocalAddress();
        String format = "http://10.0.0.53/dns?host=%s&cip=" + cip + "&cachehit=1&version=2";
        // Scheme, port and path are stripped, and a bare "host:port" works too. A URL without a
        // port reports 443 for https.
        assertEquals(String.format(format, "api.example"), dns.parseURLAddress("https://api.example:8443/v1/list", "10.0.0.53", 1, "2"));
        assertEquals(String.format(format, "api.example"), dns.parseURLAddress("http://api.example/v1", "10.0.0.53", 1, "2"));
        assertEquals(String.format(format, "api.example"), dns.parseURLAddress("api.example:80", "10.0.0.53", 1, "2"));
        assertEquals("8443", dns.getURLPort("https://api.example:8443"));
        assertEquals("443", dns.getURLPort("https://api.example"));
    }

    @Test
    public void speedTestTimesEachAddress() throws Exception {
        URI server = URI.create(AppDriver.startServer());
        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        List<IPPack> packs = Collections.synchronizedList(new ArrayList<IPPack>());
        CountDownLatch latch = new CountDownLatch(2);
        new SpeedTesterThread(latch, "http", String.valueOf(server.getPort()), "api.example", "127.0.0.1", packs).start();
        new SpeedTesterThread(latch, "http", String.valueOf(closed), "api.example", "127.0.0.1", packs).start();
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        assertEquals(2, packs.size());
        int reached = 0;
        // Each thread adds a pack, but only the one that reached the running server has an rtt
        // below the connect timeout.
        for (IPPack pack : packs) {
            reached += pack.rtt < SpeedTester.HTTP_CONNECT_TIMEOUT ? 1 : 0;
        }
        assertEquals(1, reached);
    }
}
