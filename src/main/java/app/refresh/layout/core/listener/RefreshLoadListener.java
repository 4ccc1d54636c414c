/*
 * Receives the panel's refresh and load-more requests; each call is passed the panel so the
 * handler can finish that request.
 */
package app.refresh.layout.core.listener;

import androidx.annotation.NonNull;

import app.refresh.layout.core.api.RefreshPanel;

public interface RefreshLoadListener {
    void onLoadMore(@NonNull RefreshPanel refreshLayout);

    void onRefresh(@NonNull RefreshPanel refreshLayout);
}
