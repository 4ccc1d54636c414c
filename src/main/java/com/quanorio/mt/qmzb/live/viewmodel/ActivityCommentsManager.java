/*
 * Two daemon threads share a blocking queue: the request loop polls the API each second for
 * comments newer than the highest id seen and queues them, and the show loop takes them one at a
 * time and sends each to the given handler, at least 200 ms apart. Both loops watch the volatile
 * stop flag, so calling setStoped(true) ends them after their current wait. Each start call begins
 * a new thread, so calling one twice runs two loops on the same queue.
 */
package com.quanorio.mt.qmzb.live.viewmodel;

import android.os.Message;

import com.quanorio.mt.qmzb.base.util.common.WeakHandler;
import com.quanorio.sdk.service.nbhappapi.NbhAppApi;
import com.quanorio.sdk.service.nbhappapi.model.ActivityComment;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Comments of one live activity: one loop asks the live API for new comments every second and
 * queues them, another hands them one by one (what 100, obj the comment) to the room's handler.
 * Both end once stopped.
 */
public class ActivityCommentsManager {
    public static final int MSG_SHOW_COMMENT = 100;
    private static final long REQUEST_INTERVAL_MS = 1000;
    private static final long SHOW_INTERVAL_MS = 200;

    private final Long mActId;
    private final BlockingQueue<ActivityComment> mComments = new LinkedBlockingQueue<>();
    /**
     * Volatile so a stop set on one thread is seen by both loop threads.
     */
    private volatile boolean mStoped;

    public ActivityCommentsManager(Long actId) {
        mActId = actId;
    }

    public void setStoped(boolean stoped) {
        mStoped = stoped;
    }

    public void startRequestComments() {
        startLoop("live-comments-request", () -> {
            // Zero asks for every comment so far.
            long lastCommentId = 0;
            while (!mStoped) {
                List<ActivityComment> comments = NbhAppApi.getActivityComments(mActId, lastCommentId);
                if (comments != null) {
                    for (ActivityComment comment : comments) {
                        // Taking the max keeps the highest id seen even if the reply is not in
                        // order; the next request then asks only for comments after it.
                        lastCommentId = Math.max(lastCommentId, comment.getCommentId());
                        mComments.offer(comment);
                    }
                }
                // The request is paced by this sleep, so a stop takes effect after the current
                // request and sleep end.
                Thread.sleep(REQUEST_INTERVAL_MS);
            }
        });
    }

    public void startShowComments(WeakHandler handler) {
        startLoop("live-comments-show", () -> {
            while (!mStoped) {
                // The timed poll lets the loop recheck the stop flag at least every 200 ms even
                // when no comments arrive.
                ActivityComment comment = mComments.poll(SHOW_INTERVAL_MS, TimeUnit.MILLISECONDS);
                // Rechecked so that a comment taken just as the manager stops is not shown.
                if (comment != null && !mStoped) {
                    Message msg = Message.obtain();
                    msg.what = MSG_SHOW_COMMENT;
                    msg.obj = comment;
                    handler.sendMessage(msg);
                    // Spaces out the comments sent to the handler, so a burst of ten takes about
                    // two seconds to show.
                    Thread.sleep(SHOW_INTERVAL_MS);
                }
            }
        });
    }

    /**
     * Lets the loop bodies sleep and wait without catching InterruptedException themselves.
     */
    private interface Loop {
        void run() throws InterruptedException;
    }

    private static void startLoop(String name, Loop loop) {
        Thread thread = new Thread(() -> {
            try {
                loop.run();
            } catch (InterruptedException ignored) {
                // ends the loop
            }
        }, name);
        // Daemon threads do not keep the process alive if the loops are never stopped.
        thread.setDaemon(true);
        thread.start();
    }
}
