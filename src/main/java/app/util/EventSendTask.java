package app.util;

/**
 * Sends the stored error reports to the server, oldest first. Each report leaves the store once
 * the server took it; on the first failure the rest wait for the next send.
 */
public class EventSendTask implements Runnable {
    public final String serverUrl;
    public final CountlyStore store;

    public EventSendTask(String serverUrl, CountlyStore store) {
        this.serverUrl = serverUrl;
        this.store = store;
    }

    @Override
    public void run() {
        for (String connection : store.getConnections()) {
            try {
                HttpClient.postText(serverUrl, connection);
                store.removeConnection(connection);
            } catch (Exception e) {
                if (DebugConfig.isDebug()) {
                    Logger.warnWithException(Countly.TAG, "send failed", e);
                }
                return;
            }
        }
    }
}
