/*
 * Draws a horizontal line that moves from top to bottom every two seconds, redrawing itself each
 * animation frame while running. The position comes from wall-clock time since startedAt, so
 * skipped frames do not slow the sweep. setRunScanLine stops the loop or restarts it from the top.
 */
package com.quanorio.csa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line sweeping down over the camera preview while a scan runs (it runs from the start).
 */
public class ScanLineView extends View {
    private static final long SWEEP_MS = 2000;
    private final Paint paint = new Paint();
    private boolean running = true;
    private long startedAt = System.currentTimeMillis();

    public ScanLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E88E5);
        // Four density-independent pixels are converted to pixels for this screen.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setRunScanLine(boolean run) {
        // The start time is reset only when going from stopped to running, so repeated calls with
        // true do not jump the line back to the top.
        if (run && !running) {
            startedAt = System.currentTimeMillis();
        }
        running = run;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running) {
            // Example: with height 1000, 500 ms after the start gives y = 250; at 2000 ms the
            // remainder wraps to 0 and the line starts again at the top.
            float y = getHeight() * ((System.currentTimeMillis() - startedAt) % SWEEP_MS) / (float) SWEEP_MS;
            canvas.drawLine(0, y, getWidth(), y, paint);
            // Each frame schedules the next, so the loop ends only once running is false.
            postInvalidateOnAnimation();
        }
    }
}
