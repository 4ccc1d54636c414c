package app.core.lib.ui.verify.user

import android.content.Context
import android.os.Bundle
import androidx.loader.content.AsyncTaskLoader
import com.fenrelin.fcsdk.FsSDKServlet

/**
 * Runs the face engine on one preview frame (the engine reports through its callback). Result:
 * "faces", one bundle per face found; without a frame yet it waits a moment and finds none.
 */
class FaceDetectFrameLoader(context: Context, private val frame: ByteArray?, private val width: Int,
                            private val height: Int) : AsyncTaskLoader<Bundle>(context) {

    override fun onStartLoading() {
        forceLoad()
    }

    override fun loadInBackground(): Bundle {
        val faces = ArrayList<Bundle>()
        if (frame == null) {
            Thread.sleep(30)
        } else {
            faces.addAll(FsSDKServlet.detectFaceFrame(frame, width, height))
        }
        return Bundle().apply { putParcelableArrayList("faces", faces) }
    }
}
