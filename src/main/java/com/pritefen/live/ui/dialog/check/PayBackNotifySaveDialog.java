/*
 * Builder for a three-choice dialog with yes, no and close controls and no data to show. Each tap
 * reports YES, NO or CLOSE to the listener with positions 0, 1 and 2 and a null extra value; this
 * class never dismisses the dialog itself.
 */
package com.pritefen.live.ui.dialog.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class PayBackNotifySaveDialog extends DialogBuilder implements View.OnClickListener{

    public static final String YES = "YES";
    public static final String NO = "NO";
    public static final String CLOSE = "CLOSE";

    TextView tv_yes;
    TextView tv_no;
    ImageView iv_close;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_pay_back_notify_save);
    }

    @Override
    public void initView() {
        tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        iv_close = (ImageView)dialog.findViewById(R.id.iv_close);
    }

    /**
     * Empty because the layout needs no data, so setData has no effect here.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // All three controls share this class's onClick, which branches on the view id.
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps are dropped when no listener was set with setClickListener.
        if (id == R.id.tv_yes) {
            if (mListener != null) {
                mListener.onItemClick(YES, null, 0);
            }
        } else if (id == R.id.tv_no) {
            if (mListener != null) {
                mListener.onItemClick(NO, null, 1);
            }
        } else if (id == R.id.iv_close) {
            if (mListener != null) {
                mListener.onItemClick(CLOSE, null, 2);
            }
        }
    }
}
