/*
 * Checks that DeviceInfoProvider.getDeviceInfo fills each JSON section, by reading one field from
 * each of five sections. It also checks that SensorCollector's periodic sampling posts a biometric
 * entry to the local server. That report arrives after collectPeriodically returns, so the second
 * test polls the server's log instead of checking it once.
 */
package com.selroza.risk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quanorio.csa.AppDriver;
import com.selroza.risk.crypto.device.DeviceInfoProvider;
import com.selroza.risk.device.collectors.SensorCollector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.IdentityRoutes;

/** The collectors behind the fingerprint, and the sensor sampling they start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyCollectorFillsItsPart() throws Exception {
        // toJson turns the collected info into one object, with a sub-object per section named
        // device_*_info.
        JSONObject info = DeviceInfoProvider.getDeviceInfo(context, false).toJson();
        assertEquals("1.1.20", info.getJSONObject("device_sdk_info").getString("sdkVersion"));
        assertEquals("android", info.getJSONObject("device_system_info").getString("osType"));
        assertEquals("false", info.getJSONObject("device_safe_info").getString("root"));
        assertEquals("false", info.getJSONObject("device_status_info").getString("fingerprintSupported"));
        // Only containment is checked for biometricInfo, since the test needs just the
        // bio_identity marker inside that string.
        assertTrue(info.getJSONObject("device_other_info").getString("biometricInfo").contains("bio_identity"));
    }

    @Test
    public void sensorSamplesAreReportedOnce() throws Exception {
        AppDriver.startServer();
        // The server must already be running before sampling starts, because the samples are
        // reported to it.
        new SensorCollector(context).collectPeriodically("bio_test", "secret", 50, 250);
        boolean reported = false;
        // Polls every 20 ms for up to 100 rounds, about two seconds, until the log holds the
        // biometric:bio_test: entry. The final assertion prints the whole log if it never does.
        for (int i = 0; i < 100 && !reported; i++) {
            Thread.sleep(20);
            reported = IdentityRoutes.LOG.toString().contains("biometric:bio_test:");
        }
        assertTrue(IdentityRoutes.LOG.toString(), reported);
    }
}
