/*
 * Draws a white bar from the left edge that fills the given share of the view's width.
 * setCurrentProgress stores the clamped value and asks for a redraw.
 */
package com.jd.jdfocus.libvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A playback progress bar, 0 to 100.
 */
public class PlayProgressView extends View {
    private final Paint paint = new Paint();
    private int progress;

    public PlayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setCurrentProgress(int progress) {
        // Clamps to 0..100, so 150 draws the full width and -5 draws nothing.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division: progress 40 on a 250 px view gives a 100 px bar.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
