/*
 * Runs DeviceEncryptor.start against the local server and checks the code:data string from its
 * callback and the secure level kept through PrefsUtil under LEVEL. A run with nothing preset
 * returns code 0 with data starting AKS*_* and leaves level 2. Presetting level 1 or 0 gives 1202
 * or 1201 with empty data. Presetting the begin/end flag to 1 gives 1202 and leaves level 1.
 * Preferences persist between run calls within one test, so the order of the puts matters.
 */
package com.selroza.risk.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.org.bjca.signet.component.core.util.PrefsUtil;

/** The encrypted device fingerprint and its secure-level / licence gate. */
@RunWith(RobolectricTestRunner.class)
public class DeviceEncryptorTest {
    private static final String LEVEL = "sdk_native_secure_level_child";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Joins code and data with a colon, so a refusal with empty data reads as "1202:". Waits up to
     * ten seconds for the callback and fails the test otherwise.
     */
    private String run() throws InterruptedException {
        final String[] answer = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        DeviceEncryptor.getInstance().start(context, "CSA", "session-1", "1", "visitor01", (code, data) -> {
            answer[0] = code + ":" + data;
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return answer[0];
    }

    @Test
    public void trustedDeviceGetsTheEncryptedFingerprint() throws Exception {
        String answer = run();
        assertTrue(answer, answer.startsWith("0:AKS*_*"));
        assertEquals(2, PrefsUtil.getInt(context, LEVEL, -1));
    }

    @Test
    public void lowerLevelsAreRefused() throws Exception {
        PrefsUtil.putInt(context, LEVEL, 1);
        // level 1 asks the licence server, which refuses this device
        assertEquals("1202:", run());
        // The level is set again to 0 rather than left as the previous run stored it, so the 1201
        // case starts from a known value.
        PrefsUtil.putInt(context, LEVEL, 0);
        assertEquals("1201:", run());
        // the refusal is reported and the level starts over
        assertEquals(2, PrefsUtil.getInt(context, LEVEL, -1));
    }

    @Test
    public void unfinishedRunLowersTheLevel() throws Exception {
        // Only the flag is preset, with no level stored. The run then reports 1202 and stores
        // level 1, one below the 2 a plain run leaves.
        PrefsUtil.putInt(context, "flag_begin_end_child", 1);
        assertEquals("1202:", run());
        assertEquals(1, PrefsUtil.getInt(context, LEVEL, -1));
    }
}
