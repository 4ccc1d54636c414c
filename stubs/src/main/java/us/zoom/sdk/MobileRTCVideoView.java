// Stand-in for the meeting SDK's video view, a GL surface the engine's renderer draws in the
// original: it draws what the engine's renderer (VideoSessionMgr) holds for the meeting while a
// renderer runs on it, and says in its content description what is drawn where.
package us.zoom.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;

public class MobileRTCVideoView extends View {
    private static int groups;
    private final a renderGroup = new a(this, groups++);

    public MobileRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view's render group: its index and the renderer that runs on it. */
    public a getRenderGroup() {
        return renderGroup;
    }

    /** Each frame: what the engine's renderer holds. */
    @Override
    protected void onDraw(Canvas canvas) {
        VideoSessionMgr video = ConfMgr.getInstance().getVideoObj();
        if (renderGroup.renderer != null && video != null) {
            video.draw(canvas);
        }
    }

    /** What the current frame shows, renderer by renderer. */
    @Override
    public CharSequence getContentDescription() {
        VideoSessionMgr video = ConfMgr.getInstance().getVideoObj();
        return renderGroup.renderer != null && video != null ? video.describe() : null;
    }

    public static class a {
        /** The SDK's GL renderer, one for all views. */
        private static final Object RENDERER = new Object();
        private final MobileRTCVideoView view;
        private final int index;
        private Object renderer;

        a(MobileRTCVideoView view, int index) {
            this.view = view;
            this.index = index;
        }

        public static Object b() {
            return RENDERER;
        }

        public int c_4() {
            return index;
        }

        public void startRenderer(Object renderer) {
            this.renderer = renderer;
            view.invalidate();
        }

        /** The renderer has stopped. */
        public void a() {
            renderer = null;
            view.invalidate();
        }
    }
}
