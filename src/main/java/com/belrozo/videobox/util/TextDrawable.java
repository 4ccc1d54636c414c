/*
 * Draws a fixed string as a drawable, sized to the text plus optional vertical padding. The
 * constructor builds one StaticLayout exactly as wide as the text, from the text, typeface, size
 * and color. Later changes to those fields do not rebuild it. Alpha, color filter and padding are
 * read again on every draw.
 */
package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextDrawable extends Drawable {

    public TextPaint textPaint;

    public StaticLayout layout;

    @Nullable
    public String text;

    public Typeface typeface;

    public float textSize;

    public int textColor;

    /**
     * Stays -1 until setAlpha is called; this value is passed to the paint both at construction
     * and in draw.
     */
    public int alpha = -1;

    public ColorFilter colorFilter;

    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;

    public TextDrawable(@Nullable final String text, final Typeface typeface, final float size,
                        final int textColor) {
        // guard against null text
        if (text == null) {
            this.text = "";
        } else {
            this.text = text;
        }

        this.typeface = typeface;

        textSize = size;

        this.textColor = textColor;

        this.textPaint = new TextPaint();

        if (typeface != null) {
            this.textPaint.setTypeface(typeface);
        }

        this.textPaint.setTextSize(textSize);
        this.textPaint.setColor(textColor);
        this.textPaint.setAlpha(alpha);
        this.textPaint.setAntiAlias(true);
        // Adding 0.5 before the int cast rounds to the nearest pixel: 12.4 becomes 12 and 12.6
        // becomes 13.
        final int textWidth = (int) (StaticLayout.getDesiredWidth(this.text, this.textPaint) + 0.5f);
        this.layout = new StaticLayout(this.text, this.textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.f, false);
    }

    public final void setPadding(int paddingTop, int paddingBottom) {
        // Horizontal padding is always reset to zero, so the intrinsic width equals the layout
        // width.
        paddingLeft = 0;
        this.paddingTop = paddingTop;
        paddingRight = 0;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final void draw(@NonNull final Canvas canvas) {
        if (colorFilter != null) {
            textPaint.setColorFilter(colorFilter);
        }
        // Color and alpha are reapplied on each draw because setAlpha only stores the value and
        // does not touch the paint.
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        canvas.save();
        // The translation by the padding matches the extra size reported by getIntrinsicWidth and
        // getIntrinsicHeight.
        canvas.translate(paddingLeft, paddingTop);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void setAlpha(final int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(final ColorFilter cf) {
        this.colorFilter = cf;
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final int getIntrinsicWidth() {
        return layout.getWidth() + paddingLeft + paddingRight;
    }

    @Override
    public final int getIntrinsicHeight() {
        return layout.getHeight() + paddingTop + paddingBottom;
    }
}
