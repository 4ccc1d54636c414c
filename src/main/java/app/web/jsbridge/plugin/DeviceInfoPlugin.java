package app.web.jsbridge.plugin;

/** The page's JS plug-in "devinfo". */
public class DeviceInfoPlugin {
}
