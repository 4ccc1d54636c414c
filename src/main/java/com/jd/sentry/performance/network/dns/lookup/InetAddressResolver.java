package com.jd.sentry.performance.network.dns.lookup;

import com.jd.sentry.performance.network.instrumentation.TransactionState;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Looks up a request's host and records the lookup time in its transaction; null when the host
 * does not resolve.
 */
public final class InetAddressResolver {
    private InetAddressResolver() {
    }

    public static InetAddress[] resolve(String host, TransactionState state) {
        long start = System.currentTimeMillis();
        try {
            return InetAddress.getAllByName(host);
        } catch (UnknownHostException | SecurityException e) {
            return null;
        } finally {
            state.setDnsTime(System.currentTimeMillis() - start);
        }
    }
}
