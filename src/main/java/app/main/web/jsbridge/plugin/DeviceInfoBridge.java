/*
 * The shared device-info plug-in under this package, with nothing added.
 */
package app.main.web.jsbridge.plugin;

public class DeviceInfoBridge extends app.web.jsbridge.plugin.DeviceInfoPlugin {
}
