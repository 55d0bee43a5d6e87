/*
 * Shows one buy notice at a time. handleMessage fills the base view, makes it visible and posts
 * mHideRunnable 3000 ms later; a newer message first cancels the pending hide, so each message
 * gets the full 3 seconds.
 */
package com.pritefen.live.im.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pritefen.live.im.bean.CommonImType;

/**
 * 直播间购买提示条（消息类型 2 加购，3、5 购买）：收到消息后显示几秒再隐藏，新消息替换当前内容
 */
public class ImSpecialBuyItemView extends ImMultTypeView {

    private static final long SHOW_TIME = 3000;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ImSpecialBuyItemView(Context context) {
        this(context, null);
    }

    public ImSpecialBuyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImSpecialBuyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Shown only while a message is on.
        setVisibility(GONE);
    }

    public void handleMessage(CommonImType commonImType) {
        if (commonImType == null)
            return;
        removeCallbacks(mHideRunnable);
        setData(commonImType.name, commonImType.msg, commonImType.type);
        setVisibility(VISIBLE);
        postDelayed(mHideRunnable, SHOW_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending hide is removed on detach, so the runnable does not run on a view that has
        // left the window.
        removeCallbacks(mHideRunnable);
        super.onDetachedFromWindow();
    }
}
