/*
 * Covers the HTTP wrapper. A request built with HttpRequest2.HttpRequestFactory must reach the
 * local server and deliver its response through onSuccess once the main looper runs.
 * ProgressRequestBody must report progress from zero again when it is written a second time.
 */
package net.garrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanorio.csa.AppDriver;

import net.garrobex.base.BaseHttpRequest;
import net.garrobex.request.HttpRequest2;
import net.garrobex.request.ProgressRequestBody;
import net.garrobex.response.HttpResponse2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/** A request goes out through the client and answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    @Test
    public void asyncRequestAnswersOnTheMainThread() throws Exception {
        String server = AppDriver.startServer();
        final HttpResponse2[] answer = new HttpResponse2[1];
        // Only onSuccess records anything. A failure or a cancel leaves answer[0] null, so the
        // test then fails where statusCode is read.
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
        // Robolectric runs the main looper only when idled, so each round sleeps for the network
        // and then idles to deliver the callback. This allows up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(200, answer[0].statusCode);
        // The body is printed on failure. The check is that the server's JSON carries code 1101
        // for this token.
        assertTrue(answer[0].body, answer[0].body.contains("\"code\":1101"));
    }

    /** A retry or a logging interceptor writes the body again; the progress starts over. */
    @Test
    public void progressBodyCanBeWrittenTwice() throws Exception {
        List<Long> progress = new ArrayList<>();
        // "twice" is five bytes, so each write reports once with current 5. A count carried over
        // between writes would give 10 on the second.
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("text/plain"), "twice"),
                (total, current, done) -> progress.add(current));
        Buffer first = new Buffer();
        Buffer second = new Buffer();
        // Each write goes to its own buffer, so both copies can be compared with the full text.
        body.writeTo(first);
        body.writeTo(second);
        assertEquals("twice", first.readUtf8());
        assertEquals("twice", second.readUtf8());
        assertEquals(List.of(5L, 5L), progress);
    }
}
