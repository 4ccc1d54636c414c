/*
 * A lazily created singleton holding a ShapeStore and a GetbackStore. Both stay null until
 * initStores runs, so getters called earlier return null. Every accessor synchronizes on the
 * instance.
 */
package app.util;

import android.content.Context;

import sdk.main.internal.core.getback.GetbackModule;
import sdk.main.internal.core.getback.GetbackStore;
import sdk.main.internal.core.shape.ShapeModule;
import sdk.main.internal.core.shape.ShapeStore;

/** Holds the plug-in modules (shape, getback) once initStores has made them. */
public class DataStore {
    private static DataStore instance;

    private ShapeModule shapeStore;
    private GetbackModule getbackStore;

    /**
     * The context is not used, and every call returns the same instance.
     */
    public static synchronized DataStore getInstance(Context context) {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }

    public synchronized void initStores() {
        // Only shapeStore is checked because both fields are set together. Repeated calls keep the
        // first objects.
        if (shapeStore == null) {
            shapeStore = new ShapeStore();
            getbackStore = new GetbackStore();
        }
    }

    public synchronized ShapeModule getShapeStore() {
        return shapeStore;
    }

    public synchronized GetbackModule getGetbackStore() {
        return getbackStore;
    }
}
