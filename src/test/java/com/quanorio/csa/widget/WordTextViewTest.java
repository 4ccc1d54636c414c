/*
 * Checks WordTextView's drawing. The view is measured at exactly 200 px wide with an unspecified
 * height, laid out, and drawn onto a Canvas subclass that records each string passed to
 * drawText(String, ...). Native graphics mode makes Paint measure the text natively, so the line
 * breaks follow real glyph widths.
 */
package com.quanorio.csa.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordTextViewTest {

    /** Keeps the texts drawn through drawText(String, ...). */
    private static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Only records the string and paints nothing. Text drawn through the other drawText
            // overloads is not recorded.
            texts.add(text);
        }
    }

    private static TextCanvas draw(WordTextView view) {
        // The width is fixed at 200 and the height is left to the view; layout then uses whatever
        // height it measured.
        int width = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 200, view.getMeasuredHeight());
        TextCanvas canvas = new TextCanvas();
        view.draw(canvas);
        return canvas;
    }

    @Test
    public void secondLineEndsInAnEllipsisAndNewTextIsLaidOutAgain() {
        WordTextView view = new WordTextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        StringBuilder text = new StringBuilder();
        // Forty words from "word0 " to "word39 " are far more than two lines at 200 px. The test
        // therefore expects at least 3 drawn pieces, the last being "...".
        for (int i = 0; i < 40; i++) {
            text.append("word").append(i).append(' ');
        }
        view.setText(text);
        TextCanvas canvas = draw(view);
        assertTrue(canvas.texts.toString(), canvas.texts.size() >= 3);
        assertEquals("...", canvas.texts.get(canvas.texts.size() - 1));

        // Redrawing after short text must rebuild the layout; a stale layout would still hold the
        // long text.
        view.setText("short");
        draw(view);
        assertEquals("short", view.getLayout_2().getText().toString());
    }
}
