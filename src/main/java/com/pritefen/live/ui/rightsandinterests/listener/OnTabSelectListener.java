package com.pritefen.live.ui.rightsandinterests.listener;

/**
 * CommonTabLayout 的点击回调：点中新 tab 回调 onTabSelect，再次点中当前 tab 回调 onTabReselect
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
