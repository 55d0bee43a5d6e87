/*
 * Shows a full-width dialog with a subscription failure message that closes from its button or
 * from a key press. It also gates a toast and a loading dialog behind a flag. The message
 * constructor supplies the text that showDialog shows, while the boolean constructor only sets the
 * flag read by showToast, startDialog and stopDialog. showDialog reuses one Dialog instance across
 * calls but inflates a fresh content view each time, and hideDialog dismisses it only while it is
 * showing.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PopWindowsMsg;
import com.pritefen.live.common.toast.ToastUtils;

/**
 * 订阅失败提示
 */
public class SubscriptionDialog {
    private Dialog mUDialog = null;
    private Context mContext;
    /**
     * Only a non-empty msg replaces the title and content text that the layout already holds.
     */
    public String msg;
    private boolean mShowLoading = false;
    private LoadingDialog mLoading;
    public SubscriptionDialog(Context context,String msg) {
        this.mContext = context;
        this.msg = msg;
    }
    public SubscriptionDialog(Context context,boolean showloading) {
        this.mContext = context;
        mShowLoading = showloading;
    }
    public void showDialog() {
        // The Dialog is created once and kept, so later calls only replace its content view.
        if (mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
        View v = inflater.inflate(R.layout.view_subscription_tips_dialog, null);

        TextView version_tv = (TextView) v.findViewById(R.id.version_tv);
        TextView content_tv = (TextView) v.findViewById(R.id.content_tv);
        Button update_btn = (Button) v.findViewById(R.id.update_btn);
        TextView cancelTv = (TextView) v.findViewById(R.id.cancel_tv);
        TextView tips_tv = (TextView) v.findViewById(R.id.tips_tv);

        if (!TextUtils.isEmpty(msg)){
            tips_tv.setText("订阅失败");
            content_tv.setText(msg);
        }
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });
        try {
            if (mUDialog == null) {
                return;

            }
            mUDialog.setContentView(v);
            mUDialog.setCanceledOnTouchOutside(true);

            Window dialogWindow = mUDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Shifts the window by -120 on the y axis relative to its gravity position.
            lp.y = -120;
            dialogWindow.setAttributes(lp);
            // Width, key listener and outside-touch setting are applied only when the dialog is
            // not already up, so a repeated call while it is showing only swaps the content.
            if (mUDialog != null && !mUDialog.isShowing()) {

                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // 获取屏幕宽、高用
                Display display = windowManager.getDefaultDisplay();
                WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes();  // 获取对话框当前的参数值
                p.width = display.getWidth();    //宽度设置为屏幕宽度
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度自适应
                mUDialog.getWindow().setAttributes(lp);
                // This overrides the true set above, so once the dialog is shown, touching outside
                // does not close it.
                mUDialog.setCanceledOnTouchOutside(false);
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();
            }
        } catch (Exception e) {
            // A failure while building or showing is printed and still publishes PopWindowsMsg(2),
            // the same message sent when a key closes the dialog.
            e.printStackTrace();
            new PopWindowsMsg(2).publish();
        }

    }
    /**
     * Fires for any key event, not only back, publishing PopWindowsMsg(2) and then closing the
     * dialog; returning false leaves the event to the dialog's normal handling.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            new PopWindowsMsg(2).publish();
            hideDialog();
            return false;
        }
    };
    public void hideDialog() {

        if(null != mUDialog && mUDialog.isShowing()){
            mUDialog.dismiss();
        }

    }

    /**
     * Toasts only when the object was built with showloading true; the message constructor leaves
     * the flag false, so on that path this does nothing.
     */
    public void showToast(String msg){
        if (mShowLoading)
            ToastUtils.showToast(msg);
    }

    /**
     * The LoadingDialog is created on first use and then reused; stopDialog hides it without
     * discarding it, so a later startDialog shows the same instance.
     */
    protected void startDialog(Activity activity){
        if (mShowLoading){
            if (mLoading == null)
                mLoading = new LoadingDialog(activity);
            mLoading.show();
        }
    }

    protected void stopDialog(){
        if (mShowLoading){
            if (null != mLoading)
                mLoading.hide();
        }
    }
}
