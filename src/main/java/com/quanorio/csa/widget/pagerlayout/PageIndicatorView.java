/*
 * Draws count filled circles in a row, centred in the view, and gives the one at selected a
 * different colour. setCount and onPageSelected store their value and redraw. All sizes come from
 * the view's height alone.
 */
package com.quanorio.csa.widget.pagerlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, the current page's dot highlighted.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void onPageSelected(int index) {
        selected = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, so the dots fill half of it; centres are three
        // radii apart, which leaves one radius of space between dots.
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        // This centres the span of dot centres. Example: height 40, width 200 and 3 dots give
        // radius 10, gap 30 and a first centre at (200 - 60) / 2 = 70.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // An index outside 0 to count - 1 leaves every dot unhighlighted.
            paint.setColor(i == selected ? 0xFF1E5EFF : 0xFFCCCCCC);
            canvas.drawCircle(x + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
