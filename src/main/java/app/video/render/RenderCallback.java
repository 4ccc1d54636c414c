package app.video.render;

import com.belrozo.videobox.confapp.RendererUnitInfo;

/**
 * Told by a share renderer about the shared screen it shows: the user attached, the unit and
 * content rectangle it takes, its size and receiving state. While one is set through RenderUtil,
 * the app renders meeting video itself.
 */
public interface RenderCallback {
    void onContentRectChanged(float x, float y, float width, float height);

    void onShareUnitChanged(RendererUnitInfo unit, long renderId);

    void onShareUserAttached(long userId);

    void onShareUserReceivingStatus(long userId);

    void onShareSizeChanged(int width, int height);

    void onShareDetached();
}
