package com.pritefen.live.ui.rightsandinterests.listener;

/**
 * CommonTabLayout 的一个 tab：标题和选中/未选中图标(资源 id，0 表示无图标)
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
