/*
 * Subclass of PullToRefreshBase whose only code builds the inner PagingListView. The base class
 * handles the pull gesture, the header and the refresh callbacks. Callers reach the list through
 * getRefreshableView and end a refresh with onRefreshComplete. Paging at the bottom of the list
 * stays inside PagingListView.
 */
package com.pritefen.live.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.view.pagingListView.PagingListView;

/**
 * 包着一个PagingListView的下拉刷新容器：列表在顶部时下拉松手触发OnRefreshListener，
 * 数据返回后由调用方onRefreshComplete收起；列表本身通过getRefreshableView取得，
 * 滚到底部时由PagingListView负责加载下一页。
 */
public class PullToRefreshPagingListView extends PullToRefreshBase<PagingListView> {

    public PullToRefreshPagingListView(Context context) {
        super(context);
    }

    public PullToRefreshPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局里写在本控件上的列表属性(分割线、选择器、滚动条等)交给列表；列表使用android.R.id.list，
     * 不与本控件的id重复
     */
    @Override
    protected PagingListView createRefreshableView(Context context, AttributeSet attrs) {
        // Passing the same attrs means the list attributes declared on this widget in XML apply to
        // the inner list.
        PagingListView listView = new PagingListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }
}
