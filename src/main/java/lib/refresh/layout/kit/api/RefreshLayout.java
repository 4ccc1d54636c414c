package lib.refresh.layout.kit.api;

import lib.refresh.layout.kit.listener.OnRefreshListener;

/**
 * A pull-to-refresh container: pulling its content down past the header height asks for a
 * refresh, reaching the content's end asks for more (when load-more is on).
 */
public interface RefreshLayout {
    RefreshLayout setHeaderHeight(int heightDp);

    RefreshLayout setFooterHeight(int heightDp);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
}
