/*
 * Checks whether the app may post notifications and, if not, asks the user through a dialog that
 * can send them to the permission settings. detection does the check on a new background thread,
 * then hops to the UI thread through UIHandlerUtils only to build and show the dialog, and records
 * the result ("0" off, "1" on) with the statistics engine. Every way the flow ends, permission
 * already on, cancel, go to settings, a key press or a failure while showing, publishes
 * PopWindowsMsg(2), which lets listeners continue after this prompt. The loading and toast helpers
 * act only when the instance was created with showLoading true.
 */
package com.pritefen.live.view;

import android.app.Activity;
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
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PopWindowsMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.utils.PermissionUtils;
import com.pritefen.live.utils.UIHandlerUtils;

/**
 * 获取应用推送权限
 */
public class PushTipsDialog {
    private Context mContext;
    private boolean mShowLoading = false;

    public PushTipsDialog(Context mContext, boolean showLoading) {
        this.mContext = mContext;
        this.mShowLoading = showLoading;
    }

    /**
     * Each call starts a fresh thread, so calling repeatedly repeats the check and may show the
     * dialog again.
     */
    public void detection() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(!PermissionUtils.isNotificationEnabled(AppContext.getApp())){
                    //没有打开推送权限
                    UIHandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateAPKDialog();

                            //统计埋点
                            InformationStatisticsEngine.getInstante().isPush("0");

                        }
                    });

                }else{

                    // Published from the background thread, unlike the dialog path, so subscribers
                    // must not assume the UI thread.
                    new PopWindowsMsg(2).publish();

                    //统计埋点
                    InformationStatisticsEngine.getInstante().isPush("1");

                }
            }
        }).start();
    }

    /**
     * Created on the first show and reused afterwards; its content view is replaced with a newly
     * inflated layout each time.
     */
    private Dialog mUDialog = null;
    /**
     * Runs on the UI thread only, since it builds and shows a Dialog.
     */
    private void showUpdateAPKDialog() {

        if (mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext.getApplicationContext());
        final View upgradeView = layoutInflater.inflate(R.layout.view_push_tips_dialog, null);

        TextView versionTv = (TextView) upgradeView.findViewById(R.id.version_tv);
        TextView contentTv = (TextView) upgradeView.findViewById(R.id.content_tv);
        final Button updateBtn = (Button) upgradeView.findViewById(R.id.update_btn);
        final TextView cancelTv = (TextView) upgradeView.findViewById(R.id.cancel_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new PopWindowsMsg(2).publish();
                hideDialog();
            }
        });

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new PopWindowsMsg(2).publish();

                // The message is published before leaving for settings, so listeners move on
                // without waiting for the user to return.
                PermissionUtils.gotoPermission();
                hideDialog();
            }
        });
        try {
            // Cannot be null after the block above; kept as an early exit before touching the
            // window.
            if (mUDialog == null) {
                return;
            }

            mUDialog.setContentView(upgradeView);
            mUDialog.setCanceledOnTouchOutside(true);
            Window window = mUDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Shifts the dialog 120 pixels up from its default gravity position.
            wl.y = -120;
            window.setAttributes(wl);

            if(!mUDialog.isShowing()) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Display d = wm.getDefaultDisplay();  //为获取屏幕宽、高
                // The width and height are written into the attributes fetched here, while the
                // call below applies wl.
                WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes();  //设置获取对话框当前的参数值
                p.width = d.getWidth();

                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mUDialog.getWindow().setAttributes(wl);
                // Overrides the true set above: once shown, touching outside does not close the
                // dialog, so it ends only through its buttons or a key.
                mUDialog.setCanceledOnTouchOutside(false);

                mUDialog.setOnKeyListener(mKeyListener);

                mUDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If showing fails, the message is still published so listeners waiting on this prompt
            // are not left stuck.
            new PopWindowsMsg(2).publish();
        }
    }


    /**
     * Fires for any key event, down and up alike, and returns false so the key is still handled
     * normally, for example Back also closing the dialog.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {  //监听按键
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            new PopWindowsMsg(2).publish();
            hideDialog();
            return false;
        }

    };
    //dismiss dialog
    public void hideDialog() {
        if (mUDialog!=null&&mUDialog.isShowing()) {
            mUDialog.dismiss();
        }
    }

    public void showToast(String txt) {
        if (mShowLoading) ToastUtils.showToast(txt);
    }

    /**
     * Created lazily on the first startDialog and reused; both loading helpers do nothing unless
     * mShowLoading is true.
     */
    private LoadingDialog mLoading;

    protected void startDialog(Activity act) {
        if (mShowLoading) {
            if (mLoading == null) {
                mLoading = new LoadingDialog(act);
            }
            mLoading.show();
        }
    }

    protected void stopDialog() {
        if (mShowLoading && mLoading != null) mLoading.hide();
    }

}
