/*
 * Collects one request's details through setters as the request and response pass, then freezes
 * them into a TransactionData. The first getTransactionData call stamps the end time, marks the
 * state complete and builds the map, and later calls return that same object. The setters are not
 * synchronized, so values set after that first call never reach the report.
 */
package com.jd.sentry.performance.network.instrumentation;

import com.jd.sentry.performance.block.util.TimeUtil;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.HttpMethod;

import java.util.HashMap;

/**
 * One request while it runs: filled by the hooks from the request and the response. Taking its
 * TransactionData completes it, so each request is reported once.
 */
public class TransactionState {
    private String host;
    private HttpLibType httpLibType;
    private String url;
    private HttpMethod httpMethod;
    private String requestIdentity;
    private long startTime;
    private long endTime;
    /**
     * Milliseconds spent resolving the host, as set by InetAddressResolver even when the lookup
     * fails.
     */
    private long dnsTime;
    private int statusCode;
    private String contentType;
    private String remoteAddress;
    private String remoteAddresses;
    private long bytesSent;
    private long contentLength;
    /**
     * 0 means no exception was recorded; ExceptionRecorder's codes start at 900.
     */
    private int errorCode;
    private String errorMessage;
    private boolean complete;
    private TransactionData transactionData;

    public void setHost(String host) {
        this.host = host;
    }

    public void setHttpLibType(HttpLibType httpLibType) {
        this.httpLibType = httpLibType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setRequestIdentity(String requestIdentity) {
        this.requestIdentity = requestIdentity;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDnsTime(long dnsTime) {
        this.dnsTime = dnsTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public void setRemoteAddresses(String remoteAddresses) {
        this.remoteAddresses = remoteAddresses;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /** An exception was recorded, or the server answered with an error status. */
    public boolean isError() {
        // Either signal is enough: a 404 with no exception returns true, and so does an exception
        // with statusCode still 0; a 3xx status alone does not.
        return errorCode != 0 || statusCode >= 400;
    }

    /** Completes the transaction (once) and returns what is reported; null without a url. */
    public synchronized TransactionData getTransactionData() {
        if (!complete) {
            // complete is set before the url check, so a state without a url is still completed,
            // and every call on it returns null.
            complete = true;
            // The end time is taken only here, so the duration ends at the first call of this
            // method.
            endTime = System.currentTimeMillis();
            if (url != null) {
                transactionData = new TransactionData(toMap());
            }
        }
        return transactionData;
    }

    private HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("host", host == null ? "" : host);
        // String.valueOf turns an unset type or method into "null" rather than leaving the entry
        // out.
        map.put("libType", String.valueOf(httpLibType));
        map.put("method", String.valueOf(httpMethod));
        map.put("requestIdentity", requestIdentity == null ? "" : requestIdentity);
        map.put("statusCode", String.valueOf(statusCode));
        map.put("contentType", contentType == null ? "" : contentType);
        map.put("remoteAddress", remoteAddress == null ? "" : remoteAddress);
        map.put("remoteAddresses", remoteAddresses == null ? "" : remoteAddresses);
        map.put("bytesSent", String.valueOf(bytesSent));
        map.put("contentLength", String.valueOf(contentLength));
        map.put("dnsTime", String.valueOf(dnsTime));
        // Without a start time the duration is 0 rather than the raw end time; a start of 1000 and
        // an end of 1350 give 350.
        map.put("duration", String.valueOf(startTime > 0 ? endTime - startTime : 0));
        map.put("errorCode", String.valueOf(errorCode));
        map.put("errorMessage", errorMessage == null ? "" : errorMessage);
        // occurTime is when the map is built, as text, separate from the millisecond start and
        // end.
        map.put("occurTime", TimeUtil.getFormatTime());
        return map;
    }

    public String getSummary() {
        return httpMethod + " " + url + " status=" + statusCode + " length=" + contentLength + " error=" + errorCode;
    }
}
