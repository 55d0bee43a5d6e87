/*
 * Thin subclass of TwinklingRefreshLayout that only forwards its three constructors. It can be
 * declared in layouts under the app's own package and otherwise behaves as the library class does.
 */
package com.pritefen.live.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 应用内统一使用的下拉刷新/上拉加载容器。刷新、加载更多、越界回弹等行为及回调
 * (setOnRefreshListener、finishRefreshing、finishLoadmore……)全部来自TwinklingRefreshLayout。
 */
public class PullToRefreshView extends TwinklingRefreshLayout {

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
