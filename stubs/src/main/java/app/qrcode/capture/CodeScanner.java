// Stand-in for the QR scanner library (app.qrcode.capture, not served by any registry) and the
// camera it decodes from. While its page is resumed and holds the camera permission, it scans; a
// code the camera sees (decode(text), the device side) reaches the page's callback on the main
// thread, with the beep and vibration switched on. Without continuous scanning one result stops the
// scan until restartScan(). The area options (full screen, vertical codes) do not change handed texts.
package app.qrcode.capture;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CodeScanner {
    /** Told each decoded text. */
    public interface OnScanResultCallback {
        boolean onScanResultCallback(String result);
    }

    private static final List<CodeScanner> RESUMED = new CopyOnWriteArrayList<>();
    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnScanResultCallback callback;
    private boolean beep;
    private boolean vibrate;
    private boolean continuous;
    private volatile boolean scanning;

    public CodeScanner(Activity activity, SurfaceView previewView, View viewfinderView, View torchView) {
        this.activity = activity;
    }

    /** The camera (of the page resumed last) sees a code with this text; false when it is not scanning. */
    public static boolean decode(String text) {
        CodeScanner scanner = RESUMED.isEmpty() ? null : RESUMED.get(RESUMED.size() - 1);
        if (scanner == null || !scanner.scanning || ContextCompat.checkSelfPermission(scanner.activity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        scanner.scanning = scanner.continuous;
        scanner.main.post(() -> scanner.found(text));
        return true;
    }

    private void found(String text) {
        if (beep) {
            new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP);
        }
        if (vibrate) {
            ((Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE)).vibrate(200);
        }
        if (callback != null) {
            callback.onScanResultCallback(text);
        }
    }

    public void setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate() {
        scanning = true;
    }

    public void onResume() {
        RESUMED.add(this);
    }

    public void onPause() {
        RESUMED.remove(this);
    }

    public void onDestroy() {
        RESUMED.remove(this);
        scanning = false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void restartScan() {
        scanning = true;
    }

    public CodeScanner beepEnabled(boolean enabled) {
        beep = enabled;
        return this;
    }

    public CodeScanner vibrateEnabled(boolean enabled) {
        vibrate = enabled;
        return this;
    }

    public CodeScanner fullScreenScan(boolean enabled) {
        return this;
    }

    public CodeScanner verticalCodeSupported(boolean enabled) {
        return this;
    }

    public CodeScanner continuousScan(boolean enabled) {
        continuous = enabled;
        return this;
    }
}
