/*
 * Static utility that replaces the refresh header's loading drawable on a
 * PullToRefreshPagingListView; the private constructor prevents instances.
 */
package com.pritefen.live.view.pulltorefresh;

import android.content.res.Resources;

import com.pritefen.live.R;

/**
 * 下拉刷新控件的统一外观设置
 */
public class PullToRefreshHelper {

    private PullToRefreshHelper() {
    }

    /**
     * 把下拉刷新头部的进度圈换成应用自己的加载图标(刷新时旋转)
     */
    public static void setLoadingDrawable(PullToRefreshPagingListView refreshView, Resources resources) {
        // Null arguments are ignored silently.
        if (refreshView == null || resources == null) {
            return;
        }
        refreshView.setLoadingDrawable(resources.getDrawable(R.drawable.pull_to_refresh_loading));
    }
}
