/*
 * Robolectric tests of the device-fingerprint module. They cover a full launch that must store an
 * eid, install plugins and send a sample to the local server, and an offline start that must retry
 * on a connectivity broadcast. They also cover an error report for a malformed eid, the throttle
 * on plugin-update checks, and device facts read without blocking the main thread. The @Before
 * step clears the module's static singletons and deletes both stored eid files, so each test
 * begins without an eid. The await helper drives either the app driver or the main looper until
 * its condition holds.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.jd.sec.LogoManager;
import com.jd.sec.utils.LoadDoor;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.ui.MainActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.FingerprintRoutes;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshModule() {
        // the module's singletons outlive one test's application
        LogoModuleManager.instance = null;
        // Clearing the instance and the initialized flag makes getInstance and start run their
        // setup again in this test.
        LogoModuleManager.initialized = false;
        UpdateManager.instance = null;
        // Restores firstCheck to true, as it was before any update check.
        UpdateManager.firstCheck = true;
        NetworkMonitor.instance = null;
        // Deleting both eid files leaves getEid with nothing stored, so each test starts from an
        // empty eid.
        EidStore.getInstance().primaryFile.delete();
        EidStore.getInstance().secondaryFile.delete();
    }

    /**
     * Polls a condition up to 80 times. With a driver, each round is one settle; without one, it
     * drains the main looper and sleeps 100 ms, about 8 seconds in all. It then fails with "timed
     * out" if the condition is still false.
     */
    private static void await(BooleanSupplier done, AppDriver driver) throws InterruptedException {
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            if (driver != null) {
                driver.settle();
            } else {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void launchGetsEidSwitchesPluginsAndSendsSample() throws Exception {
        AppDriver.startServer();
        AppDriver driver = new AppDriver();
        driver.start(MainActivity.class, new Intent(app, MainActivity.class));
        // Advances past LogoManager.START_DELAY_MS, so the delayed start has run before polling
        // begins.
        driver.waitMs(LogoManager.START_DELAY_MS);
        File shape = new File(app.getFilesDir(), ".jdd/hotfix/shape/2");
        // Done once the shape plugin's native library is in its versioned directory and an eid is
        // stored.
        await(() -> new File(shape, "libshape.so").exists() && !LogoManager.getEid(app).isEmpty(), driver);

        String eid = LogoManager.getEid(app);
        // The eid is expected at 116 characters, the same length the offline test waits for.
        assertEquals(116, eid.length());
        assertTrue(LoadDoor.b().a(app, eid, DeviceReport.getDeviceIdentifiers(app)));
        assertTrue(PrefStore.isVerifyOn(app) && PrefStore.isReportOn(app));
        assertEquals("g-2026-01", PrefStore.getGatherCode(app));
        assertTrue(new File(shape, "shape.jar").exists());
        // The stored shape version is expected to be 2, matching its directory name, while gather
        // reads 1, the same as the default passed.
        assertEquals(2, PreferenceStore.getStoredInt(app, "shape", 1));
        assertTrue(new File(app.getFilesDir(), ".jdd/hotfix/getback/2/getback.jar").exists());
        assertEquals(1, PreferenceStore.getStoredInt(app, "gather", 1));
        // Headers built for a request URL must now include an x-shape-sign entry.
        assertNotNull(LogoManager.getHttpHeaders("https://main.example/a/b").get("x-shape-sign"));

        // The server's recorded samples must include one that carries this eid.
        await(() -> FingerprintRoutes.INSTANCE.samples.stream().anyMatch(s -> eid.equals(s.optString("eid"))), driver);
    }

    @Test
    public void noConnectionRetriesWhenTheNetworkComesUp() throws Exception {
        AppDriver.startServer();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored after the offline start.
        NetworkInfo up = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LogoModuleManager.getInstance(app).start();
        // With no active network, start is expected to leave the eid empty.
        assertEquals("", LogoManager.getEid(app));

        shadowOf(connectivity).setActiveNetworkInfo(up);
        // The retry is expected to follow this connectivity broadcast once the network is back.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> LogoManager.getEid(app).length() == 116, null);
    }

    @Test
    public void badEidLengthIsReportedAsFormatError() throws Exception {
        AppDriver.startServer();
        // The server is expected to answer this ANDROID_ID with a wrongly sized eid, which the
        // module reports as code 1005 with "bad eid" in the detail.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "bad-eid-device");
        LogoModuleManager.getInstance(app).start();
        await(() -> FingerprintRoutes.INSTANCE.errors.stream()
                .anyMatch(e -> "1005".equals(e.optString("code")) && e.optString("detail").contains("bad eid")), null);
    }

    @Test
    public void updateServerIsAskedAtMostEveryEightHours() throws Exception {
        AppDriver.startServer();
        // Counts checks relative to the current total, because the route's counter is kept on a
        // shared instance.
        int checks = FingerprintRoutes.INSTANCE.updateChecks;
        UpdateManager.getInstance(app).preparePlugin("getback");
        assertEquals(checks + 1, FingerprintRoutes.INSTANCE.updateChecks);

        // A new manager with no in-memory state must still skip the server and answer from the
        // list stored by the first check.
        UpdateManager.instance = null;
        assertNotNull(UpdateManager.getInstance(app).preparePlugin("getback"));
        assertEquals("from the stored list", checks + 1, FingerprintRoutes.INSTANCE.updateChecks);

        // Setting the last check to CHECK_INTERVAL_MS plus one second ago puts it past the
        // throttle, so the next call asks the server again.
        PreferenceStore.setLastCheckTime(app, System.currentTimeMillis() - UpdateManager.CHECK_INTERVAL_MS - 1000);
        UpdateManager.getInstance(app).preparePlugin("getback");
        assertEquals(checks + 2, FingerprintRoutes.INSTANCE.updateChecks);
    }

    @Test
    public void deviceFactsDoNotHangTheMainThreadAndReadTheCell() throws Exception {
        long start = System.nanoTime();
        MotionSampler.getInstance(app, true);
        // Getting the sampler with true must return in under one second.
        assertTrue("no wait for sensors on the main thread", System.nanoTime() - start < 1_000_000_000L);
        assertNotNull(DeviceInfo.getUserAgent(app));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        GsmCellLocation cell = new GsmCellLocation();
        // LAC 7 and cell id 4321 on a GSM phone. getCellId is expected to return 4321, the cell
        // id, not the LAC.
        cell.setLacAndCid(7, 4321);
        shadowOf(telephony).setCellLocation(cell);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        assertEquals(4321, DeviceUtil.getCellId(app));
    }
}
