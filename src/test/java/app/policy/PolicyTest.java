/*
 * Robolectric tests of the policy store. One test launches the app signed in and checks that the
 * fetched policy marks the window secure and draws the user's name as the visible watermark.
 * Another feeds a policy document, a watermark block and rule lists straight into PolicyStore and
 * reads each value back through its static and instance getters. A third applies a rule list after
 * launch and expects the clipboard to be emptied on pause and restored on resume, with a root tip
 * shown. The first and third tests share the launch helper, so each starts from a policy already
 * fetched from the local server.
 */
package app.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import app.jd.jmm.JmassSDK.MassApiManager;
import app.jd.jmm.JmassSDK.PagePolicy;
import app.main.common.data.local.UserAccount;
import stub.server.PolicyRoutes;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    /**
     * The application Robolectric builds for each test, used as the context for intents and system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher and, as a login does, fetches the policy; waits until it is applied. */
    private AppDriver launchWithServerPolicy() throws Exception {
        // The server has to be up before the launcher starts, because the launch path asks it for
        // the policy.
        AppDriver.startServer();
        AppDriver driver = new AppDriver();
        driver.start(MainActivity.class, new Intent(app, MainActivity.class));
        MassApiManager.a(app).i();
        // Polls for up to 40 settle rounds and stops once the screenshot tip equals the server's
        // text, which marks the policy as applied. If the text never arrives, the loop simply ends
        // and the assertions after it fail instead of hanging.
        for (int i = 0; i < 40 && !"Screenshots of this app are blocked".equals(PolicyStore.getInstance().getScreenshotTip()); i++) {
            driver.settle();
        }
        // One more settle after the tip appears, so the page can apply the stored policy to its
        // window before it is read.
        driver.settle();
        return driver;
    }

    @Test
    public void launchAppliesTheServerPolicyToThePage() throws Exception {
        // A saved token and user make the launch run as signed in, so both the watermark text and
        // the policy request carry "alice".
        new UserAccount().saveToken(new TokenBean("token-1"));
        new UserAccount().saveUser(new Gson().fromJson("{\"data\":{\"userName\":\"alice\"}}", User.class));
        Activity page = launchWithServerPolicy().current();

        // FLAG_SECURE is one bit of the window flags, so it is masked out instead of comparing the
        // flags whole.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Watermark views are found by the tag the watermark class gives for the visible (true) or
        // hidden (false) kind.
        View mark = page.getWindow().getDecorView().findViewWithTag(PagePolicy.WatermarkView.tag(true));
        assertEquals("alice", ((PagePolicy.WatermarkView) mark).getText());
        assertNull("hidden watermark is off", page.getWindow().getDecorView().findViewWithTag(PagePolicy.WatermarkView.tag(false)));
        // The last request the server's policy route recorded must name the signed-in user, which
        // shows the fetch carries the account.
        assertEquals("alice", PolicyRoutes.INSTANCE.requests.get(PolicyRoutes.INSTANCE.requests.size() - 1).optString("userName"));
    }

    @Test
    public void policyDocumentAndRulesAreParsedAsStored() throws Exception {
        // Copy-paste, wipe and DLP blocks in one document. The file-type "all" is expected back as
        // 1, and of the DLP types only pdf (set to 1) is kept, giving the list "pdf;".
        PolicyStore.applyPolicyConfig("{\"copypaste\":{\"isopen\":1},"
                + "\"wipe\":{\"on-off\":\"on\",\"file-type\":\"all\",\"offline\":\"30\",\"login-failed-times\":\"5\"},"
                + "\"DLP\":{\"isopen\":1,\"pdf\":1,\"doc\":0}}");
        assertTrue(PolicyStore.isCopyPasteEnabled());
        // The setter overrides the parsed value in place.
        PolicyStore.setCopyPasteEnabled(false);
        assertFalse(PolicyStore.isCopyPasteEnabled());
        assertTrue(PolicyStore.getInstance().isWipeSwitchEnabled());
        assertEquals(1, PolicyStore.getInstance().getWipeFileType());
        assertEquals("pdf;", PolicyStore.getSandboxExtension());

        // the hidden watermark keeps its own values: faint grey at 30 degrees until the server says otherwise
        assertEquals(0xb8b8b8, PolicyStore.getWatermarkColor(false));
        assertEquals(8, PolicyStore.getWatermarkAlpha(false));
        assertEquals(30, PolicyStore.getWatermarkAngle(false));
        // The visible watermark block gives its numbers as strings. They come back as ints, and
        // "#112233" comes back with full alpha as 0xff112233.
        PolicyStore.applyWatermarkObviousConfig(new org.json.JSONObject(
                "{\"info\":\"Internal\",\"font-color\":\"#112233\",\"opacity\":\"128\",\"space\":\"60\",\"angle-size\":\"20\"}"));
        assertEquals(60, PolicyStore.getWatermarkSpace(true));
        assertEquals("Internal", PolicyStore.getWatermarkText(true));
        assertEquals(0xff112233, PolicyStore.getWatermarkColor(true));

        PolicyStore.getInstance().applyPolicyRules("{\"errorCode\":1,\"content\":[{\"ruleTag\":\"jt\",\"ruleValue\":0}]}");
        assertTrue("a failed rule list changes nothing", PolicyStore.isScreenshotEnabled());
        // With errorCode 0, each rule is applied by its tag. Here a value of 0 under jt is
        // expected to make isScreenshotEnabled false, and 0 under asy to turn the hidden watermark
        // off.
        PolicyStore.getInstance().applyPolicyRules("{\"errorCode\":0,\"content\":[{\"ruleTag\":\"jt\",\"ruleValue\":0},{\"ruleTag\":\"asy\",\"ruleValue\":0}]}");
        assertFalse(PolicyStore.isScreenshotEnabled());
        assertFalse(PolicyStore.isWatermarkEnabled(false));
        // a rule tag this app does not know is skipped; the rules after it still apply
        PolicyStore.getInstance().applyPolicyRules("{\"errorCode\":0,\"content\":[{\"ruleTag\":\"yjsb\",\"ruleValue\":0},{\"ruleTag\":\"jt\",\"ruleValue\":1}]}");
        assertTrue(PolicyStore.isScreenshotEnabled());
        // a wipe block without "offline" stores no wipe values and does not stop the document
        PolicyStore.applyPolicyConfig("{\"copypaste\":{\"isopen\":0},\"wipe\":{\"on-off\":\"off\"}}");
        // Copy-paste is read before the wipe block and still drops to 0, while the wipe switch
        // keeps its earlier on value.
        assertFalse(PolicyStore.isCopyPasteEnabled());
        assertTrue(PolicyStore.getInstance().isWipeSwitchEnabled());

        // A key that was never written returns the default passed in, 0.5.
        assertEquals(0.5f, SharedPrefsUtil.getFloatValue(app, "unset", 0.5f), 0f);
    }

    @Test
    public void copiedTextStaysInTheAppAndRootedDeviceGetsTheTip() throws Exception {
        launchWithServerPolicy();
        // A rule list applied after launch. The ruleTip of the hgjc rule is the toast text
        // expected when the page resumes on a device whose build tags read test-keys.
        PolicyStore.getInstance().applyPolicyRules("{\"errorCode\":0,\"content\":[{\"ruleTag\":\"fznt\",\"ruleValue\":1},"
                + "{\"ruleTag\":\"jt\",\"ruleValue\":0},{\"ruleTag\":\"hgjc\",\"ruleValue\":1,\"ruleTip\":\"Rooted device\"}]}");
        // The build tags are set to test-keys before the page is built, so its root check sees
        // them on setup and resume.
        ShadowBuild.setTags("test-keys");
        // A fresh page is built after the rules are applied, so its setup reads them.
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "secret"));

        // Pausing is expected to empty the system clipboard and resuming to put "secret" back, so
        // the copied text sits on the clipboard only while the page is in front.
        page.pause();
        assertFalse(clipboard.hasPrimaryClip());
        page.resume();
        assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Rooted device", ShadowToast.getTextOfLatestToast());
        // Unlike the launch test, this window is expected without FLAG_SECURE after jt is set to
        // 0.
        assertEquals(0, page.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
