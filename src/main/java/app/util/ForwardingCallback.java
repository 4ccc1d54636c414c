/*
 * Adapts a Listener to an HttpClient request callback, passing on its start and progress events; a
 * null listener makes these calls throw.
 */
package app.util;

public class ForwardingCallback extends HttpClient.RequestCallback {
    public Listener callback;

    public ForwardingCallback(Listener callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        this.callback.onStart();
    }

    @Override
    public void onProgress(int progress100) {
        this.callback.onProgress(progress100);
    }
}
