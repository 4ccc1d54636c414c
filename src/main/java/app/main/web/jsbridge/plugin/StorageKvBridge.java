/*
 * The shared key-value storage plug-in under this package, with nothing added.
 */
package app.main.web.jsbridge.plugin;

public class StorageKvBridge extends app.web.jsbridge.plugin.StorageKvPlugin {
}
