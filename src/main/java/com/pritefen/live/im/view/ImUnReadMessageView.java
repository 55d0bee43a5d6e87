/*
 * Text view for the unread-message prompt, with the count formatted by setData.
 */
package com.pritefen.live.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 直播间未读消息提示，显示 “N条新消息”，点击后滚动到底部（由页面处理）
 */
public class ImUnReadMessageView extends TextView {

    public ImUnReadMessageView(Context context) {
        this(context, null);
    }

    public ImUnReadMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImUnReadMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param count 未读数量；0 及以下只提示有新消息
     */
    public void setData(int count) {
        // The count is capped for display: 150 shows 99+条新消息, 5 shows 5条新消息, and 0 or a negative
        // count shows only 新消息.
        if (count > 99) {
            setText("99+条新消息");
        } else if (count > 0) {
            setText(count + "条新消息");
        } else {
            setText("新消息");
        }
    }
}
