/*
 * Wraps a loading Dialog that shows an animated image and a message. createLoadingDialog must run
 * first; until then the other methods do nothing because mDialog and tvMsg are still null.
 */
package com.pritefen.live.ui.live.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;

/**
 * loading对话框 ,提供显示、消失、设置文案，控制是否可关闭接口。
 */

public class CustomProgressDialog {
    private Dialog mDialog;
    private TextView tvMsg;

    public CustomProgressDialog() {

    }

    /**
     * 得到自定义的progressDialog
     */
    public void createLoadingDialog(Context context, String msg) {

        // Inflated without a parent; the layout_progress container found inside becomes the dialog
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_progress, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_progress);
        ImageView progressImg = (ImageView) view.findViewById(R.id.progress_img);
        tvMsg = (TextView) view.findViewById(R.id.msg_tv);
        tvMsg.setText(msg);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.load_progress_animation);
        // The animation starts here, before the dialog is shown.
        progressImg.startAnimation(animation);
        // Each call builds a new Dialog and replaces both field references.
        mDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        mDialog.setCancelable(false);//按返回键不可关闭
        mDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));//设置布局
    }

    public void setCancelable(boolean can) {
        if (mDialog != null) {
            mDialog.setCancelable(can);
        }
    }

    public void setCanceledOnTouchOutside(boolean can) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(can);
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * 设置提示文案
     */
    public void setMsg(String msg) {
        if (tvMsg == null) {
            return;
        }
        // Shows the message view again if it was hidden, then sets the text.
        if (tvMsg.getVisibility() == View.GONE) {
            tvMsg.setVisibility(View.VISIBLE);
        }
        tvMsg.setText(msg);
    }
}
