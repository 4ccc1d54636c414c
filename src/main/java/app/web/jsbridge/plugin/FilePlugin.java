package app.web.jsbridge.plugin;

/** The page's JS plug-in "file". */
public class FilePlugin {
}
