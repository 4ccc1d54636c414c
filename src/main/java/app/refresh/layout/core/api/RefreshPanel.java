package app.refresh.layout.core.api;

import app.refresh.layout.core.listener.RefreshLoadListener;

/**
 * The refresh container as a list page drives it: it reports refresh and load-more requests and
 * is told when each has finished.
 */
public interface RefreshPanel {
    RefreshPanel setRefreshLoadListener(RefreshLoadListener listener);

    RefreshPanel finishRefresh(int delayMs);

    RefreshPanel finishLoadMore(int delayMs);
}
