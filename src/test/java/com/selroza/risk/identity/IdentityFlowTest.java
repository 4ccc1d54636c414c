/*
 * Drives the identity SDK from IdentityVerityEngine.startIdentityVerify. verify builds the
 * parameter bundle, takes the activity intent the engine fires and hands it to AppDriver. Each
 * test then answers the camera permission and waits for the flow to finish. Every result callback
 * appends code:msg to results, so comparing the whole list also proves exactly one result was
 * reported. IdentityRoutes.LOG shows the server calls and tracking events the flow made for each
 * verifyToken.
 */
package com.selroza.risk.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.quanorio.csa.AppDriver;
import com.selroza.risk.identity.verify.IdentityVerityEngine;
import com.selroza.risk.identity.verify.activity.IdentityLauncherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.server.IdentityRoutes;

/** The identity SDK from its entry: permission, policy, face liveness, server verdict, one result. */
@RunWith(RobolectricTestRunner.class)
public class IdentityFlowTest {
    /**
     * One entry per result callback. A second callback would show as a second element and fail the
     * list comparisons.
     */
    private final List<String> results = new ArrayList<>();
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    private void verify(String token) {
        Application context = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        params.putString("verifyToken", token);
        params.putString("businessId", "csa-visitor");
        params.putString("appName", "CSA");
        params.putString("appAuthorityKey", "csa-visitor-key");
        IdentityVerityEngine.getInstance().startIdentityVerify(context, params, (code, msg, verifyToken, extra) -> results.add(code + ":" + msg));
        // Robolectric records started activities instead of launching them. The launcher activity
        // runs only once its intent is passed to app.start.
        Intent started = shadowOf(context).getNextStartedActivity();
        app.start(IdentityLauncherActivity.class, started);
    }

    @Test
    public void stillFacePassesWithOneResult() {
        verify("vt-still-03");
        // Grants the camera permission, then waits so the policy, liveness and server steps can
        // finish before the result is read.
        app.permission(true).waitMs(2000);
        assertEquals("[0:核验通过]", results.toString());
        assertTrue(IdentityRoutes.LOG.contains("risk:vt-still-03"));
    }

    @Test
    public void actionsRunInTurn() {
        verify("vt-face-01");
        app.permission(true).waitMs(3000);
        assertEquals("[0:核验通过]", results.toString());
        assertTrue(IdentityRoutes.LOG.toString(), IdentityRoutes.LOG.contains("track:pass_act2:1"));
    }

    @Test
    public void deniedCameraEndsWithCode4() {
        verify("vt-face-01");
        // A denial ends the flow at once, so the result is checked without any wait.
        app.permission(false);
        assertEquals("[4:没有相机权限]", results.toString());
    }

    @Test
    public void ocrRetriesCarryIntoFaceCheck() {
        verify("vt-ocr-02");
        app.permission(true).waitMs(3000);
        assertEquals("[0:核验通过]", results.toString());
        // the OCR took one retry: the face check is attempt 2, with 2 - 1 retries left
        assertTrue(IdentityRoutes.LOG.toString(), IdentityRoutes.LOG.contains("track:end:2"));
        // After the flow the engine still holds the server's policy, whose retry count is the
        // string "1".
        assertEquals("1", IdentityVerityEngine.getInstance().getPolicyConfigForServer().verificationSdk.config.sdk_verification_retry_count);
    }
}
