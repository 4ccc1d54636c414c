/*
 * Wraps an Apache HttpClient request body so that writing it through a counting stream records the
 * bytes sent on the transaction.
 */
package com.jd.sentry.performance.network.instrumentation.httpclient;

import com.jd.sentry.performance.network.instrumentation.TransactionState;
import com.jd.sentry.performance.network.instrumentation.stream.CountingOutputStream;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * A request body that records how many bytes were sent; a failed send is reported.
 */
public class RequestEntityWrapper extends HttpEntityWrapper {
    private final TransactionState transactionState;

    public RequestEntityWrapper(HttpEntity entity, TransactionState transactionState) {
        super(entity);
        this.transactionState = transactionState;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        CountingOutputStream counting = new CountingOutputStream(out);
        try {
            // The count is recorded after a successful write, and also before a failure is
            // rethrown, so a partial upload still records the bytes that went out.
            super.writeTo(counting);
            transactionState.setBytesSent(counting.getByteCount());
        } catch (IOException e) {
            transactionState.setBytesSent(counting.getByteCount());
            // The failure is reported with its exception before it is rethrown to the client.
            HttpClientHelper.reportTransaction(transactionState, e);
            throw e;
        }
    }
}
