package app.web.jsbridge.plugin;

/** The page's JS plug-in "appInfo". */
public class AppInfoPlugin {
}
