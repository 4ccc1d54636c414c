/*
 * The shared file plug-in under this package, with nothing added.
 */
package app.main.web.jsbridge.plugin;

public class FileBridge extends app.web.jsbridge.plugin.FilePlugin {
}
