/*
 * Holds a singleton that watches connectivity broadcasts on behalf of one listener. setListener
 * registers the receiver if needed and sets the listener. The first broadcast that finds the
 * network available calls the listener with true and unregisters the receiver. The next
 * setListener call then registers it again.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkMonitor {
    public static String TAG = "NetWorkStateChange";
    public Context context;
    public ConnectivityReceiver receiver;
    public ConnectionListener listener;
    public static volatile NetworkMonitor instance;

    public NetworkMonitor(Context context) {
        // The application context is kept and used for both registering and unregistering the
        // receiver.
        this.context = context.getApplicationContext();
    }

    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }

        return instance;
    }

    private void unregister() {
        if (DebugConfig.isDebug()) {
            Logger.debug(TAG, "unregister the receiver");
        }
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    public void setListener(ConnectionListener listener) {
        // A receiver that is already registered is reused. Setting a listener replaces the
        // previous one, so only the latest listener is called.
        register();
        this.listener = listener;
    }

    private void register() {
        if (receiver != null) {
            return;
        }
        if (DebugConfig.isDebug()) {
            Logger.debug(TAG, "register the receiver");
        }
        receiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean state = HttpClient.isNetworkAvailable(context);
                // Broadcasts that find no network are ignored, and the receiver stays registered
                // until one finds it available.
                if (listener != null && state) {
                    listener.onNetworkChanged(true);
                    // receiver is reset to null here, which lets register add a fresh receiver on
                    // a later setListener call.
                    unregister();
                }
            }
        }
    }

    public interface ConnectionListener {
        void onNetworkChanged(boolean available);
    }


}
