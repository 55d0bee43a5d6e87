/*
 * Shows a full-width tips dialog whose only button opens the address manager for an order, passing
 * on the product id, delivery area and address id given at construction. showDialog creates the
 * Dialog once and reuses it, but inflates a fresh layout and wires a fresh click handler on every
 * call. hideDialog and the back-key listener both dismiss it. A LoadingDialog and a toast helper
 * sit beside it, and both are gated by mShowLoading.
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
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PopWindowsMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.ui.address.AddressManagerActivity;

/**
 * Dialog、LoadingDialog的简单封装
 */

public class AddressDialog {

    /**
     * Must be an Activity by the time the settings button is tapped, because the click handler
     * casts it to one.
     */
    private Context         mContext;
    private LoadingDialog   mLoading;
    /**
     * Created on the first showDialog call and kept afterwards, so later calls reuse the same
     * window and listeners.
     */
    private Dialog          mUDialog = null;

    private String          merchandiseId,deliveryArea,addressID;

    /**
     * Starts false, and showToast, startDialog and stopDialog act only while it is true.
     */
    private boolean         mShowLoading = false;/*
     * 显示加载动画
	 */

    public AddressDialog(Context context, String merchandiseId, String deliveryArea,String addressID) {
        mContext = context;
        this.merchandiseId = merchandiseId;
        this.deliveryArea = deliveryArea;
        this.addressID = addressID;
    }

    public void showDialog(){
        if (null == mUDialog) {
            mUDialog = new Dialog(mContext,R.style.MyDialogStyle);
        }
        LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
        View view = inflater.inflate(R.layout.view_address_tips_dialog,null);

        TextView settting_btn = (TextView) view.findViewById(R.id.settting_btn);

        settting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literal "from_order" and the three constructor strings are handed over
                // unchanged. Hiding afterwards leaves the Dialog object ready to be shown again.
                AddressManagerActivity.gotoActivity((Activity) mContext,"from_order",merchandiseId,addressID,deliveryArea);
                hideDialog();
            }
        });

        try {
            if (null == mUDialog) {
                return;
            }

            mUDialog.setContentView(view);
            mUDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mUDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Applies a negative y offset of 120 pixels, measured relative to the window's
            // gravity.
            lp.y = -120;
            dialogWindow.setAttributes(lp);
            // Size and listeners are applied only when the dialog is not yet visible. A repeated
            // call while it is showing only swaps in the newly inflated content.
            if (false == mUDialog.isShowing()) {
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();

                WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes();
                // Width is taken from the full display width, and the height wraps the content.
                p.width = display.getWidth();
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;

                mUDialog.getWindow().setAttributes(lp);
                // Overrides the earlier true, so a touch outside no longer closes the dialog; the
                // button or the back key must be used instead.
                mUDialog.setCanceledOnTouchOutside(false);
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while configuring or showing prints the trace and then publishes a
            // PopWindowsMsg with the code 2.
            new PopWindowsMsg(2).publish();
        }
    }

    public void hideDialog() {
        // Does nothing when the dialog was never created or is already hidden, so repeated calls
        // are harmless.
        if (mUDialog != null && mUDialog.isShowing()) {
            mUDialog.dismiss();
        }
    }

    /**
     * The back key dismisses the dialog, including key-up. Returning false lets the dialog still
     * handle the key itself.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hideDialog();
            }
            return false;
        }
    };

    public void showToast(String data) {
        if (mShowLoading) {
            ToastUtils.showToast(data);
        }
    }

    protected void startDialog(Activity activity) {
        if (mShowLoading ) {
            // The LoadingDialog is built once, from the first activity passed in, and reused on
            // later calls.
            if (null == mLoading) {
                mLoading = new LoadingDialog(activity);
            }
            mLoading.show();
        }
    }

    protected void stopDialog() {
        if (mShowLoading && null != mLoading) {
            mLoading.hide();
        }
    }

}
