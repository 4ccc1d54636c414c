/*
 * Static helpers that fill a TransactionState from an HttpClient request and its response and pass
 * it to ActionDataReporter. updateRequestState resolves the URL and host, method and request
 * identity. It also wraps any request entity, takes the start time and records resolved addresses.
 * updateResponseState stores the status, content type, remote address and content length. When the
 * response has a body, it swaps that entity for a counting wrapper, so reporting happens when the
 * body is read or written. When there is no body it reports at once. reportTransaction is the
 * single reporting path used by these helpers and the entity wrappers, and it does nothing for a
 * state that is already complete.
 */
package com.jd.sentry.performance.network.instrumentation.httpclient;

import android.text.TextUtils;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.ActionDataReporter;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.HttpMethod;
import com.jd.sentry.performance.network.dns.lookup.InetAddressResolver;
import com.jd.sentry.performance.network.instrumentation.ExceptionRecorder;
import com.jd.sentry.performance.network.instrumentation.TransactionData;
import com.jd.sentry.performance.network.instrumentation.TransactionState;
import com.jd.sentry.performance.network.setting.GetRequestParser;
import com.jd.sentry.performance.network.setting.HttpPostInfoExtractor;
import com.jd.sentry.performance.network.setting.RequestIdentityResolver;
import com.jd.sentry.util.Log;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.entity.HttpEntityWrapper;

public class HttpClientHelper {
    public static final String TAG = "e";

    /**
     * Returns the same request object it was given. It mutates the state, and may replace the
     * request's entity, but never swaps the request itself.
     */
    public static HttpRequest updateRequestState(HttpRequest request, HttpHost httpHost, TransactionState transactionState) {
        if (Log.LOGSWITCH) Log.d(TAG, "updateTransactionState with request..");
        // The request line often holds only a path such as "/api?x=1". new URL then throws, and
        // the HttpHost fallback below is used.
        String url = request.getRequestLine().getUri();

        String host = null;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            if (Log.LOGSWITCH) Log.w(TAG, "malformed url : " + url);
            if (null != httpHost) {
                String schemeName = httpHost.getSchemeName();
                // When no scheme is set, it is inferred only for port 80 (http) and port 443
                // (https). Any other port leaves it as it was.
                if (TextUtils.isEmpty(schemeName)) {
                    if (httpHost.getPort() == 80) {
                        schemeName = "http";
                    } else if (httpHost.getPort() == 443) {
                        schemeName = "https";
                    }

                }

                String httpHostName = httpHost.getHostName();
                if (!TextUtils.isEmpty(httpHostName)) {
                    url = String.format("%s://%s", schemeName, httpHostName) + url;
                    Log.w(TAG, "httpClient get URL from HttpHost : " + url);
                    host = httpHostName;
                }

            }
        }

        // Without a host, for example a relative URI and a null HttpHost, nothing is recorded: no
        // URL, method or start time.
        if (TextUtils.isEmpty(host)) {
            return request;
        }

        transactionState.setHost(host);

        // A Host header replaces the recorded host name. Address lookup below still uses the host
        // taken from the URL.
        Header[] hosts = request.getHeaders("Host");
        if (hosts != null && hosts.length > 0) {
            transactionState.setHost(hosts[0].getValue());
        }

        transactionState.setHttpLibType(HttpLibType.HttpClient);
        transactionState.setUrl(url);

        setRequestMethod(transactionState, request);
        //记录引用类型
        transactionState.setRequestIdentity(HttpClientHelper.getRequestIdentity(request));

        // Replaces the request body, if any, with a RequestEntityWrapper bound to this state.
        HttpClientHelper.wrapRequestEntity(transactionState, request);

        // The start time is taken before the address lookup, so the lookup falls inside the
        // measured interval.
        transactionState.setStartTime(System.currentTimeMillis());
        recordRemoteAddresses(host, transactionState);

        return request;
    }

    /**
     * POST and GET requests are first given to the configured RequestIdentityResolver. Every other
     * request type, and any failure, falls through to the URI-based fallback. A null request
     * yields null.
     */
    public static String getRequestIdentity(HttpRequest request) {
        String requestIdentity = null;
        if (request == null) {
            return requestIdentity;
        }

        try {

            if (request instanceof HttpPost) {
                HttpPostInfoExtractor httpPostUrlExtractor = new HttpPostInfoExtractor();
                // A missing config or resolver throws here, and the catch below turns that into
                // the fallback.
                RequestIdentityResolver requestIdentityResolver = Sentry.getSentryConfig().getRequestIdentityResolver();
                URL url = httpPostUrlExtractor.getRequestUrl((HttpPost) request);
                HashMap<String, String> parms = httpPostUrlExtractor.getParams((HttpPost) request);

                requestIdentity = requestIdentityResolver.generateRequestIdentity(url, parms);
            } else if (request instanceof HttpGet) {
                GetRequestParser httpGetUrlExtractor = new GetRequestParser();
                RequestIdentityResolver requestIdentityResolver = Sentry.getSentryConfig().getRequestIdentityResolver();
                URL url = httpGetUrlExtractor.getRequestUrl((HttpGet) request);
                HashMap<String, String> parms = httpGetUrlExtractor.getParams((HttpGet) request);

                requestIdentity = requestIdentityResolver.generateRequestIdentity(url, parms);

            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (Log.LOGSWITCH) Log.e(TAG, "HttpClient getRequestIdentity error.");
        }

        // The fallback cuts the URI at the first '?', or, when there is none, at the first ';'.
        // "/search?q=a" gives "/search", "/a;v=1" gives "/a", and "/a;b?c" gives "/a;b".
        if (TextUtils.isEmpty(requestIdentity)) {
            RequestLine requestLine = request.getRequestLine();
            if (requestLine != null) {//用url 截取引用类型
                String des = requestLine.getUri();
                int end = des.indexOf("?");
                if (end < 0) {
                    end = des.indexOf(";");
                    if (end < 0) {
                        end = des.length();
                    }
                }
                requestIdentity = des.substring(0, end);
            }
        }


        if (Log.LOGSWITCH) Log.d(TAG, "HttpClient getRequestIdentity : " + requestIdentity);

        return requestIdentity;
    }

    public static void wrapRequestEntity(TransactionState transactionState, HttpRequest request) {
        // Only entity-enclosing requests (such as POST or PUT) with a non-null body are wrapped.
        // Others are left untouched.
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntityEnclosingRequest entityEnclosingRequest = (HttpEntityEnclosingRequest) request;
            HttpEntity entity = entityEnclosingRequest.getEntity();
            if (entity != null) {
                entityEnclosingRequest.setEntity(new RequestEntityWrapper(entity, transactionState));
            }

        }
    }

    //用响应头内容长度判断流量消耗
    public static HttpResponse updateResponseState(TransactionState transactionState, HttpResponse response) {
        // The Content-Length header decides the path. A parsed header is stored at once and passed
        // to the wrapper. Without the header, -1 is passed so the wrapper records counted bytes.
        if (Log.LOGSWITCH) Log.d(TAG, "updateTransactionState with response.");
        try {
            int statusCode = response.getStatusLine().getStatusCode();
            transactionState.setStatusCode(statusCode);

            Header[] contentTypeHeader = response.getHeaders("Content-Type");
            if (contentTypeHeader != null && contentTypeHeader.length > 0) {
                String contentType = contentTypeHeader[0].getValue();
                if (contentType != null) {
                    // Drops parameters, so "text/html;charset=UTF-8" becomes "text/html".
                    contentType = contentType.split(";")[0];//格式： text/html;charset=UTF-8
                }
                transactionState.setContentType(contentType);
            }

            Header[] headersArr = response.getHeaders("remoteAddress");

            if (headersArr != null && headersArr.length > 0) {
                transactionState.setRemoteAddress(headersArr[0].getValue());
            }

            Header[] contentLengthHeaders = response.getHeaders("Content-Length");
            if (contentLengthHeaders != null && contentLengthHeaders.length > 0) {
                try {
                    // A non-numeric value throws NumberFormatException. The entity is then left
                    // unwrapped, so this response is not reported through a wrapper.
                    long contentLength = Long.parseLong(contentLengthHeaders[0].getValue());
                    transactionState.setContentLength(contentLength);
                    HttpEntity responseEntity = response.getEntity();
                    HttpEntity entity = null;
                    if (responseEntity != null) {
                        // The choice follows the entity's class: HttpEntityWrapper entities get
                        // the subclass CountingHttpEntityWrapper, and every other entity gets
                        // HttpResponseEntityWrapperImpl.
                        if (responseEntity instanceof HttpEntityWrapper) {
                            entity = new CountingHttpEntityWrapper(response, transactionState, contentLength);
                        } else {
                            entity = new HttpResponseEntityWrapperImpl(response, transactionState, contentLength);
                        }
                        response.setEntity(entity);
                    } else {
                        // No body will be read, so the header length already stored is reported
                        // right away.
                        reportTransaction(transactionState, null);
                    }
                } catch (NumberFormatException e) {
                    if (Log.LOGSWITCH) Log.e(TAG, "Failed to parse content length: " + e.toString());
                }
            } else {//没有头， 自己判断streaming
                // No header and no body: the length is zero and the transaction is reported at
                // once.
                if (response.getEntity() == null) {
                    transactionState.setContentLength(0L);
                    reportTransaction(transactionState, null);
                } else {
                    response.setEntity(response.getEntity() instanceof HttpEntityWrapper ? new CountingHttpEntityWrapper(response, transactionState, -1) :
                            new HttpResponseEntityWrapperImpl(response, transactionState, -1));
                }
            }

        } catch (Exception e) {
            // Any Exception here is only logged. The response is returned with whatever wrapping
            // was done before the failure.
            if (Log.LOGSWITCH) Log.e(TAG, " java.lang.NoSuchMethodError: org.apache.http.HttpResponse.getHeaders" + e);
        }

        return response;
    }

    public static void reportTransaction(TransactionState transactionState, Exception e) {
        // Completed states are skipped, which keeps a stream callback and a later exception from
        // reporting the same transaction twice.
        if (!transactionState.isComplete()) {
            try {
                if (e != null) {
                    // The exception is recorded on the state before the error or success branch
                    // below is chosen.
                    ExceptionRecorder.record(transactionState, e);
                }

                final TransactionData transactionData = transactionState.getTransactionData();
                if (transactionData == null) {
                    if (Log.LOGSWITCH) Log.e(TAG, "HttpResponseEntityWrapperImpl transactionData is null!");
                    return;
                }

                if (transactionState.isError()) {
                    ActionDataReporter.reportException(transactionData);
                } else {
                    ActionDataReporter.report(transactionData);
                }
            } catch (Throwable throwable) {
                // Every Throwable from reporting is swallowed, so reporting failures never reach
                // the caller's I/O code.
                if (Log.LOGSWITCH) Log.d(TAG, "addTransactionAndErrorData", throwable);
            }
        }
    }


    public static void recordRemoteAddresses(String host, TransactionState transactionState) {
        // The lookup receives the state as well as the host.
        InetAddress[] addresses = InetAddressResolver.resolve(host, transactionState);

        StringBuilder addressStringBuilder = new StringBuilder();
        if (addresses != null && addresses.length > 0) {
            // Each address is written with InetAddress.toString, in "hostname/literal" form,
            // followed by ';'. Two addresses give "a;b;". No addresses, or a null array, give an
            // empty string.
            for (InetAddress address : addresses) {
                addressStringBuilder.append(address.toString()).append(";");
            }
        }
        if (Log.LOGSWITCH) Log.e("Httpclient_InetAddress: " + addressStringBuilder.toString());
        transactionState.setRemoteAddresses(addressStringBuilder.toString());
    }

    public static void setRequestMethod(TransactionState transactionState, HttpRequest request) {
        HttpMethod httpMethod;
        // Checked in this order by class. Any request class not listed, including ones that only
        // carry a method name in their request line, is recorded as GET.
        if (request instanceof HttpOptions) {
            httpMethod = HttpMethod.OPTIONS;
        } else if (request instanceof HttpGet) {
            httpMethod = HttpMethod.GET;
        } else if (request instanceof HttpHead) {
            httpMethod = HttpMethod.HEAD;
        } else if (request instanceof HttpPost) {
            httpMethod = HttpMethod.POST;
        } else if (request instanceof HttpPut) {
            httpMethod = HttpMethod.PUT;
        } else if (request instanceof HttpDelete) {
            httpMethod = HttpMethod.DELETE;
        } else if (request instanceof HttpTrace) {
            httpMethod = HttpMethod.TRACE;
        } else {
            httpMethod = HttpMethod.GET;
        }

        transactionState.setHttpMethod(httpMethod);
    }

}
