/*
 * Uploads a small cache file through UploaderManager.uploadFile to a path on the local server and
 * checks the state and response code its observer receives. One test runs two uploads back to back
 * on the same manager and checks each observer is called exactly once. Another registers a route
 * whose reply carries a forged signature and expects SERVER_ERROR with a null response code.
 */
package com.selroza.uploadfile.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quanorio.csa.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.StandInServer;

/** File upload with the server's signed answer. */
@RunWith(RobolectricTestRunner.class)
public class UploaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns state:respCode from the observer's first call. The file is rewritten on every call,
     * so each upload sends the same five bytes.
     */
    private String upload(String path) throws Exception {
        String server = AppDriver.startServer();
        File file = new File(context.getCacheDir(), "upload.txt");
        Files.write(file.toPath(), "frame".getBytes(StandardCharsets.UTF_8));
        final String[] answer = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        new UploaderManager(context).uploadFile(file.getAbsolutePath(), server + path, state -> {
            answer[0] = state.getState() + ":" + state.getRespCode();
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return answer[0];
    }

    @Test
    public void signedAnswerIsAccepted() throws Exception {
        assertEquals("OK:0", upload("/f/thumb?seq=1"));
    }

    @Test
    public void backToBackUploadsEachReportToTheirOwnObserver() throws Exception {
        String server = AppDriver.startServer();
        File file = new File(context.getCacheDir(), "upload.txt");
        Files.write(file.toPath(), "frame".getBytes(StandardCharsets.UTF_8));
        UploaderManager manager = new UploaderManager(context);
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        // The latch waits for two calls in total, one expected from each observer.
        CountDownLatch done = new CountDownLatch(2);
        manager.uploadFile(file.getAbsolutePath(), server + "/f/thumb?seq=1", state -> { first.incrementAndGet(); done.countDown(); });
        manager.uploadFile(file.getAbsolutePath(), server + "/f/thumb?seq=2", state -> { second.incrementAndGet(); done.countDown(); });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The extra 200 ms lets a late second call reach either observer, so the exact count of 1
        // can catch a duplicate or a result sent to the wrong observer.
        Thread.sleep(200);
        assertEquals("first observer's results", 1, first.get());
        assertEquals("second observer's results", 1, second.get());
    }

    @Test
    public void badSignatureIsAServerError() throws Exception {
        // The route is registered before upload starts the server. Its reply puts 344 A characters
        // ahead of a JSON body with respcode 0, and the expected SERVER_ERROR:null shows that
        // body's respcode is never reported.
        StandInServer.register("/test/forged", request -> StandInServer.Reply.json(
                "A".repeat(344) + "{\"respcode\":\"0\",\"respmsg\":\"stored\"}"));
        assertEquals("SERVER_ERROR:null", upload("/test/forged"));
    }
}
