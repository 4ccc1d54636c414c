/*
 * Describes one HTTP request built in two steps: a BaseHttpRequestFactory subclass collects the
 * settings through chained setters, its create() builds the concrete request, and the
 * BaseHttpRequest constructor copies every factory field across. Subclasses send it with
 * request(), which reports to the callback, or execute(), which returns the response, and cancel()
 * stops it; appendParams helps them put params into the query string.
 */
package net.garrobex.base;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import net.garrobex.response.HttpResponse2;

/**
 * One HTTP request as its factory described it: url, method code (1 POST, 2 PUT, 3 DELETE, 4 HEAD,
 * 6 PATCH, 7 OPTIONS, else GET), params, headers, files to upload or a file to download into,
 * timeout in ms, cache rules, a raw body and the callback.
 */
public abstract class BaseHttpRequest {
    protected String url;
    protected int method;
    protected Map<String, Object> params;
    protected Map<String, String> headers;
    protected Map<String, File> files;
    protected File file;
    protected Object tag;
    protected int timeout;
    protected boolean useCache;
    protected int cacheMaxAge;
    protected BodyProvider bodyProvider;
    protected RequestCallback callback;

    /**
     * Copies field by field, so the maps and the callback are the same objects the factory holds,
     * and changing them after create() also changes this request.
     */
    public BaseHttpRequest(BaseHttpRequestFactory factory) {
        url = factory.url;
        method = factory.method;
        params = factory.params;
        headers = factory.headers;
        files = factory.files;
        file = factory.file;
        tag = factory.tag;
        timeout = factory.timeout;
        useCache = factory.useCache;
        cacheMaxAge = factory.cacheMaxAge;
        bodyProvider = factory.bodyProvider;
        callback = factory.callback;
    }

    /** Adds the params to the url's query string; null values are left out. */
    protected String appendParams(String url, Map<String, Object> params) {
        // A null or empty map leaves the url as it is, with no '?' added.
        if (params == null || params.isEmpty()) {
            return url;
        }
        // Starts with '&' when the url already has a query, else with '?'; keys and values are
        // encoded as UTF-8 form text, so a space becomes '+'.
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue().toString(), "UTF-8")).append('&');
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // Drops the last character, which is either the trailing '&' or, when every value was
        // null, the '?' or '&' added above: "a?x=1" with {b=2} becomes "a?x=1&b=2", and with
        // {b=null} it stays "a?x=1".
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    public abstract void cancel();

    public abstract void request();

    public abstract HttpResponse2 execute();

    public interface BodyProvider {
        String getMediaType();

        String getBody();
    }

    public interface RequestCallback {
        void onSuccess(HttpResponse2 response);

        void onFailure(IOException e);

        void onCancel();

        void onProgress(long total, long current, boolean done);
    }

    /**
     * Each setter returns the factory so that calls chain, unset fields keep Java defaults (null,
     * 0, false), and the BaseHttpRequest constructor reads the package-private fields directly.
     */
    public abstract static class BaseHttpRequestFactory {
        String url;
        int method;
        Map<String, Object> params;
        Map<String, String> headers;
        Map<String, File> files;
        File file;
        Object tag;
        int timeout;
        boolean useCache;
        int cacheMaxAge;
        BodyProvider bodyProvider;
        RequestCallback callback;

        public BaseHttpRequestFactory url(String url) {
            this.url = url;
            return this;
        }

        public BaseHttpRequestFactory method(int method) {
            this.method = method;
            return this;
        }

        public BaseHttpRequestFactory params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public BaseHttpRequestFactory headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public BaseHttpRequestFactory files(Map<String, File> files) {
            this.files = files;
            return this;
        }

        public BaseHttpRequestFactory file(File file) {
            this.file = file;
            return this;
        }

        public BaseHttpRequestFactory tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public BaseHttpRequestFactory timeout(int timeoutMs) {
            this.timeout = timeoutMs;
            return this;
        }

        public BaseHttpRequestFactory cache(boolean useCache, int maxAgeS) {
            this.useCache = useCache;
            this.cacheMaxAge = maxAgeS;
            return this;
        }

        /**
         * Wraps the media type and the raw body in a BodyProvider that returns them unchanged; a
         * later call replaces the earlier provider.
         */
        public BaseHttpRequestFactory body(final String mediaType, final String body) {
            this.bodyProvider = new BodyProvider() {
                @Override
                public String getMediaType() {
                    return mediaType;
                }

                @Override
                public String getBody() {
                    return body;
                }
            };
            return this;
        }

        public BaseHttpRequestFactory callback(RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each subclass returns its own request type, built from this factory's current fields.
         */
        public abstract BaseHttpRequest create();
    }
}
