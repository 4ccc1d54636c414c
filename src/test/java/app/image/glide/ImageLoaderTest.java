/*
 * Checks ImageLoader against the local server that AppDriver starts. One test downloads a file
 * while collecting progress percentages. The other loads a missing image into a view and waits for
 * the failure callback. Both poll for up to 100 rounds of idling the paused main looper and
 * sleeping 50 ms, about five seconds, because the callbacks only run when that looper is idled.
 */
package app.image.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.quanorio.csa.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.core.ui.image.listener.LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void downloadReportsItsProgressAndHandsOverTheFile() throws Exception {
        String url = AppDriver.startServer() + "/media/cover.png";
        List<Integer> progress = new ArrayList<>();
        // A one-element array lets the anonymous callback store its result, since inner classes
        // can only capture effectively final locals.
        File[] file = new File[1];
        ImageLoader.getInstance().downloadWithProgress(RuntimeEnvironment.getApplication(), url, new LoadCallback<File>() {
            @Override
            public void onResourceReady(File resource) {
                file[0] = resource;
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
            }
        }, (u, percent) -> progress.add(percent));
        // Stops as soon as the file arrives. If five seconds pass without it, the assert below
        // fails.
        for (int i = 0; i < 100 && file[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNotNull(file[0]);
        // The downloaded file must have the same length as the resource the server serves for that
        // path.
        assertEquals(getClass().getResourceAsStream("/stub/server/media/cover.png").readAllBytes().length, file[0].length());
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void failedLoadHandsTheErrorPictureToTheCallback() throws Exception {
        String url = AppDriver.startServer() + "/media/missing.png";
        Drawable[] failed = new Drawable[1];
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The test only checks that onLoadFailed receives a non-null drawable, not which one.
        ImageLoader.getInstance().loadWithCallback(ImageLoader.DRAWABLE_TYPE, view, url, android.R.drawable.ic_delete, false, new LoadCallback<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                failed[0] = errorDrawable;
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
            }
        });
        for (int i = 0; i < 100 && failed[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNotNull(failed[0]);
    }
}
