/*
 * The shared default plug-in under this package, with nothing added.
 */
package app.main.web.jsbridge.plugin;

public class DefaultBridge extends app.web.jsbridge.plugin.DefaultPlugin {
}
