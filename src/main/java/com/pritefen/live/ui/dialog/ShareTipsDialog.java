/*
 * Wraps a single Dialog, created on first use, that shows a sharing prompt with a confirm button,
 * a cancel text and a close icon, each of which hides it. Every showDialog call inflates a fresh
 * layout and sets it as content, so listeners are rewired each time while the same Dialog object
 * is reused. The confirm button calls WechatUtils.getWechatApi before hiding.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.view.LoadingDialog;

public class ShareTipsDialog {
    private Context mContext;
    private LoadingDialog mLoading;
    private Dialog mUDialog = null;

    public ShareTipsDialog(Context context) {
        mContext = context;
    }


    public void showDialog(){

        // The Dialog is kept across calls, so repeated showDialog calls reuse one window instead
        // of stacking new ones.
        if(mUDialog == null){
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        View view = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.view_share_tips_dialog, null);
        TextView verion_tv = (TextView) view.findViewById(R.id.version_tv);
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);
        Button mSureBtn = (Button) view.findViewById(R.id.update_btn);
        TextView cancl_tv = (TextView) view.findViewById(R.id.cancel_tv);
        ImageView ivClear = (ImageView) view.findViewById(R.id.ivClear);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });

        cancl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });

        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WechatUtils.getWechatApi();
                hideDialog();
            }
        });

        //弹出框
        try {
            if(mUDialog == null){
                return;
            }
            mUDialog.setContentView(view);
            mUDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mUDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Shifts the window by -120 pixels along y from its default position on every call.
            lp.y = -120;
            dialogWindow.setAttributes(lp);

            // Size and key handling are set only when the dialog is not already visible. This
            // branch also turns outside-touch cancelling off again, so a first show ignores taps
            // outside, while a repeated call on a visible dialog leaves it on.
            if (!mUDialog.isShowing()) {
                Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // 为获取屏幕宽、高
                android.view.WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                p.width = display.getWidth(); // 宽度设置为屏幕
                p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
                mUDialog.getWindow().setAttributes(lp);
                mUDialog.setCanceledOnTouchOutside(false);
                //按键时关闭弹窗
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();
            }
        }catch (Exception e){
            // Any failure while configuring or showing is only printed, and the prompt is not
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the Dialog was never created or is already hidden.
     */
    public void hideDialog() {
        if (mUDialog != null && (mUDialog.isShowing())) {
            mUDialog.dismiss();
        }
    }

    /**
     * The back key, down or up, closes the prompt. Returning false lets default handling
     * continue.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dlg, int keycode, KeyEvent rEvent) {
            if (keycode == KeyEvent.KEYCODE_BACK) {
                hideDialog();
            }
            return false;
        }
    };
}
