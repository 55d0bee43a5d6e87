/*
 * Dialog whose look is chosen by flags passed to its constructors and whose layout id is supplied
 * later by setMyContentView. In onCreate it inflates that layout and makes the window background
 * transparent. It then applies the full-screen, bottom and center window settings for whichever
 * flags are set, and only then calls the listener so the builder can find views in the inflated
 * layout.
 */
package com.pritefen.live.ui.dialog.builder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pritefen.live.R;

/**
 * 建造者创建的产品 dialog
 */

public class DialogProduct extends Dialog {

    /**
     * Every constructor takes it, and onCreate calls it as its final step.
     */
    private OnDialogCreateListener onDialogCreateListener;

    private boolean isFullScreen = false;

    private boolean isBottom = false;

    private boolean isCenter = false;

    DialogProduct(Context context, OnDialogCreateListener onDialogCreateListener) {
        super(context, R.style.CommonDialogStyle);
        this.onDialogCreateListener = onDialogCreateListener;
    }

    DialogProduct(Context context, boolean isFullScreen, OnDialogCreateListener onDialogCreateListener) {
        super(context, R.style.CommonDialogStyle);
        this.isFullScreen = isFullScreen;
        this.onDialogCreateListener = onDialogCreateListener;
    }

    DialogProduct(Context context, boolean isFullScreen, boolean isBottom, OnDialogCreateListener onDialogCreateListener) {
        super(context, R.style.CommonDialogStyle);
        this.isFullScreen = isFullScreen;
        this.isBottom = isBottom;
        this.onDialogCreateListener = onDialogCreateListener;
    }

    DialogProduct(Context context, boolean isFullScreen, boolean isBottom, boolean isCenter, OnDialogCreateListener onDialogCreateListener) {
        super(context, R.style.CommonDialogStyle);
        this.isFullScreen = isFullScreen;
        this.isBottom = isBottom;
        this.onDialogCreateListener = onDialogCreateListener;
        this.isCenter = isCenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the id stored by setMyContentView, so that must be called before the dialog is
        // first shown.
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            if (isFullScreen) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Clearing FLAG_NOT_FOCUSABLE keeps the full-screen window able to take focus.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            if (isBottom) {
                window.getAttributes();
                // Bottom mode spans the screen width, wraps its height, anchors to the bottom edge
                // and uses the dialogAnim window animation.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.dialogAnim);
                window.setAttributes(layoutParams);
            }
            if (isCenter){
                window.getAttributes();
                DisplayMetrics outMetrics = new DisplayMetrics();
                window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // Width comes from the display's pixel width, multiplying before dividing so
                // integer division loses less: a 1080-pixel-wide display gives 1080*4/5 = 864
                // pixels.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                //设置窗口的大小为手机屏幕的80%
                layoutParams.width = outMetrics.widthPixels * 4 / 5;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialogAnim);
                window.setAttributes(layoutParams);
            }
        }
        // Called last so the window and content view are ready when the builder's hooks call
        // findViewById.
        onDialogCreateListener.dialogCreated();
    }

    private int layoutId;

    private int getContentView() {
        return layoutId;
    }

    /**
     * Stores the layout id that onCreate reads; builders call it from buildContentView.
     */
    public void setMyContentView(int resId) {
        this.layoutId = resId;
    }

    public interface OnDialogCreateListener {
        void dialogCreated();
    }
}
