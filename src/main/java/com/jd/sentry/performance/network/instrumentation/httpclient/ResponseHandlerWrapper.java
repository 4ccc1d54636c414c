/*
 * Decorates an HttpClient ResponseHandler so each response updates the TransactionState, and gets
 * a counting entity, before the wrapped handler sees it.
 */
package com.jd.sentry.performance.network.instrumentation.httpclient;

import com.jd.sentry.performance.network.instrumentation.TransactionState;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class ResponseHandlerWrapper<T> implements ResponseHandler<T> {
    public final ResponseHandler<T> delegate;
    public final TransactionState transactionState;

    public ResponseHandlerWrapper(ResponseHandler<T> delegate, TransactionState transactionState) {
        this.delegate = delegate;
        this.transactionState = transactionState;
    }

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        // This must run before the delegate. Then the delegate reads the body through the counting
        // wrapper, and the transaction is reported when that body is consumed.
        HttpClientHelper.updateResponseState(this.transactionState, response);
        return this.delegate.handleResponse(response);
    }

    public static <T> ResponseHandler<? extends T> wrap(ResponseHandler<? extends T> responseHandler, TransactionState transactionState) {
        // The cast is unchecked. It lets a handler for any subtype of T be wrapped and returned
        // with the same wildcard type it came in with.
        return new ResponseHandlerWrapper<>((ResponseHandler<T>) responseHandler, transactionState);
    }
}
