/*
 * Holds the context, store and server URL that Countly.init sets. enqueue persists an event string
 * in the store, then sendIfNeeded submits an EventSendTask to a single-thread executor when the
 * network is up and stored events exist, with at most one task pending at a time.
 */
package app.util;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EventQueue {
    public Context context;
    public CountlyStore store;
    public String serverUrl;
    public Future<?> pendingSend;
    public ExecutorService executor;

    /**
     * Get the app's {@link android.content.Context}.
     */
    public Context getContext() {
        return context;
    }

    public void checkConfig() {
        // Only enqueue calls this check. sendIfNeeded uses context and store directly, so it
        // relies on the setters having run.
        if (context == null) {
            throw new IllegalStateException("context has not been set");
        }
        if (store == null) {
            throw new IllegalStateException("countly store has not been set");
        }
        if (serverUrl == null) {
            throw new IllegalStateException("server url is null");
        }
    }

    public void ensureExecutor() {
        if (executor == null) {
            // The executor is created on the first send and reused for every later task.
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void sendIfNeeded() {
        if (!HttpClient.isNetworkAvailable(context) || store.isConnectionsEmpty()) {
            return;
        }

        // While a task is still running, no new task is submitted. Events stored meanwhile wait
        // for a later call after it finishes.
        if (pendingSend == null || pendingSend.isDone()) {
            ensureExecutor();
            pendingSend = executor.submit(
                    new EventSendTask(serverUrl, store));
        }
    }

    /**
     * Set the app's {@link android.content.Context}.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setStore(CountlyStore store) {
        this.store = store;
    }

    public void enqueue(String eventJson) {
        checkConfig();
        store.addConnection(eventJson);
        sendIfNeeded();
    }
}
