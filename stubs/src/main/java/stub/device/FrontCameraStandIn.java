// Stand-in for the phone's front camera: a Robolectric shadow of android.hardware.Camera
// (registered in src/test/resources/robolectric.properties) on top of Robolectric's own. The device
// has one front camera mounted at 270 degrees; while it previews it sends an NV21 frame every 100 ms
// showing a bright oval (a face) on a dark background. FrontCameraStandIn.scene sets what it shows.
package stub.device;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class FrontCameraStandIn extends ShadowCamera {
    public static final int FRAME_MS = 100;
    /** What stands in front of the camera: a face, or nobody. */
    public enum Scene { FACE, EMPTY }

    public static volatile Scene scene = Scene.FACE;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (isPreviewing() && !isReleased()) {
                Camera.Size size = getParameters().getPreviewSize();
                invokePreviewCallback(draw(size.width, size.height));
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    @Resetter
    public static void reset() {
        scene = Scene.FACE;
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
    }

    @Override
    @Implementation
    protected void startPreview() {
        boolean running = isPreviewing();
        super.startPreview();
        if (!running) {
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        handler.removeCallbacks(frame);
    }

    private static byte[] draw(int width, int height) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        double rx = width / 5.0;
        double ry = height / 3.0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double dx = (x - width / 2.0) / rx;
                double dy = (y - height / 2.0) / ry;
                boolean face = scene == Scene.FACE && dx * dx + dy * dy <= 1;
                nv21[y * width + x] = (byte) (face ? 190 : 40);
            }
        }
        for (int i = width * height; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }
}
