/*
 * Shows an update prompt for an UpgradeApk and, when the user confirms, starts UpdateAPKService
 * with that UpgradeApk in the "updateApk" extra. One Dialog is created and reused across calls.
 * The close button, the back key and the confirm button all dismiss it through hideDialog. The
 * showLoading flag given to the constructor controls both the toasts and the loading dialog.
 */
package com.pritefen.live.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.view.LoadingDialog;

public class UpdateAPKChoiceDialog {
    private Context mContext;

    private Dialog mUDialog = null;
    private UpgradeApk updateApk;
    private LoadingDialog mLoading;

    /**
     * When false, showToast, startDialog and stopDialog all do nothing.
     */
    private boolean mShowLoading = false;

    public UpdateAPKChoiceDialog(Context context, boolean showLoading) {
        this.mContext = context;
        this.mShowLoading = showLoading;
    }

    public void detectionAPK() {

    }


    private void showUpdateAPKDialog(final UpgradeApk updateApk) {
        this.updateApk = updateApk;
        // The Dialog is kept between calls, so a later call replaces its content view instead of
        // creating a second window.
        if (mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }

        LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
        View v = inflater.inflate(R.layout.needupdatedialog, null);
        Button updateBtn = (Button) v.findViewById(R.id.update_apk_sure_btn);
        ImageButton closeBtn = (ImageButton) v.findViewById(R.id.update_apk_close_btn);
        TextView contentTextView = (TextView) v.findViewById(R.id.update_apk_content_text);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
                Intent updaterApkService = new Intent(mContext, UpdateAPKService.class);
                // The service casts this extra back to UpgradeApk with getSerializableExtra, which
                // works because UpgradeApk is Serializable.
                updaterApkService.putExtra("updateApk", UpdateAPKChoiceDialog.this.updateApk);
                mContext.startService(updaterApkService);
            }
        });

        try {
            if (mUDialog == null) {
                return;
            }
            mUDialog.setContentView(v);
            mUDialog.setCanceledOnTouchOutside(true);
            Window window = mUDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Moves the window 120 units up from the position its gravity would give it.
            lp.y = -120;
            window.setAttributes(lp);
            if (!mUDialog.isShowing()) {
                // Just before the first show, outside touches are made not to cancel, overriding
                // the true set above. If the dialog is already showing, the true setting stays in
                // effect.
                mUDialog.setCanceledOnTouchOutside(false);
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void hideDialog() {
        // Returns without effect when there is no dialog or it is already hidden, so every
        // listener can call this without checking first.
        if (mUDialog == null || !mUDialog.isShowing()) {
            return;
        }
        mUDialog.dismiss();
    }


    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hideDialog();
            }
            // Returning false leaves the key unconsumed, so the Dialog's own back-key handling
            // still runs after hideDialog.
            return false;
        }
    };

    public void showToast(String msg) {
        if (mShowLoading) {
            ToastUtils.showToast(msg);
        }
    }

    protected void startDialog(Activity activity) {
        if (mShowLoading) {
            // The loading dialog is built once with the first activity passed in and reused on
            // later calls, even when a different activity is given.
            if (mLoading == null) {
                mLoading = new LoadingDialog(activity);
            }
            mLoading.show();
        }
    }

    protected void stopDialog() {
        if (mShowLoading) {
            if (mLoading != null) {
                // Uses hide rather than dismiss, so the same instance can be shown again by
                // startDialog.
                mLoading.hide();
            }
        }
    }


}
