/*
 * A button whose background switches between a red drawable and a grey drawable, and which
 * remembers which of the two it last set. It also offers helpers for text colour by resource id,
 * text, and background alpha.
 */
package com.pritefen.live.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.pritefen.live.R;

/**
 * 通用按钮：可用时红色背景，不可用时灰色背景，getStatus() 返回当前是否为可用样式。
 */
public class CommonButton extends AppCompatButton {

    /**
     * Starts as true and changes only through changeBackground, so it does not reflect a
     * background set in XML.
     */
    private boolean mStatus = true;

    public CommonButton(Context context) {
        super(context);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** true 可用样式（红底），false 不可用样式（灰底）；不改变 enabled 状态 */
    public void changeBackground(boolean enable) {
        mStatus = enable;
        // Only the drawable changes. isEnabled() is untouched, and clicks still arrive while the
        // grey style shows.
        setBackgroundResource(enable ? R.drawable.common_tx_red : R.drawable.common_btn_gray_bg);
    }

    public boolean getStatus() {
        return mStatus;
    }

    /** 颜色资源 id */
    public void setTextcolor(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setMiddleText(int resId) {
        setText(resId);
    }

    public void setMiddleText(String text) {
        setText(text);
    }

    /** 背景透明度 0-255 */
    public void setAlphas(int alpha) {
        Drawable background = getBackground();
        if (background != null) {
            // mutate() gives this view its own drawable state, so the alpha does not also change
            // other views that use the same drawable resource.
            background.mutate().setAlpha(alpha);
        }
    }
}
