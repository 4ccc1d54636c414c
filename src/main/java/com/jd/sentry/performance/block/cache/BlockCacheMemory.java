/*
 * Buffers block reports in memory and hands them in batches to the configured BlockDetectStrategy.
 * A batch is sent when addData brings the counter up to poolParams.maxBlockCount, or when the
 * background thread's timed wait of delayTimeDataSubmitToDisk ends. The queue, the counter and the
 * pause flag are shared between callers and that thread, and the object's own monitor guards them.
 * resume must be called once to start the thread, and later calls wake it after pause.
 */
package com.jd.sentry.performance.block.cache;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.block.model.BlockReport;
import com.jd.sentry.strategy.BlockDetectStrategy;
import com.jd.sentry.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 数据缓存
 * 1、定时tofile
 * 2、达到指定block个数 tofile
 */
public class BlockCacheMemory {


    public PoolParams poolParams;
    public ArrayDeque<BlockReport> dataQueue;
    public final Counter counter;
    public volatile boolean paused;
    public boolean started;
    public Thread thread;

    public BlockCacheMemory() {
        this(new PoolParams(5, 30000L));
    }

    /**
     * The thread is only created here; it does not run until the first resume call.
     */
    public BlockCacheMemory(PoolParams config) {
        this.poolParams = config;
        this.dataQueue = new ArrayDeque<>();
        this.counter = new Counter();
        thread = new Thread(submitRunnable, "BlockCacheMemoryPool");
        thread.setDaemon(false);
        thread.setPriority(Thread.MIN_PRIORITY);
    }

    /**
     * Does one of two things: it clears a pause and wakes the waiting thread, or it starts the
     * thread on the first call. Once started is true, calling it while not paused does nothing.
     */
    public synchronized void resume() {
        if (paused) {
            paused = false;
            notify();
        } else if (!started) {
            thread.start();
            started = true;
        }
    }


    /**
     * Only the queueing and counting are synchronized; the threshold check and the flush run
     * outside the lock. If maxBlockCount is 5, the fifth report added since the last flush sends
     * all five at once.
     */
    public void addData(BlockReport report) {

        synchronized (this) {
            dataQueue.offer(report);
            counter.increment();
        }
        if (counter.count >= poolParams.maxBlockCount) {
            try {
                this.submitDataToDisk();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only sets the flag. The thread sees it at the top of its next loop pass, so a timed wait
     * already in progress still ends in a flush.
     */
    public void pause() {
        if (!started) {
            return;
        }
        paused = true;
    }

    public static class Counter {
        public int count;

        public void increment() {
            ++count;
        }

        public void reset() {
            count = 0;
        }
    }


    public static boolean isPaused(BlockCacheMemory object) {
        return object.paused;
    }

    public static PoolParams getPoolParams(BlockCacheMemory object) {
        return object.poolParams;
    }

    public static void flush(BlockCacheMemory object) {
        object.submitDataToDisk();
    }

    /**
     * The queue is drained and the counter reset under the same lock, so the count stays equal to
     * the queue length. The strategy's report call runs after the lock is released, so addData is
     * not blocked while a batch is delivered.
     */
    private void submitDataToDisk() {
        Log.d("block" , "BlockCacheMemory submitDataDisk....");
        ArrayList list;
        synchronized (this) {
            if (dataQueue != null && dataQueue.size() == 0) {
                return;
            }
            list = new ArrayList<>();
            // The loop uses the size taken at its start, and remove takes each report from the
            // head. Every report is flattened into maps by toMapList and then recycled, so it must
            // not be used after this point.
            for (int i = 0, size = dataQueue.size(); i < size; i++) {
                BlockReport report = dataQueue.remove();
                if (report != null) {
                    list.addAll(report.toMapList());
                    report.recycle();
                }
            }
            counter.reset();
        }
        BlockDetectStrategy blockStratety = Sentry.getSentryConfig().getBlockDetectStratety();
        if (blockStratety != null) {
            // The batch is printed key by key only when debug mode, block detection and the log
            // switch are all on; reporting itself does not depend on these checks.
            if (Sentry.isDebug()&&Sentry.getSentryConfig().isEnableBlockDetect()){
            	
            	if ( Log.LOGSWITCH) {
	                for (HashMap reportMap : (ArrayList<HashMap>) list
	                        ) {
	                    StringBuffer testStr = new StringBuffer();
	                    Iterator it = reportMap.keySet().iterator();
	                    while (it.hasNext()) {
	                        Object key = it.next();
	                        Object value = reportMap.get(key);
	                        testStr.append(key.toString()+" "+value.toString()+" ");
	                    }
	                    Log.d("BlockCacheMemoryPool", "testStr is " + testStr);
	                }
            	}
            }
            blockStratety.report(list);
        }

    }
    
    
	/**
	 * Loop run by the pool thread: it blocks while paused, then waits up to the configured delay,
	 * then flushes. A delay of zero or less ends the loop for good.
	 */
	public final Runnable submitRunnable = new Runnable() {
		@Override
		public void run() {

			Log.d("block" , "BlockCacheMemory submitRunnable run....");
			while (true) {
				if (isPaused(BlockCacheMemory.this)) {
					synchronized (BlockCacheMemory.this) {
						try {
							// The flag is re-checked in a loop so that a wakeup while still paused
							// goes back to waiting.
							while (isPaused(BlockCacheMemory.this)) {
								BlockCacheMemory.this.wait();
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				if (getPoolParams(BlockCacheMemory.this).delayTimeDataSubmitToDisk <= 0L) {
					break;
				}
				long delayTimeDataSubmitToDisk = getPoolParams(BlockCacheMemory.this).delayTimeDataSubmitToDisk;
				synchronized (BlockCacheMemory.this) {
					try {
						BlockCacheMemory.this.wait(delayTimeDataSubmitToDisk);
					} catch (InterruptedException e) {
						// an interrupted wait just flushes earlier
					}
				}
				try {
					flush(BlockCacheMemory.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Log.d("block" , "BlockCacheMemory mPoolParams.delayTimeDataSubmitToDisk must > 0L");
		}
	};
    
    
    
}
