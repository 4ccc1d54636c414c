/*
 * Drives MobileCertVCodeProcessor's verification-code request against the local server and checks
 * the error code its callback reports. The first test expects success for a known pin and the
 * vcode error for an unknown one. The second points the server host preference at a port with no
 * listener to get the network code.
 */
package com.selroza.mobilecert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quanorio.csa.AppDriver;
import com.quanorio.csa.base.ServerHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The mobile-certificate OTP request and its result codes. */
@RunWith(RobolectricTestRunner.class)
public class MobileCertTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the error code from the callback, or fails the test if none comes within ten
     * seconds. The one-element array lets the lambda hand the value out, and the latch's await
     * makes the write visible here.
     */
    private String apply(String pin) throws InterruptedException {
        final String[] code = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        new MobileCertVCodeProcessor(context, pin).sendVcodeApply(message -> {
            code[0] = message.getErrorCode();
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return code[0];
    }

    @Test
    public void knownPinGetsAVerificationCode() throws Exception {
        AppDriver.startServer();
        assertEquals(MobileCertError.MOBILECERT_OK, apply("visitor01"));
        assertEquals(MobileCertError.MOBILECERT_VCODE_ERROR, apply("stranger"));
    }

    @Test
    public void unreachableServerGivesTheNetworkCode() throws Exception {
        int closed;
        // Binding port 0 takes a free port, and closing the socket at once leaves a port that
        // nothing listens on, so the request's connect is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // commit stores the value synchronously, so it is in place before apply builds the
        // processor.
        context.getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ServerHost.KEY, "http://127.0.0.1:" + closed).commit();
        assertEquals(MobileCertError.NETWORK_ERROR, apply("visitor01"));
    }
}
