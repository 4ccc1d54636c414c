/*
 * Counts the response body of an entity that is not an HttpEntityWrapper and reports the shared
 * TransactionState when that body finishes or fails. It implements HttpEntity directly: getContent
 * returns a CountingInputStream whose listener is this object, and writeTo counts through a
 * CountingOutputStream. Both paths end in HttpClientHelper.reportTransaction. All other HttpEntity
 * methods delegate to the original entity. It mirrors CountingHttpEntityWrapper, with three
 * differences. The completion length rule uses the header only when it is above zero. The stream
 * flag can come from a Transfer-Encoding header. The writeTo error path keeps the length of an
 * already completed state.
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
import org.apache.http.message.AbstractHttpMessage;

/**
 * There is no superclass here, so every HttpEntity method must be forwarded by hand.
 */
public class HttpResponseEntityWrapperImpl implements StreamListener , HttpEntity {

    public final static String TAG = HttpResponseEntityWrapperImpl.class.getSimpleName();
    /**
     * Read from the response in the constructor, before HttpClientHelper replaces the response's
     * entity with this wrapper.
     */
    public final HttpEntity originalEntity;
    public final TransactionState transactionState;
    public CountingInputStream contentStream;
    /**
     * Holds the parsed Content-Length header, or -1 when the response has no such header.
     */
    public final long contentLength;

    public HttpResponse response;

    public HttpResponseEntityWrapperImpl(HttpResponse response, TransactionState transactionState, long contentLength) {
        this.response = response;
        this.originalEntity = response.getEntity();
        this.transactionState = transactionState;
        this.contentLength = contentLength;
    }

    @Override
    public void onStreamComplete(StreamEvent streamEvent) {
        ((StreamSource) streamEvent.getSource()).removeListener(this);
        if(Log.LOGSWITCH) Log.d(TAG,"streamComplete");

        if (!this.transactionState.isComplete()) {
            if(Log.LOGSWITCH) Log.d(TAG,"transaction not complete");

            // The header length is used only when it is above zero. A header of 0 or a -1 makes
            // the counted bytes win. Header 2048 records 2048. Header 0 with 300 bytes read
            // records 300.
            if (contentLength > 0) {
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
        // On failure, only the bytes read so far are recorded, and the exception is passed along
        // for recording.
        transactionState.setContentLength(streamEvent.getByteCount());
        HttpClientHelper.reportTransaction(transactionState, streamEvent.getException());
    }

    @Override
    public void consumeContent() throws IOException {
        // IOExceptions are reported and rethrown. Any other exception is printed, reported and
        // rethrown as well.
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
        // is attached once and all bytes are counted in one place. A repeatable entity gets a new
        // counting stream on each call.
        if(contentStream != null && !this.originalEntity.isRepeatable()) return contentStream;
        try {
            boolean wasChunked = false;

            // For an entity that is also an AbstractHttpMessage, the last Transfer-Encoding header
            // decides the flag. "chunked", in any case, gives false. Any other value, or no
            // header, gives true.
            if (this.originalEntity instanceof AbstractHttpMessage) {
                Header header = ((AbstractHttpMessage) this.originalEntity).getLastHeader("Transfer-Encoding");
                if (header != null && "chunked".equalsIgnoreCase(header.getValue())) {
                    wasChunked = false;
                } else {
                    wasChunked = true;
                }

            } else if (this.originalEntity instanceof HttpEntityWrapper) {
                // For an HttpEntityWrapper the flag is the negation of isChunked. Any other entity
                // gives true.
                wasChunked = !originalEntity.isChunked();
            } else {
                wasChunked = true;
            }

            // The new stream is kept in contentStream, so a non-repeatable entity hands out this
            // one counting stream from then on.
            contentStream = new CountingInputStream(this.originalEntity.getContent(), wasChunked);
            contentStream.addListener(this);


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
                // After a successful write, a header length of zero or more is used. Otherwise the
                // bytes written through the counting stream are recorded.
                this.transactionState.setContentLength(contentLength >= 0 ? contentLength : countingStream.getByteCount());
                HttpClientHelper.reportTransaction(transactionState,null);
            }

        } catch (IOException exception){
            // A completed state keeps its recorded length. reportTransaction then skips it as
            // well.
            if(!this.transactionState.isComplete()) {
                this.transactionState.setContentLength(countingStream.getByteCount());
            }
            HttpClientHelper.reportTransaction(transactionState, exception);
            exception.printStackTrace();
            throw exception;
        }catch (Exception e){
            // Non-IO exceptions are printed, reported and rethrown.
            if(!this.transactionState.isComplete()) {
                this.transactionState.setContentLength(countingStream.getByteCount());
            }
            HttpClientHelper.reportTransaction(transactionState, e);
            e.printStackTrace();
            throw e;
        }
    }
}
