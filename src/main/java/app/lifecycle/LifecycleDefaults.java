/*
 * Holds static no-op handlers for each of the six DefaultLifecycleObserver callbacks, each taking
 * the observer and the owner as explicit arguments and doing nothing with them.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Final, with only static members, so it is used through the class name and never subclassed or
 * instantiated for state.
 */
public final class LifecycleDefaults {

    /**
     * Every handler here has an empty body, so a caller relying on them gets no reaction to any
     * lifecycle event.
     */
    public static void $default$onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }
}
