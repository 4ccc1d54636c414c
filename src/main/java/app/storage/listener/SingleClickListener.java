package app.storage.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming sooner than the interval after the last one it passed on.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private final int minClickInterval;
    private long lastClick = -1;

    public SingleClickListener(int minClickInterval) {
        this.minClickInterval = minClickInterval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < minClickInterval) {
            return;
        }
        lastClick = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
