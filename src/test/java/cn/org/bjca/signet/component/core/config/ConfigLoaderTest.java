/*
 * Loads the signing component's configuration into preferences and checks that APP_ID, SERV_URL
 * and SHOW_PRIVACY_MODE are stored as given.
 */
package cn.org.bjca.signet.component.core.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.org.bjca.signet.component.core.util.PrefsUtil;

/** The signing component's settings from assets/signet_config.json. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void configFillsTheSettingsOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader.loadConfig(context);
        assertEquals("APP-CSA-01", PrefsUtil.getString(context, "APP_ID"));
        assertEquals("https://signet.example/MSSPServer/", PrefsUtil.getString(context, "SERV_URL"));
        assertEquals("0", PrefsUtil.getString(context, "SHOW_PRIVACY_MODE"));
        // SEED_RANDOM is generated as a 32-character value. A second load keeps the stored seed
        // rather than producing a new one.
        String seed = PrefsUtil.getString(context, "SEED_RANDOM");
        assertEquals(32, seed.length());
        ConfigLoader.loadConfig(context);
        assertEquals(seed, PrefsUtil.getString(context, "SEED_RANDOM"));
    }
}
