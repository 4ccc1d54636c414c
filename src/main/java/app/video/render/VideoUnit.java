package app.video.render;

import com.belrozo.videobox.confapp.RendererUnitInfo;

/**
 * One render unit of a GL video view: its place, its renderer, and the user whose video it shows.
 */
public interface VideoUnit {
    void onCreate();

    void onDestroy();

    void onGLViewSizeChanged(int glWidth, int glHeight);

    void onIdle();

    int getLeft();

    int getRight();

    int getTop();

    int getBottom();

    int getWidth();

    int getHeight();

    long getRendererInfo();

    long getUser();

    String getUnitName();

    void setUnitName(String name);

    boolean isPaused();

    void pause();

    void resume();

    void removeUser();

    void setUser(long userId);

    void clearRenderer();

    void updateUnitInfo(RendererUnitInfo info);
}
