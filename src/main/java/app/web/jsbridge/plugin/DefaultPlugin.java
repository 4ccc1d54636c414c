package app.web.jsbridge.plugin;

/** The page's JS plug-in of the default namespace. */
public class DefaultPlugin {
}
