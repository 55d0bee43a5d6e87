/*
 * Extends ListView to request the next page when the user scrolls to the end. It installs its own
 * scroll listener on the superclass, which forwards every event to the caller's listener. When
 * more items exist and no load is running, that listener sets mIsLoading, shows the loading footer
 * and calls onLoadMoreItems. The caller must then call setHasMore or setHasMoreItems, which clears
 * mIsLoading and resets the footer; until then no further request is made. Both flags start false,
 * so paging stays off until setHasMoreItems(true).
 */
package com.pritefen.live.view.pagingListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.pritefen.live.view.scrollableLayout.recyclerloadmore.LoadingFooter;

/**
 * 分页ListView：还有下一页(setHasMore / setHasMoreItems为true)时，滚动到最后一行会调用
 * Pagingable.onLoadMoreItems，并在底部显示加载中，直到调用方用setHasMore报告这一页的结果。
 * setOnScrollListener设置的监听者照常收到滚动事件。
 */
public class PagingListView extends ListView {

    public interface Pagingable {
        void onLoadMoreItems();
    }

    private boolean mIsLoading;
    private boolean mHasMoreItems;
    private Pagingable mPagingableListener;
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadingFooter mLoadingFooter;

    public PagingListView(Context context) {
        super(context);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mIsLoading = false;
        mHasMoreItems = false;
        // 加载提示套一层容器：提示隐藏时容器高度为0，不会在列表底部留白
        FrameLayout footerContainer = new FrameLayout(getContext());
        mLoadingFooter = new LoadingFooter(getContext());
        footerContainer.addView(mLoadingFooter, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Added as a non-selectable footer with no data; it is included in getFooterViewsCount.
        addFooterView(footerContainer, null, false);
        // Calls super directly because the overridden setOnScrollListener only stores the caller's
        // listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // 只有页脚(和列表头)时不算到达末尾
                int itemCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
                if (itemCount > 0 && mHasMoreItems && !mIsLoading && mPagingableListener != null
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // The flag is set before the callback, so a scroll event during the load
                    // cannot request the same page again.
                    mIsLoading = true;
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    mPagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    /**
     * 分页检测占用了ListView自身的滚动监听，调用方的监听由它转发
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Only the stored listener is replaced; the internal paging listener keeps running.
        mOnScrollListener = listener;
    }

    public void setPagingableListener(Pagingable pagingableListener) {
        this.mPagingableListener = pagingableListener;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public boolean hasMoreItems() {
        return mHasMoreItems;
    }

    /**
     * 设置是否还有下一页，同时结束正在进行的加载
     */
    public void setHasMoreItems(boolean hasMoreItems) {
        mHasMoreItems = hasMoreItems;
        // Loading ends whether or not more pages remain, and the footer returns to its normal
        // state.
        mIsLoading = false;
        mLoadingFooter.setState(LoadingFooter.State.Normal);
    }

    /**
     * 一页加载完成后调用，报告是否还有下一页
     */
    public void setHasMore(boolean hasMore) {
        setHasMoreItems(hasMore);
    }

    /**
     * 列表上下被浮层(如标题栏、底部栏)遮住的高度：作为上下内边距留出，且不裁剪内边距，
     * 列表内容仍可滚到浮层下面，第一行和最后一行都能完整露出。
     */
    public void setOverlayHeight(int topHeight, int bottomHeight) {
        // With clipping off, rows are drawn inside the padding area, beneath the overlays.
        setClipToPadding(false);
        setPadding(getPaddingLeft(), topHeight, getPaddingRight(), bottomHeight);
    }
}
