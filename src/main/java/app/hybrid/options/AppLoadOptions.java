package app.hybrid.options;

/**
 * How a hybrid app is loaded (the defaults: the server's current version).
 */
public class AppLoadOptions {
}
