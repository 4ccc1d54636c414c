/*
 * Animates a list of drawables rising upward in evenly spaced columns. One endless 3-second
 * ValueAnimator is started on attach and cancelled on detach. It writes its 0-to-1 value to
 * progress and invalidates the view, and onDraw places every emoji from that one shared value.
 */
package com.belrozo.videobox.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Emojis that rise across the view in a loop while it is attached.
 */
public class FloatingEmojisView extends View {
    private final List<Drawable> emojis = new ArrayList<>();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public FloatingEmojisView(Context context) {
        super(context);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void addEmoji(Drawable emoji) {
        // Adding does not invalidate, so the new emoji first appears at the next redraw.
        emojis.add(emoji);
    }

    public void clearEmojis() {
        emojis.clear();
        invalidate();
    }

    public void stopAnimation() {
        animator.cancel();
    }

    public void pauseAnimation() {
        animator.pause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before super stops further updates from invalidating a view that is leaving
        // its window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each emoji is a square one eighth of the view width, and at least 1 px.
        int size = Math.max(1, getWidth() / 8);
        for (int i = 0; i < emojis.size(); i++) {
            // each emoji has its own column and phase, rising from the bottom edge to the top
            float phase = (progress + i / (float) emojis.size()) % 1f;
            // This centres emoji i in column i of emojis.size(). For example, with 4 emojis on 800
            // px, emoji 1 is centred at 3*800/8 = 300, so its left edge is 300 - 50 = 250.
            int left = (int) ((i * 2 + 1) * getWidth() / (emojis.size() * 2f)) - size / 2;
            // Phase 0 puts the top at getHeight(), just below the view, and phase 1 puts it at
            // -size, just above it. With 4 emojis the phases are a quarter apart.
            int top = (int) ((getHeight() + size) * (1f - phase)) - size;
            Drawable emoji = emojis.get(i);
            emoji.setBounds(left, top, left + size, top + size);
            emoji.draw(canvas);
        }
    }
}
