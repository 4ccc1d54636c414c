/*
 * Tests the scanner opened from the exhibition tab: each scanned text is routed by its form to a
 * card page, a verify page, a web page, the login choice or a toast. Before each test a fresh
 * server and driver open the scanner and allow its permission request, and again() goes back and
 * reopens it so every code is read on a fresh scan page. Certificate codes are JSON with an
 * operType, and signing only succeeds after an activation code has stored an msspId in
 * CertificateStore.
 */
package com.quanorio.csa.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.csa.ui.login.SelectUserTypeActivity;
import com.quanorio.csa.ui.mine.MyQRCodeActivity;
import com.quanorio.csa.ui.mine.UserBusinessCardActivity;
import com.quanorio.csa.ui.verify.user.UserVerifyReadyActivity;
import com.quanorio.csa.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.core.data.store.CertificateStore;
import app.main.common.data.local.UserAccount;
import stub.server.IdentityRoutes;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private AppDriver app;

    @Before
    public void openTheScannerFromTheExhibitionTab() throws Exception {
        AppDriver.startServer();
        app = new AppDriver();
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The permission request is allowed before checking that the scanner is the current page.
        app.click("scan_entry").permission(true);
        assertTrue(app.current() instanceof ScanActivity);
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private void again() {
        app.back().click("scan_entry");
    }

    @Test
    public void codesOpenTheirPages() {
        // A card link with both accountName and userName opens that user's card with name and job
        // filled in.
        app.scan("http://127.0.0.1/card?source=BUSINESS_CARD&accountName=demo&userName=visitor1");
        assertTrue(app.current() instanceof UserBusinessCardActivity);
        assertEquals("Demo Visitor", text("tv_card_name"));
        assertEquals("Position : Buyer", text("tv_card_job"));

        again();
        // A personAuth verify code with a token opens the verify-ready page with the user's name.
        app.scan("csa://verify?source=personAuth&token=vt-face-01");
        assertTrue(app.current() instanceof UserVerifyReadyActivity);
        assertEquals("Name: Demo Visitor", text("tv_verify_name"));

        again();
        app.scan("https://127.0.0.1/news/7");
        assertEquals("https://127.0.0.1/news/7", ((WebActivity) app.current()).getActionBean().getUrl());
    }

    @Test
    public void otherCodesKeepScanning() {
        // a card code without its user, and plain text: nothing opens, the text shows, scanning goes on
        app.scan("https://127.0.0.1/card?source=BUSINESS_CARD&accountName=demo");
        // Without a userName the card code leaves the scanner current instead of opening a card.
        assertTrue(app.current() instanceof ScanActivity);
        app.scan("hello scanner");
        assertEquals("hello scanner", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof ScanActivity);
        // a certificate code needs a user
        app.scan("{\"operType\":\"ActiveUser\",\"data\":\"REG-CSA-0001\"}");
        assertTrue(app.current() instanceof SelectUserTypeActivity);
    }

    @Test
    public void certificateCodesRegisterThenSign() {
        new UserAccount().saveToken(new TokenBean("demo-token"));
        String sign = "{\"operType\":\"SignData\",\"data\":\"contract-17\"}";
        app.scan(sign);
        // Signing before any activation only shows this toast.
        assertEquals("No signing certificate on this device yet: scan your activation code first", ShadowToast.getTextOfLatestToast());

        app.scan("{\"operType\":\"ActiveUser\",\"data\":\"REG-CSA-9999\"}");
        // Activation with the 9999 code leaves no msspId stored, while the 0001 code downloads a
        // certificate and stores one.
        assertEquals("", new CertificateStore().getMsspId());
        app.scan("{\"operType\":\"ActiveUser\",\"data\":\"REG-CSA-0001\"}");
        assertEquals("Certificate downloaded", ShadowToast.getTextOfLatestToast());
        String msspId = new CertificateStore().getMsspId();

        app.scan(sign);
        assertEquals("Signed", ShadowToast.getTextOfLatestToast());
        // IdentityRoutes.LOG records the sign request under the msspId that activation stored.
        assertTrue(IdentityRoutes.LOG.contains("sign:" + msspId));

        app.scan("{\"operType\":\"Revoke\"}");
        // An operType this scanner has no action for is shown raw as a toast.
        assertEquals("{\"operType\":\"Revoke\"}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCodeIsForLoggedInUsers() {
        // Without a login the QR button leads to the login choice; once a token and user are
        // saved, going back and reopening shows the user's account and code image.
        app.click("ib_qr_code");
        assertTrue(app.current() instanceof SelectUserTypeActivity);

        new UserAccount().saveToken(new TokenBean("demo-token"));
        new UserAccount().saveUser(new Gson().fromJson("{\"data\":{\"accountName\":\"demo\",\"userName\":\"visitor1\"}}", User.class));
        app.back().click("scan_entry").click("ib_qr_code");
        assertTrue(app.current() instanceof MyQRCodeActivity);
        assertEquals("demo", text("tv_account"));
        assertNotNull(((ImageView) app.view("iv_qr_code")).getDrawable());
    }
}
