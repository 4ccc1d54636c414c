/*
 * Holds a finished request's result; status code, message and fromCache are set after
 * construction, and fromCache stays false unless the sender sets it.
 */
package net.garrobex.response;

import java.io.File;
import java.util.HashMap;

import net.garrobex.base.BaseHttpRequest;

/**
 * A finished request: status, headers and either the body text or the downloaded file.
 */
public class HttpResponse2 {
    public final BaseHttpRequest request;
    public final HashMap<String, String> headers;
    public final String body;
    public final File file;
    public int statusCode;
    public String statusMessage;
    public boolean fromCache;

    public HttpResponse2(BaseHttpRequest request, HashMap<String, String> headers, String body) {
        this.request = request;
        this.headers = headers;
        this.body = body;
        this.file = null;
    }

    /**
     * For downloads the body is left null, just as the text constructor leaves file null, so a
     * caller can tell the two kinds apart by which field is set.
     */
    public HttpResponse2(BaseHttpRequest request, HashMap<String, String> headers, File file) {
        this.request = request;
        this.headers = headers;
        this.body = null;
        this.file = file;
    }
}
