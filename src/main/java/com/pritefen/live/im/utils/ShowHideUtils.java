/*
 * Slides the unread-message hint out to the left over 400 ms by its own full width (-1 relative to
 * self); because fill-after is set, it stays off-screen when the animation ends.
 */
package com.pritefen.live.im.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.pritefen.live.im.view.ImUnReadMessageView;

/**
 * 未读消息提示的显示隐藏动画
 */
public class ShowHideUtils {

    private static final long HIDE_DURATION = 400;

    /**
     * 向左滑出隐藏；动画结束后停在隐藏位置，由调用方再设为 GONE
     */
    public static void setLeftHide(ImUnReadMessageView view) {
        // Null views and views that are not visible are skipped, so an already hidden hint is not
        // animated again.
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(HIDE_DURATION);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
