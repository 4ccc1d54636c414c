/*
 * A ViewGroup that places children in rows from left to right, starting a new row when the next
 * child, margins included, would overflow the width inside the padding. onMeasure decides the
 * rows, the total height and how many children fit, storing that count in shown and the flag in
 * limited. onLayout then repeats the same row breaks for the first shown children and collapses
 * the rest to zero size. setLimit turns the two-row cap on or off and requests a new layout, and
 * isLimited reports whether the last measure cut children off.
 */
package com.quanorio.csa.ui.search.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when one is full. While limited it
 * shows at most {@link #LIMITED_ROWS} rows and hides the children that would go below them.
 */
public class FlowLayout extends ViewGroup {
    public static final int LIMITED_ROWS = 2;

    /**
     * This is on by default, so a new layout shows at most two rows until setLimit(false) is
     * called.
     */
    private boolean limit = true;
    private boolean limited;
    /**
     * This counts the children that fit at the last onMeasure; onLayout places only indices below
     * it, so it relies on a measure having run first.
     */
    private int shown;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        requestLayout();
    }

    /** Whether the limit hides children at the last layout. */
    public boolean isLimited() {
        return limited;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken whatever its mode, so if the spec carries size 0, every child
        // of nonzero width starts its own row.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rows = 0;
        int rowHeight = 0;
        int height = 0;
        limited = false;
        shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new row starts for the first child, or when this child would overflow and the row
            // already holds something. A child wider than the whole row still gets a row to
            // itself. Example: with 300 available and widths 120, 120, 120, the third child sees
            // 240 + 120 > 300 and wraps.
            if (rows == 0 || x + w > available && x > 0) {
                // The cap is checked only when a new row would start, so a third row is never
                // begun. Example: widths 200, 200, 200 in 300 give rows 1 and 2, then the third
                // child sets limited and breaks, leaving shown at 2.
                if (limit && rows == LIMITED_ROWS) {
                    limited = true;
                    break;
                }
                // A row's height is added only when the row closes; the last open row is added
                // after the loop.
                height += rowHeight;
                rows++;
                x = 0;
                rowHeight = 0;
            }
            shown++;
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight;
        // resolveSize keeps the computed height within an AT_MOST bound and replaces it under
        // EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row breaks follow the same rule as onMeasure so that children land in the rows that were
        // measured. No cap is checked here, because shown already stops at it.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= shown) {
                // Children past the cap get an empty rectangle at the origin, so they stay
                // children but take no space and cannot be seen.
                child.layout(0, 0, 0, 0);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x + w > available && x > 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            // Left and top include the child's own leading margins, while x and rowHeight advance
            // by the size with all margins included.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * MarginLayoutParams are required because both passes cast each child's params to read
     * margins; these overrides make XML inflation and addView produce them.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
