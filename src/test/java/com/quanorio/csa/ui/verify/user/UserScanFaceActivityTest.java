/*
 * Covers the person-auth flow from MainActivity: a scanned code opens UserVerifyReadyActivity, and
 * from there the face scan or the identity check runs against the local server. The token in the
 * scanned URL selects the server's answer: vt-face-01 verifies, vt-nomatch-04 is refused, and
 * vt-gone is unknown. After each start the tests wait 3000 ms with app.waitMs, so the server reply
 * and the following screen are in place.
 */
package com.quanorio.csa.ui.verify.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanorio.csa.AppDriver;
import com.quanorio.csa.ui.MainActivity;
import com.selroza.risk.identity.face.activity.VerityFaceCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A person-auth code scanned on the exhibition tab, then the face scan (or the identity check). */
@RunWith(RobolectricTestRunner.class)
public class UserScanFaceActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        app = new AppDriver();
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private void scanPersonAuth(String token) {
        // Clicks scan_entry, grants the camera permission and feeds the URL to the scanner, then
        // requires the ready page.
        app.click("scan_entry").permission(true).scan("https://127.0.0.1/verify?source=personAuth&token=" + token);
        assertTrue(app.current() instanceof UserVerifyReadyActivity);
    }

    @Test
    public void faceScanVerifiesThenGoesHome() {
        scanPersonAuth("vt-face-01");
        // The ID number comes back masked, with only the first 3 and last 4 digits shown.
        assertEquals("ID card: 110***********0016", text("tv_verify_id_card"));
        // the scanner already has the camera
        app.click("btn_start_scan");
        assertTrue(app.current() instanceof UserScanFaceActivity);
        // After the wait the success page is current, and btn_done returns to MainActivity.
        app.waitMs(3000);
        assertTrue(app.current() instanceof UserVerifySuccessActivity);
        assertEquals("Verified. You can go on on your computer.", text("tv_success_tips"));
        app.click("btn_done");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void refusedFaceOffersRescanOrHome() {
        scanPersonAuth("vt-nomatch-04");
        app.click("btn_start_scan").waitMs(3000);
        // A refusal shows a dialog whose message gives the reason. Its buttons are clicked by
        // their text: "Scan again" returns to the ready page, and "Cancel" goes home.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The face does not match the ID card photo",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        app.click("Scan again");
        assertTrue(app.current() instanceof UserVerifyReadyActivity);

        app.click("btn_start_scan").waitMs(3000).click("Cancel");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void cancelWhileVerifyingEndsWithTheCancelOnly() {
        scanPersonAuth("vt-face-01");
        // the user taps cancel while "Verifying…" shows (the server takes a second)
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            if (app.current() instanceof VerityFaceCheckActivity && app.view("lay_loading").getVisibility() == View.VISIBLE) {
                app.view("face_identity_verify_cancel_button").performClick();
                return false;
            }
            return true;
        });
        app.click("btn_identity_verify").waitMs(3000);
        // Only the cancel toast may result; the success page must not open.
        assertEquals("用户取消核验", ShadowToast.getTextOfLatestToast());
        assertFalse(app.current() instanceof UserVerifySuccessActivity);
    }

    @Test
    public void unknownCodeClosesTheReadyPage() {
        // An unknown token closes the ready page at once, leaving MainActivity current.
        app.click("scan_entry").permission(true).scan("https://127.0.0.1/verify?source=personAuth&token=vt-gone");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void identityCheckFromTheReadyPage() {
        scanPersonAuth("vt-face-01");
        // The identity check button reaches the success page as well.
        app.click("btn_identity_verify").waitMs(3000);
        assertTrue(app.current() instanceof UserVerifySuccessActivity);
    }
}
