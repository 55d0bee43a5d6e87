/*
 * Watches downward scrolls of a RecyclerView and calls onLoadMore when the last visible row comes
 * within mVisibleThreshold of the end. It reads the footer state from a RecyclerLoadMoreAdapater,
 * so no request fires while one is loading or after the last page. onLoadMore in turn sets that
 * footer to Loading. That is what blocks repeated triggers until the caller sets the footer state
 * again.
 */
package com.pritefen.live.view.scrollableLayout.recyclerloadmore;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 向下滚动到距末尾不足visibleThreshold行时调用onLoadMore。子类在onLoadMore中请求下一页，
 * 并先调用super.onLoadMore把列表底栏切换为加载中。
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final int mVisibleThreshold;

    /**
     * @param visibleThreshold 最后一个可见行之后还剩多少行时开始加载
     */
    public EndlessRecyclerOnScrollListener(int visibleThreshold) {
        this.mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls never trigger, and neither does dy 0, which RecyclerView also reports
        // after layout passes.
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The item count includes the footer row when the adapter has one.
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof RecyclerLoadMoreAdapater) {
            LoadingFooter footer = ((RecyclerLoadMoreAdapater) adapter).getFooterView();
            if (footer != null && (footer.getState() == LoadingFooter.State.Loading
                    || footer.getState() == LoadingFooter.State.TheEnd)) {
                return;
            }
        }
        // Example: 20 items and a threshold of 2 fire once position 17 is visible. An empty list
        // never triggers. An unsupported layout manager gives -1, which passes only when the
        // threshold is at least the item count.
        if (totalItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1 - mVisibleThreshold) {
            onLoadMore(recyclerView);
        }
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager也是LinearLayoutManager
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            // Each span reports its own last visible position, and the largest one is taken;
            // passing null lets the manager allocate the array.
            int[] positions = manager.findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * @param view 触发加载的RecyclerView；它的适配器带底栏且未到最后一页时，底栏显示加载中
     */
    public void onLoadMore(View view) {
        if (!(view instanceof RecyclerView)) {
            return;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
        if (adapter instanceof RecyclerLoadMoreAdapater) {
            LoadingFooter footer = ((RecyclerLoadMoreAdapater) adapter).getFooterView();
            // A footer already at TheEnd stays there.
            if (footer != null && footer.getState() != LoadingFooter.State.TheEnd) {
                footer.setState(LoadingFooter.State.Loading);
            }
        }
    }
}
