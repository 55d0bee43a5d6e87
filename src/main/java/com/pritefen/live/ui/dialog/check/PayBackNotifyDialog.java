/*
 * Builder for a notice dialog with a go-to-pay text and a close icon; its content text comes from
 * setData. Taps go to the listener set by setClickListener, keyed GOTOPAY with position 1 or CLOSE
 * with position 0, and the extra value is always null.
 */
package com.pritefen.live.ui.dialog.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class PayBackNotifyDialog extends DialogBuilder implements View.OnClickListener{

    public static final String GOTOPAY = "GOTO_PAY";
    public static final String CLOSE = "PAY_CLOSE";

    TextView tvGotoPay;
    ImageView iv_close;
    TextView tv_content;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_pay_back_notify);
    }

    @Override
    public void initView() {
        tvGotoPay = (TextView) dialog.findViewById(R.id.tv_goto_pay);
        iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        tv_content = dialog.findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        // Only a String data value is shown; any other type leaves the layout's default text.
        if (data != null && data instanceof String) {
            tv_content.setText(data.toString());
        }
    }

    @Override
    public void initListener() {
        tvGotoPay.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no listener set, taps do nothing, and this method does not dismiss the dialog.
        if (id == R.id.tv_goto_pay) {
            if (mListener != null) {
                mListener.onItemClick(GOTOPAY, null, 1);
            }
        } else if (id == R.id.iv_close) {
            if (mListener != null) {
                mListener.onItemClick(CLOSE, null, 0);
            }
        }
    }
}
