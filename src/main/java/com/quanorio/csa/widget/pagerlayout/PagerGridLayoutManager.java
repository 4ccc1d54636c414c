/*
 * A GridLayoutManager whose span count is rows, so that with horizontal orientation items fill
 * each column from top to bottom and columns run sideways. Each child is forced to the width of
 * one column of the visible width, so the number of columns on screen makes a page. After every
 * layout it recomputes the page count; when that changes, it reports the count and the current
 * page to the listener. It also reports the current page again whenever scrolling comes to rest.
 */
package com.quanorio.csa.widget.pagerlayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns that scroll sideways, each item a column wide, and
 * reports the page count and the page that settles in view.
 */
public class PagerGridLayoutManager extends GridLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int pageIndex);

        void onPageCountChanged(int pageCount);
    }

    private final int rows;
    private final int columns;
    private OnPageChangeListener pageListener;
    private int pageCount = -1;

    /** @param orientation {@link RecyclerView#HORIZONTAL} (1) for sideways pages */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // rows is passed as the span count, so each column holds rows items when the orientation
        // is horizontal.
        super(null, rows, orientation, false);
        this.rows = rows;
        this.columns = columns;
    }

    public void setPageListener(OnPageChangeListener listener) {
        pageListener = listener;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // The width is set inside checkLayoutParams, so it applies to every child RecyclerView
        // checks. Example: width 1080, no padding and 4 columns make each child 270 wide.
        lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        return super.checkLayoutParams(lp);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The division rounds up. Example: 10 items in 2 x 4 pages give (10 + 7) / 8 = 2 pages,
        // and 0 items give 0.
        int count = (state.getItemCount() + rows * columns - 1) / (rows * columns);
        // Without a listener pageCount is not updated, so a listener set later still receives the
        // first count.
        if (count != pageCount && pageListener != null) {
            pageCount = count;
            pageListener.onPageCountChanged(count);
            pageListener.onPageSelected(currentPage());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && pageListener != null) {
            pageListener.onPageSelected(currentPage());
        }
    }

    private int currentPage() {
        int first = findFirstCompletelyVisibleItemPosition();
        // The page is the index of the first fully visible item divided by the items per page, so
        // item 9 with 8 per page is on page 1. When no item is fully visible, page 0 is reported.
        return first == RecyclerView.NO_POSITION ? 0 : first / (rows * columns);
    }
}
