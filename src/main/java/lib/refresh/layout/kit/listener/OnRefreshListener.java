/*
 * Callbacks a refresh layout calls to ask for a refresh or for more rows, passing itself.
 */
package lib.refresh.layout.kit.listener;

import androidx.annotation.NonNull;

import lib.refresh.layout.kit.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
