/*
 * Wraps its first child as scrollable content and turns gestures on it into refresh and load-more
 * requests. onInterceptTouchEvent takes over a downward drag once the content is at its top.
 * onTouchEvent then drags the content by half the finger travel and asks for a refresh on release
 * if the content moved at least headerHeight. A RecyclerView child inflated from XML also asks for
 * more rows when scrolled to its end. The refreshing and loading flags block each other's requests
 * and are cleared only by finishRefresh and finishLoadMore.
 */
package lib.refresh.layout.kit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.refresh.layout.core.api.RefreshPanel;
import app.refresh.layout.core.listener.RefreshLoadListener;
import lib.refresh.layout.kit.api.RefreshLayout;
import lib.refresh.layout.kit.listener.OnRefreshListener;

/**
 * Holds one scrolling content view. Pulled down from the content's top by more than the header
 * height, it asks for a refresh; when a list content is scrolled to its end with load-more on, it
 * asks for more. Each request waits for its finish call before the next.
 */
public class RefreshView extends FrameLayout implements RefreshLayout, RefreshPanel {
    private final int touchSlop;
    /**
     * In pixels, converted from dp; the default is 60 dp, which is 120 pixels at density 2.0.
     */
    private float headerHeight;
    private boolean loadMoreEnabled = true;
    /**
     * While either refreshing or loading is true, neither a refresh nor a load-more request can
     * start.
     */
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean pulling;
    private Runnable onRefresh;
    private Runnable onLoadMore;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is the distance a finger must move before a move counts as a drag rather
        // than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHeaderHeight(60);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view is inflated from XML, and only when the first child is a
        // RecyclerView; content added in code gets no load-more listener.
        if (content() instanceof RecyclerView) {
            ((RecyclerView) content()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                    // dy > 0 is a scroll toward the end, and canScrollVertically(1) returning
                    // false means the list is at its bottom.
                    if (dy > 0 && !list.canScrollVertically(1)) {
                        requestLoadMore();
                    }
                }
            });
        }
    }

    private void requestLoadMore() {
        if (loadMoreEnabled && !loading && !refreshing && onLoadMore != null) {
            loading = true;
            onLoadMore.run();
        }
    }

    private void requestRefresh() {
        if (!refreshing && !loading && onRefresh != null) {
            refreshing = true;
            onRefresh.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null
                && !content.canScrollVertically(-1) && event.getY() - downY > touchSlop) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return false;
        }
        // Upward movement counts as 0, so the content never moves above its place.
        float pulled = Math.max(0f, event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the following events of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example at density 2.0: headerHeight is 120, so a 200-pixel finger travel moves
                // the content 100 pixels. The cap holds it at 240 pixels from a finger travel of
                // 480 on.
                content.setTranslationY(Math.min(pulled / 2, headerHeight * 2));
                return true;
            case MotionEvent.ACTION_UP:
                // A refresh needs the content moved at least headerHeight, which takes a finger
                // travel of twice headerHeight, or 240 pixels at density 2.0.
                if (content.getTranslationY() >= headerHeight) {
                    requestRefresh();
                }
                content.animate().translationY(0f).start();
                pulling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0f).start();
                pulling = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public RefreshView setHeaderHeight(int heightDp) {
        headerHeight = heightDp * getResources().getDisplayMetrics().density;
        return this;
    }

    @Override
    public RefreshView setFooterHeight(int heightDp) {
        // The height is ignored, and no footer is drawn.
        return this;
    }

    @Override
    public RefreshView setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshView setOnRefreshListener(OnRefreshListener listener) {
        // Both setters replace both actions, so only the last listener set, of either kind, is
        // called.
        onRefresh = () -> listener.onRefresh(this);
        onLoadMore = () -> listener.onLoadMore(this);
        return this;
    }

    @Override
    public RefreshView setRefreshLoadListener(RefreshLoadListener listener) {
        onRefresh = () -> listener.onRefresh(this);
        onLoadMore = () -> listener.onLoadMore(this);
        return this;
    }

    @Override
    public RefreshView finishRefresh(int delayMs) {
        // The flag clears only after delayMs. Until some finish call runs, no new request of
        // either kind can start.
        postDelayed(() -> refreshing = false, delayMs);
        return this;
    }

    @Override
    public RefreshView finishLoadMore(int delayMs) {
        postDelayed(() -> loading = false, delayMs);
        return this;
    }
}
