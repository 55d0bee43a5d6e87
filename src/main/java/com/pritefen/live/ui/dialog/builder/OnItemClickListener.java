/*
 * Callback a dialog fires on taps: key names the control, plus an extra value and a position.
 */
package com.pritefen.live.ui.dialog.builder;

/**
 * 弹窗的按钮点击事件
 */

public interface OnItemClickListener {
    void onItemClick(String key, Object extendStr, int position);
}
