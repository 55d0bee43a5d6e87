/*
 * Callback pair for raising or lowering a count by the given amount.
 */
package com.pritefen.live.ui.dialog;

public interface PushOperation {

    // 增加数量
    void add(int count);

    // 减少数量
    void sub(int count);

}
