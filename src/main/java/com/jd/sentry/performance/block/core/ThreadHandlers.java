/*
 * Holds two background HandlerThreads, "BlockSentry-loop" and "BlockSentry-writer", which are
 * started when the class is first loaded. Each is reached through its Handler.
 */
package com.jd.sentry.performance.block.core;

import android.os.Handler;
import android.os.HandlerThread;

public final class ThreadHandlers {

    public static LooperThread loopThread = new LooperThread("loop");
    public static LooperThread writerThread = new LooperThread("writer");

    public static Handler getLoopHandler() {
        return loopThread.getHandler();
    }

    public static Handler getWriterHandler() {
        return writerThread.getHandler();
    }

    public static class LooperThread {

        public Handler handler = null;

        public LooperThread(String name) {
            final HandlerThread thread = new HandlerThread("BlockSentry-" + name);
            thread.start();
            // getLooper waits until the just-started thread has prepared its Looper, so the
            // handler is ready when the constructor returns.
            handler = new Handler(thread.getLooper());
        }

        public Handler getHandler() {
            return handler;
        }
    }
}
