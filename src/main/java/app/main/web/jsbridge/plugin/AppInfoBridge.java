/*
 * The shared app-info plug-in under this package, with nothing added.
 */
package app.main.web.jsbridge.plugin;

public class AppInfoBridge extends app.web.jsbridge.plugin.AppInfoPlugin {
}
