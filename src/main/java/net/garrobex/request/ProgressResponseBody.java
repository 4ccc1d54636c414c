/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress to a ProgressListener, reusing
 * one buffered source for all reads.
 */
package net.garrobex.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener listener;

    private BufferedSource bufferedSource;
    private long contentLength;

    public ProgressResponseBody(ResponseBody sourceBody, ProgressListener listener) {
        this.responseBody = sourceBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        // Asks the wrapped body every time and records the value; the progress reporter below
        // queries the wrapped body directly rather than this field.
        contentLength = responseBody.contentLength();
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            //包装完成的BufferedSource
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 读取，回调进度接口
     *
     * @param source Source
     * @return Source
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // Every read reports once, including the final one that returns -1; that last
                // report repeats the total with done true. For example, a 5 000-byte body read as
                // 4 096, then 904, then -1 reports 4 096, 5 000, then 5 000 with done.
                long bytesRead = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                listener.onProgress(responseBody.contentLength(), totalBytesRead, bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
