package video.scene.layout;

import com.belrozo.videobox.confapp.GLImage;

import java.util.ArrayList;
import java.util.List;

/**
 * A scene of a video view: the units it lays over the view's whole GL surface. A scene is created
 * (its units made) once its manager's view has a size, and destroyed with its units.
 */
public abstract class VideoScene {
    private final SceneManager sceneManager;
    private final List<GLImage> units = new ArrayList<>();
    private boolean created;
    private boolean active;

    public VideoScene(SceneManager sceneManager) {
        this.sceneManager = sceneManager;
    }

    public SceneManager getSceneManager() {
        return sceneManager;
    }

    public int getLeft() {
        return 0;
    }

    public int getTop() {
        return 0;
    }

    public int getWidth() {
        return sceneManager.getGLViewWidth();
    }

    public int getHeight() {
        return sceneManager.getGLViewHeight();
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void addUnit(GLImage unit) {
        units.add(unit);
    }

    public void create() {
        if (!created && getWidth() > 0 && getHeight() > 0) {
            created = true;
            onCreateUnits();
        }
    }

    public void updateUnits() {
        onUpdateUnits();
    }

    public void destroy() {
        if (created) {
            for (GLImage unit : units) {
                unit.onDestroy();
            }
            units.clear();
            created = false;
            onDestroyUnits();
        }
    }

    protected void onCreateUnits() {
    }

    public void onUpdateUnits() {
    }

    public void onDestroyUnits() {
    }
}
