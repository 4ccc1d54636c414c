/*
 * Builds fixed image URLs from one base address, chosen once at class initialization from
 * DebugState.debug; UPDATE_URL is the same string as updateImageUrl.
 */
package app.util;

public class UrlConfig {
    public static final String baseUrl = DebugState.debug ? "http://debug.example" : "https://service.example";
    public static final String configImageUrl = baseUrl + "/android/v1/config.png";
    public static final String errorImageUrl = baseUrl + "/android/v2/errormsg.png";
    public static final String updateImageUrl = baseUrl + "/android/v1/update.png";
    public static final String UPDATE_URL = updateImageUrl;
}
