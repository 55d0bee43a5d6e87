/*
 * Holds the page the outer layout currently hands scrolling to, and answers two questions about
 * that page's scrollable view by checking the view's concrete type. setCurrentScrollableContainer
 * must be called whenever the visible page changes. Until then, or after passing null, isTop
 * reports true and smoothScrollBy does nothing. The container is asked for its view again on every
 * call, so a page may swap its view at any time.
 */
package com.pritefen.live.view.scrollableLayout;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ScrollableLayout用它查询当前页(ScrollableContainer)里可滚动的View：是否已滚到顶部，以及把
 * 剩余的惯性速度交给它继续滚动。
 */
public class ScrollableHelper {

    /**
     * 由ViewPager中的每一页实现，返回该页的列表等可滚动View
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        if (mCurrentScrollableContainer == null) {
            return null;
        }
        return mCurrentScrollableContainer.getScrollableView();
    }

    /**
     * 当前页的可滚动View是否在顶部；没有当前页或没有可滚动View时视为在顶部
     */
    public boolean isTop() {
        View scrollableView = getScrollableView();
        if (scrollableView == null) {
            return true;
        }
        if (scrollableView instanceof AbsListView) {
            AbsListView listView = (AbsListView) scrollableView;
            // Any first visible position above zero means rows have already scrolled away above
            // the top.
            if (listView.getFirstVisiblePosition() != 0) {
                return false;
            }
            View first = listView.getChildAt(0);
            // With position 0 visible, the list counts as at top only when that row's top edge has
            // not moved above the top padding; a list with no children also counts as at top.
            return first == null || first.getTop() >= listView.getPaddingTop();
        }
        if (scrollableView instanceof ScrollView || scrollableView instanceof WebView) {
            return scrollableView.getScrollY() <= 0;
        }
        // Other views, such as RecyclerView, fall back to canScrollVertically(-1), which is false
        // once the content cannot scroll further up.
        return !scrollableView.canScrollVertically(-1);
    }

    /**
     * 把惯性速度(像素/秒，正值向下滚动内容)交给当前页的可滚动View
     */
    public void smoothScrollBy(int velocityY) {
        View scrollableView = getScrollableView();
        if (scrollableView == null) {
            return;
        }
        // Views of any other type receive no fling at all.
        if (scrollableView instanceof AbsListView) {
            ((AbsListView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }
}
