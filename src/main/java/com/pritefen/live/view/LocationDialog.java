/*
 * Shows a prompt asking the user to turn on location, plus an optional loading spinner and toasts.
 * The prompt's confirm button opens the GPS settings, and its cancel text or any key closes it. A
 * key dismissal or a failure while showing publishes a PopWindowsMsg(2). The showLoading flag
 * passed to the constructor decides whether showToast, startDialog and stopDialog do anything.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PopWindowsMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.utils.LocationUtils;

public class LocationDialog {
    /**
     * Created lazily on first display and reused; hideDialog tolerates it being null.
     */
    private Dialog mUDialog = null;
    private Context mContext;
    private LoadingDialog mLoading;
    private boolean mShowLoading = false;
    // 对话框按键监听事件
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Runs for every key event the dialog receives, down and up alike; returning false
            // lets the dialog still handle the key itself.
            new PopWindowsMsg(2).publish();
            hideDialog();
            return false;
        }
    };

    public LocationDialog(Context context, boolean showLoading){
        mContext = context;
        mShowLoading = showLoading;
    }

    /**
     * 显示打开定位的提示对话框
     */
    private void showUpdateAPKDialog() {
        if (mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        // A fresh layout is inflated on each call and replaces the dialog's content, so the
        // listeners below always belong to the current view.
        View view = LayoutInflater.from(mContext.getApplicationContext()).inflate(
                R.layout.view_push_tips_dialog, null);
        TextView version = (TextView) view.findViewById(R.id.version_tv);
        TextView content = (TextView) view.findViewById(R.id.content_tv);
        Button sure = (Button) view.findViewById(R.id.update_btn);
        TextView cancel = (TextView) view.findViewById(R.id.cancel_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context is used to open the settings, so this does not depend on
                // mContext still being a live activity.
                LocationUtils.openGPSSettings(AppContext.getApp());
                hideDialog();
            }
        });
        try {
            if (mUDialog == null) {
                return;
            }
            mUDialog.setContentView(view);
            mUDialog.setCanceledOnTouchOutside(true);
            Window window = mUDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Moves the dialog 120 pixels up from the centred position.
            params.y = -120;   // 相对居中位置的垂直偏移，单位为像素
            window.setAttributes(params);
            // An already visible dialog only gets its content and position refreshed; the size,
            // key listener and show are applied only when it is hidden.
            if (!mUDialog.isShowing()) {
                Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay(); // 获取窗口管理器
                WindowManager.LayoutParams lp = mUDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                lp.width = display.getWidth() ; // 宽度为屏幕宽度
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mUDialog.getWindow().setAttributes(params);
                // Overrides the true set above, so taps outside do not close the dialog once it is
                // shown here.
                mUDialog.setCanceledOnTouchOutside(false);
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Publishes the same message as a key dismissal, so listeners learn the prompt is gone
            // even when it never appeared.
            new PopWindowsMsg(2).publish();
        }
    }

    /**
     * 隐藏对话框
     */
    public void hideDialog() {
        if ((mUDialog != null) && mUDialog.isShowing()) {
            mUDialog.dismiss();
        }
    }

    public void showToast(String txt){
        if(mShowLoading){
            ToastUtils.showToast(txt);
        }
    }
    
    protected void startDialog(Activity act) {
		if (mShowLoading) {
			if (mLoading == null) {
				// Created once with the first activity passed in; later calls reuse it even for a
				// different activity.
				mLoading = new LoadingDialog(act);
			}
			mLoading.show();
		}
	}

	protected void stopDialog() {
		if (mShowLoading) {
			if (mLoading != null) {
				// Hides only a spinner that startDialog created; before that this does nothing.
				mLoading.hide();
			}
		}
	}

}
