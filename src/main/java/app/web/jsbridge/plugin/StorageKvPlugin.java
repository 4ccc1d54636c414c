package app.web.jsbridge.plugin;

/** The page's JS plug-in "storageKV". */
public class StorageKvPlugin {
}
