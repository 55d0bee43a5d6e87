// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecore.tkrefreshlayout).
// Not served: no version of that library is in the registry (see registry.md).
package com.lcodecore.tkrefreshlayout;

/**
 * Callbacks of a {@link TwinklingRefreshLayout}. Every method does nothing here; callers override the ones they
 * need.
 */
public abstract class RefreshListenerAdapter {

    /**
     * The content is being pulled down; fraction is the pulled distance over the header height (1 = far enough to
     * refresh on release).
     */
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    /** A pull-down was released far enough: reload, then call {@link TwinklingRefreshLayout#finishRefreshing()}. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** A pull-up was released far enough, or the list reached its end with auto load more on: load the next page,
     * then call {@link TwinklingRefreshLayout#finishLoadmore()}. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** The refresh in progress has been finished. */
    public void onFinishRefresh() {
    }

    /** The load more in progress has been finished. */
    public void onFinishLoadMore() {
    }

    /** A pull-down was released before it was far enough to refresh. */
    public void onRefreshCanceled() {
    }

    /** A pull-up was released before it was far enough to load more. */
    public void onLoadmoreCanceled() {
    }
}
