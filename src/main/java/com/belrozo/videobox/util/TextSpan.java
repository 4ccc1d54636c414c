/*
 * Replaces a span of text with its own stored string, drawn and measured with the paint of the
 * surrounding text. The characters covered by start and end are ignored.
 */
package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextSpan extends ReplacementSpan {

    public String text;

    public TextSpan(@Nullable final String text) {
        // guard against null text
        if (text == null) {
            this.text = "";
        } else {
            this.text = text;
        }
    }

    @Override
    public final void draw(@NonNull final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, @NonNull final Paint paint) {
        canvas.drawText(this.text, 0, this.text.length(), x, y, paint);
    }

    @Override
    public final int getSize(@NonNull final Paint paint, final CharSequence text, final int start, final int end, @Nullable final Paint.FontMetricsInt fontMetricsInt) {
        if (fontMetricsInt != null) {
            // Filling the font metrics from the paint gives the span the same line height as
            // normal text; the returned width is truncated to an int.
            paint.getFontMetricsInt(fontMetricsInt);
        }
        return (int) paint.measureText(this.text, 0, this.text.length());
    }
}
