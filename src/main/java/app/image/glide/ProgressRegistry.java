/*
 * Adds download progress to Glide's network image fetching. A caller registers a ProgressListener
 * under a url string. Factory, installed by GlideProvider in place of Glide's GlideUrl loader,
 * builds a Fetcher for each request. The Fetcher runs Glide's own HttpUrlFetcher and, when a
 * listener is registered for that exact url, wraps the response in a CountingStream. That stream
 * reports each new whole percent as Glide reads it. The listener leaves the shared map when the
 * count reaches 100, the load fails, or the fetcher is cleaned up or cancelled.
 */
package app.image.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.image.glide.listener.ProgressListener;

/**
 * Download progress of network images: a listener added for a url hears the percent read as Glide
 * fetches it, and is dropped when the download ends.
 */
public class ProgressRegistry {
    /**
     * Shared between callers and Glide's loader threads, so a concurrent map is used. Keys must
     * equal GlideUrl.toStringUrl() exactly for a listener to be found.
     */
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    /**
     * A second listener for the same url replaces the first; only one listener per url is kept.
     */
    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    /** Glide's network loader with the read bytes counted. */
    static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // A fresh loader on each build call; it holds no state of its own.
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                    // The url serves as both the cache key and the fetcher's source.
                    return new LoadData<>(url, new Fetcher(url));
                }

                @Override
                public boolean handles(@NonNull GlideUrl url) {
                    // Accepting every GlideUrl makes this loader take all network image loads once
                    // it replaces Glide's own.
                    return true;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    private static class Fetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        private final HttpUrlFetcher http;

        Fetcher(GlideUrl url) {
            this.url = url;
            // 2500 is HttpUrlFetcher's timeout in milliseconds.
            this.http = new HttpUrlFetcher(url, 2500);
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            http.loadData(priority, new DataCallback<InputStream>() {
                @Override
                public void onDataReady(InputStream data) {
                    // The listener is looked up only once data arrives, so one added after the
                    // request started but before the response still counts.
                    ProgressListener listener = LISTENERS.get(url.toStringUrl());
                    // Without a listener, or with null data, Glide gets the raw stream and nothing
                    // is counted.
                    callback.onDataReady(listener == null || data == null ? data : new CountingStream(data, url.toStringUrl(), listener));
                }

                @Override
                public void onLoadFailed(@NonNull Exception e) {
                    // Failure drops the listener at once; it never hears a final 100.
                    LISTENERS.remove(url.toStringUrl());
                    callback.onLoadFailed(e);
                }
            });
        }

        @Override
        public void cleanup() {
            // Both cleanup and cancel drop the listener before handing on to HttpUrlFetcher, so
            // the map never keeps entries from finished loads.
            LISTENERS.remove(url.toStringUrl());
            http.cleanup();
        }

        @Override
        public void cancel() {
            LISTENERS.remove(url.toStringUrl());
            http.cancel();
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }

    private static class CountingStream extends FilterInputStream {
        private final String url;
        private final ProgressListener listener;
        /**
         * Fixed at construction; 0 when the length could not be read.
         */
        private final long total;
        private long read;
        /**
         * Starts at -1 so the first read always reports, even a 0 percent.
         */
        private int reported = -1;

        CountingStream(InputStream in, String url, ProgressListener listener) {
            super(in);
            this.url = url;
            this.listener = listener;
            long available;
            try {
                // Glide's stream knows the content length: what is left to read
                available = in.available();
            } catch (IOException e) {
                available = 0;
            }
            this.total = available;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            count(b < 0 ? -1 : 1);
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int n = super.read(buffer, offset, length);
            count(n);
            return n;
        }

        /**
         * Turns each read result into a percent and reports it only when it changes.
         */
        private void count(int n) {
            if (n > 0) {
                read += n;
            }
            // End of stream (n < 0) or an unknown total both give 100. Example: total 2000 after
            // 500 bytes gives 25, and after 512 more gives 1012*100/2000 = 50. Math.min caps the
            // value at 100 if more bytes arrive than total.
            int progress = n < 0 || total <= 0 ? 100 : (int) Math.min(100, read * 100 / total);
            // Reads inside the same percent are not reported again, so the listener hears each
            // value once.
            if (progress != reported) {
                reported = progress;
                listener.onProgress(url, progress);
            }
            // Only the map entry is removed; this stream keeps its listener, but since 100 never
            // changes again, nothing more is reported.
            if (progress == 100) {
                LISTENERS.remove(url);
            }
        }
    }
}
