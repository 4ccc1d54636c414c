package net.garrobex.util;

import java.net.URLConnection;

public class MimeUtil {
    /** The MIME type for a file name's extension, application/octet-stream when unknown. */
    public static String getMimeType(String path) {
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return type == null ? "application/octet-stream" : type;
    }
}
