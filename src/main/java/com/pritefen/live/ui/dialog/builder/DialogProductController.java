/*
 * Holds one DialogProduct made by a DialogBuilder and shows or dismisses it. construct must be
 * called first; until then the dialog field is null and each show or dismiss method does nothing.
 */
package com.pritefen.live.ui.dialog.builder;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.pritefen.live.R;

/**
 * 控制器展示dialog
 */

public class DialogProductController {
    private DialogProduct dialog;
    private Context mContext;

    /**
     * 创建dialog
     */
    public DialogProductController construct(Context context, DialogBuilder builder) {
        mContext = context;
        dialog = builder.createProduct(mContext);
        return this;
    }

    public void showDialog() {
        // A dialog that is already showing is left as it is.
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void showBottom(){
        if (dialog != null && !dialog.isShowing()){
            // Window attributes are set after show, so they take effect whatever flags the product
            // was built with: bottom gravity, full width, wrapped height and the dialogAnim
            // animation.
            dialog.show();
            Window window = dialog.getWindow();
            window.getAttributes();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogAnim);
            window.setAttributes(layoutParams);
        }
    }

    public void disMissDialog() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
