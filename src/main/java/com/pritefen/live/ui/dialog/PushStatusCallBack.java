/*
 * Callback told whether push is now on or off.
 */
package com.pritefen.live.ui.dialog;

public interface PushStatusCallBack {
    void change(boolean push);
}
