package cn.org.bjca.signet.component.core.callback;

/**
 * The signing component's three kinds of listener.
 */
public interface ApiCallbacks {
    interface ResultCallback {
    }

    interface ErrorCallback {
    }

    interface ProgressCallback {
    }
}
