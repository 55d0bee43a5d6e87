/*
 * Places a plain View, as tall as the status bar, at the top of the window's decor view, and shows
 * it or hides it to tint the area behind a transparent status bar. It starts hidden, and a colour
 * only takes effect once tinting is enabled.
 */
package com.pritefen.live.common.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * 状态栏着色：在透明状态栏后面的 DecorView 顶部放一个与状态栏同高的色块。
 */
public class SystemBarTintManager {

    private final Activity mActivity;
    private final View mStatusBarTintView;
    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        // Added as the last child of the decor view, so it draws above the decor's existing
        // children.
        decorView.addView(mStatusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** 颜色资源 id */
    public void setStatusBarTintResource(int res) {
        // Colours set while tinting is disabled are dropped, not stored, so call
        // setStatusBarTintEnabled(true) before this.
        if (mStatusBarTintEnabled) {
            mStatusBarTintView.setBackgroundColor(ContextCompat.getColor(mActivity, res));
        }
    }

    private static int getStatusBarHeight(Resources res) {
        // getIdentifier returns 0 for a resource that does not exist, and that case yields height
        // 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
