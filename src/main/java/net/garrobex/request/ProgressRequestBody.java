/*
 * Wraps an OkHttp RequestBody so that each write of its bytes to the network reports progress to a
 * ProgressListener, while the length and content type come unchanged from the wrapped body.
 */
package net.garrobex.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    //实际的待包装请求体
    private final RequestBody body;
    //进度回调接口
    private final ProgressListener listener;
    //包装完成的BufferedSink
    private BufferedSink sink;

    /**
     * 构造函数，赋值
     *
     * @param requestBody 待包装的请求体
     * @param listener    回调接口
     */
    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.listener = listener;
        this.body = requestBody;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    /**
     * 重写调用实际的响应体的contentType
     */
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    /**
     * 重写进行写入
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new wrapping sink for each write, as the last one was closed with its sink.
        //包装完成的BufferedSink
        this.sink = Okio.buffer(wrapSink(sink));
        body.writeTo(this.sink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        this.sink.flush();
        // Each writeTo builds a fresh wrapping sink, so a repeated write starts counting again
        // from zero.
        Util.closeQuietly(this.sink);
    }

    /**
     * 写入，回调进度接口
     *
     * @param sink Sink
     * @return Sink
     */
    private Sink wrapSink(Sink sink) {
        // Counts the bytes after each forwarded write and reports the running total; the length is
        // fetched on the first write and reused while it is non-zero. For example, a 10 000-byte
        // body written in chunks of 8 192 and 1 808 reports 8 192, then 10 000 with done true. If
        // the wrapped body reports -1, done stays false.
        return new ForwardingSink(sink) {
            //当前写入字节数
            long totalBytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }
                //增加当前写入的字节数
                totalBytesWritten += byteCount;
                //回调
                if (listener != null)
                    listener.onProgress(contentLength, totalBytesWritten, totalBytesWritten == contentLength);
            }
        };
    }
}
