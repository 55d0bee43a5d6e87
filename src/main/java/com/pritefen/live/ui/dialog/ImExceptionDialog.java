/*
 * Shows the IM connection notice in a DialogBuilder-managed dialog. The layout is set, its one
 * button is looked up and given this class as click listener, and the click either reports to
 * mListener or closes the dialog.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

/**
 * 直播间聊天(IM)连接异常提示。点"知道了"向监听回调 "already_know"，由调用方关闭弹框。
 */
public class ImExceptionDialog extends DialogBuilder implements View.OnClickListener {

    private View tvKnow;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_im_exception);
    }

    @Override
    public void initView() {
        tvKnow = dialog.findViewById(R.id.tv_im_exception_know);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_im_exception_know) {
            // The dialog dismisses itself only when no listener is set.
            if (mListener != null) {
                mListener.onItemClick("already_know", null, 0);
            } else if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
