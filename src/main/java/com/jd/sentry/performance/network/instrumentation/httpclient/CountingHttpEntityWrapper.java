/*
 * Wraps an HttpClient response entity so the bytes of its body are counted, and reports the shared
 * TransactionState when the body stream finishes or fails. getContent puts a CountingInputStream
 * around the original stream and registers this object as its listener. onStreamComplete and
 * onStreamError then set the content length and hand the state to
 * HttpClientHelper.reportTransaction. writeTo counts outgoing bytes the same way through a
 * CountingOutputStream. Every other HttpEntity method delegates to the original entity, and
 * reportTransaction ignores a state that is already complete.
 */
package com.jd.sentry.performance.network.instrumentation.httpclient;

import com.jd.sentry.performance.network.instrumentation.TransactionState;
import com.jd.sentry.performance.network.instrumentation.stream.CountingInputStream;
import com.jd.sentry.performance.network.instrumentation.stream.CountingOutputStream;
import com.jd.sentry.performance.network.instrumentation.stream.StreamEvent;
import com.jd.sentry.performance.network.instrumentation.stream.StreamListener;
import com.jd.sentry.performance.network.instrumentation.stream.StreamSource;
import com.jd.sentry.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * HttpClientHelper.updateResponseState installs this class when the response entity is itself an
 * HttpEntityWrapper. Other entities get HttpResponseEntityWrapperImpl instead.
 */
public class CountingHttpEntityWrapper extends HttpEntityWrapper implements StreamListener {

    public final static String TAG = CountingHttpEntityWrapper.class.getSimpleName();

    /**
     * This is the same entity passed to the superclass, read from the response before the
     * response's entity is replaced.
     */
    public final HttpEntity originalEntity;
    public final TransactionState transactionState;
    public CountingInputStream contentStream;
    /**
     * Holds the parsed Content-Length header, or -1 when the response has no such header. A
     * negative value makes the methods below fall back to counted bytes.
     */
    public final long contentLength;

    public HttpResponse response;

    public CountingHttpEntityWrapper(HttpResponse response, TransactionState transactionState, long contentLength) {

        // The entity is read from the response here, so the wrapper must be built before
        // response.setEntity installs it. Otherwise it would wrap itself.
        super(response.getEntity());
        this.response = response;
        this.originalEntity = response.getEntity();
        this.transactionState = transactionState;
        this.contentLength = contentLength;
    }

    @Override
    public void onStreamComplete(StreamEvent streamEvent) {
        ((StreamSource) streamEvent.getSource()).removeListener(this);
        if(Log.LOGSWITCH) Log.d(TAG,"streamComplete");

        // A state that was already reported, for example by an earlier error, is left as it is.
        if (!this.transactionState.isComplete()) {
            if(Log.LOGSWITCH) Log.d(TAG,"transaction not complete");

            // A header value of zero or more wins over the count. With a header of 1024 and only
            // 512 bytes read, 1024 is recorded. With -1 and 512 bytes read, 512 is recorded.
            if (contentLength >= 0) {
                this.transactionState.setContentLength(this.contentLength);
            } else {
                this.transactionState.setContentLength(streamEvent.getByteCount());
            }
            HttpClientHelper.reportTransaction(transactionState, null);
        }
    }

    @Override
    public void onStreamError(StreamEvent streamEvent) {
        ((StreamSource)streamEvent.getSource()).removeListener(this);
        // On failure the header length is ignored and only the bytes read before the error are
        // recorded, and the exception travels with the report.
        transactionState.setContentLength(streamEvent.getByteCount());
        HttpClientHelper.reportTransaction(transactionState, streamEvent.getException());
    }

    @Override
    public void consumeContent() throws IOException {
        // IOExceptions are reported and rethrown. Other exceptions are printed, reported and rethrown
        // as well.
        try {
            // Only a failure reports here. A successful consume reports nothing from this method.
            this.originalEntity.consumeContent();
        }catch (IOException exception){
            HttpClientHelper.reportTransaction(transactionState, exception);
            exception.printStackTrace();
            throw exception;
        }catch (Exception e){
            HttpClientHelper.reportTransaction(transactionState, e);
            e.printStackTrace();
            throw e;
        }

    }

    @Override
    public InputStream getContent() throws IOException, IllegalStateException {
        // For a non-repeatable entity every call returns the same counting stream, so the listener
        // is attached once. A repeatable entity gets a new counting stream on each call.
        if(contentStream != null && !this.originalEntity.isRepeatable()) return contentStream;
        try {
            boolean wasChunked = true;

            // The flag given to CountingInputStream is the negation of isChunked when the original
            // is an HttpEntityWrapper, and true for any other entity.
            if (this.originalEntity instanceof HttpEntityWrapper) {
                wasChunked = !originalEntity.isChunked();
            } else {
                wasChunked = true;
            }

            // The new stream is stored so that later calls on a non-repeatable entity return it
            // instead of opening the original again.
            contentStream = new CountingInputStream(this.originalEntity.getContent(), wasChunked);
            contentStream.addListener(this);

            if(Log.LOGSWITCH) Log.d(TAG, "替换InputStrean 为 CountingInputStream");

            return contentStream;
        }catch (IOException exception){
            HttpClientHelper.reportTransaction(transactionState, exception);
            exception.printStackTrace();
            throw exception;
        }catch (IllegalStateException exception){
            HttpClientHelper.reportTransaction(transactionState, exception);
            exception.printStackTrace();
            throw exception;
        }catch (Exception e){
            HttpClientHelper.reportTransaction(transactionState, e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * These getters all delegate to the original entity. getContentLength returns the entity's own
     * value, not the contentLength field.
     */
    @Override
    public Header getContentEncoding() {
        return this.originalEntity.getContentEncoding();
    }

    @Override
    public long getContentLength() {
        return this.originalEntity.getContentLength();
    }

    @Override
    public Header getContentType() {
        return this.originalEntity.getContentType();
    }

    @Override
    public boolean isChunked() {
        return this.originalEntity.isChunked();
    }

    @Override
    public boolean isRepeatable() {
        return this.originalEntity.isRepeatable();
    }

    @Override
    public boolean isStreaming() {
        return this.originalEntity.isStreaming();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Once the transaction is complete, bytes pass through uncounted and nothing is reported
        // again.
        if (this.transactionState.isComplete()) {
            this.originalEntity.writeTo(out);
            return;
        }

        CountingOutputStream countingStream = new CountingOutputStream(out);

        try {

            this.originalEntity.writeTo(countingStream);

            if (!this.transactionState.isComplete()) {
                // After a successful write, the header length is used when it is zero or more.
                // Otherwise the number of bytes written through the counting stream is used.
                this.transactionState.setContentLength(contentLength >= 0 ? contentLength : countingStream.getByteCount());
                if(Log.LOGSWITCH) {
                    Log.d(TAG, "writeTo : "+transactionState.getSummary());
                    Log.d(TAG, "替换 OutputStream 为 CountingOutputStream");
                }
                HttpClientHelper.reportTransaction(transactionState,null);
            }

        } catch (IOException exception){
            // On failure, only the bytes written before the error are recorded.
            this.transactionState.setContentLength(countingStream.getByteCount());
            HttpClientHelper.reportTransaction(transactionState, exception);
            exception.printStackTrace();
            throw exception;
        }catch (Exception e){
            this.transactionState.setContentLength(countingStream.getByteCount());
            HttpClientHelper.reportTransaction(transactionState, e);
            e.printStackTrace();
            throw e;
        }
    }
}
