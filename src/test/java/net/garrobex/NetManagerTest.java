package net.garrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanorio.csa.AppDriver;

import net.garrobex.base.BaseHttpRequest;
import net.garrobex.request.HttpRequest2;
import net.garrobex.response.HttpResponse2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** A request goes out through the client and answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    @Test
    public void asyncRequestAnswersOnTheMainThread() throws Exception {
        String server = AppDriver.startServer();
        final HttpResponse2[] answer = new HttpResponse2[1];
        new HttpRequest2.HttpRequestFactory().url(server + "/f/policy").method(1)
                .body("application/json", "{\"verifyToken\":\"vt-face-01\"}")
                .callback(new BaseHttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(HttpResponse2 response) {
                        answer[0] = response;
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onProgress(long total, long current, boolean done) {
                    }
                }).create().request();
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(200, answer[0].statusCode);
        assertTrue(answer[0].body, answer[0].body.contains("\"code\":1101"));
    }
}
