/*
 * A network plug-in whose refresh runs the parent's notifyNetworkChanged on demand.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

import app.web.jsbridge.plugin.NetworkPlugin;

public class NetworkHelper extends NetworkPlugin {

    public NetworkHelper(BaseWebFragment fragment) {
        super(fragment);
    }

    public void refresh() {
        notifyNetworkChanged();
    }
}
