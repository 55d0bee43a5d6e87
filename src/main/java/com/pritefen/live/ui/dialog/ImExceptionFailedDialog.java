/*
 * Shows the IM connection failure prompt with stop and continue buttons. Both buttons are handled
 * by onClick, which passes the choice to mListener as a string and an index.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

/**
 * 直播间聊天(IM)连接失败提示。"继续直播"回调 "AGREE"，"停止直播"回调 "security_no"，
 * 由调用方关闭弹框并决定是否结束直播。
 */
public class ImExceptionFailedDialog extends DialogBuilder implements View.OnClickListener {

    private View tvStop;
    private View tvContinue;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_im_exception_failed);
    }

    @Override
    public void initView() {
        tvStop = dialog.findViewById(R.id.tv_im_failed_stop);
        tvContinue = dialog.findViewById(R.id.tv_im_failed_continue);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvStop.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, either button just closes the dialog and the choice is not reported.
        if (mListener == null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        if (v.getId() == R.id.tv_im_failed_continue) {
            mListener.onItemClick("AGREE", null, 0);
        } else if (v.getId() == R.id.tv_im_failed_stop) {
            // Index 1 pairs with stop and index 0 with continue, so a caller can switch on either
            // the index or the string.
            mListener.onItemClick("security_no", null, 1);
        }
    }
}
