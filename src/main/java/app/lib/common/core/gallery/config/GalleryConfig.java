/*
 * Singleton holding the picker's drawable resource ids for check boxes and the indicator; each
 * starts at -1.
 */
package app.lib.common.core.gallery.config;

/**
 * The picker's drawables as a host sets them; -1 keeps the picker's own.
 */
public class GalleryConfig {
    /**
     * Created eagerly, so every caller shares the same values.
     */
    private static final GalleryConfig INSTANCE = new GalleryConfig();
    private int selCheckBoxDrawable = -1;
    private int originCheckBoxDrawable = -1;
    private int indicatorBackground = -1;

    public static GalleryConfig getInstance() {
        return INSTANCE;
    }

    public int getSelCheckBoxDrawable() {
        return selCheckBoxDrawable;
    }

    public int getOriginCheckBoxDrawable() {
        return originCheckBoxDrawable;
    }

    public int getIndicatorBackground() {
        return indicatorBackground;
    }
}
