/*
 * Draws one stroked arc that starts at the top and sweeps clockwise in proportion to value out of
 * 100. It redraws whenever setValue changes the value.
 */
package com.selroza.risk.identity.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around the face preview that fills as the liveness actions pass.
 */
public class CircleProgress extends View {
    private static final float MAX_VALUE = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
        paint.setColor(Color.rgb(0x2b, 0x8a, 0xef));
    }

    public void setValue(float value) {
        // Clamped to 0..100, so 130 draws a full ring and -5 draws an empty one.
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public float getMaxValue() {
        return MAX_VALUE;
    }

    public void reset() {
        setValue(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Insetting by the stroke width keeps the 12-pixel stroke, which is drawn centred on the
        // oval, inside the view.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 starts the arc at twelve o'clock; a value of 25 sweeps 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360 * value / MAX_VALUE, false, paint);
    }
}
