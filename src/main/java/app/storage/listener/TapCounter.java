package app.storage.listener;

import android.os.SystemClock;

/**
 * Counts taps; {@link #onReached()} runs when the count is reached with each tap within the window of
 * the one before.
 */
public abstract class TapCounter {
    private final int count;
    private final long windowMs;
    private int taps;
    private long lastTap;

    public TapCounter(int count, long windowMs) {
        this.count = count;
        this.windowMs = windowMs;
    }

    public void tap() {
        long now = SystemClock.elapsedRealtime();
        taps = taps > 0 && now - lastTap <= windowMs ? taps + 1 : 1;
        lastTap = now;
        if (taps >= count) {
            taps = 0;
            onReached();
        }
    }

    public abstract void onReached();
}
