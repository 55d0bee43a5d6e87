/*
 * Shows an action sheet with re-edit, delete and cancel rows and reports the tapped row to the
 * listener held by DialogBuilder. It reuses dialog_whether_bug_layout and relabels two of its rows
 * in initView, which must run after buildContentView installs that layout. initListener
 * dereferences the fields that initView fills, so it must come after initView.
 */
package com.pritefen.live.ui.dialog.material;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class EditMaterialDialog extends DialogBuilder implements View.OnClickListener {
    TextView mTvHaveNotBuy;
    TextView mTvHaveBuy;
    TextView mTvCancel;
    public static final String NOT_BUY = "NOT_BUY";
    public static final String HAVE_BUY = "HAVE_BUY";
    public static final String CLOSE = "CLOSE";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Re-edit reports NOT_BUY at position 0 and delete reports HAVE_BUY at position 1,
            // because the row ids and constants come from the shared layout. Listeners must test
            // these tags, not the visible text.
            case R.id.mTvHaveNotBuy:
                if (mListener != null) {
                    mListener.onItemClick(NOT_BUY, null, 0);
                }
                break;
            case R.id.mTvHaveBuy:
                if (mListener != null) {
                    mListener.onItemClick(HAVE_BUY, null, 1);
                }
                break;
            case R.id.mTvCancel:
                if (mListener != null) {
                    mListener.onItemClick(CLOSE, null, 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_whether_bug_layout);
    }

    @Override
    public void initView() {
        mTvHaveNotBuy = (TextView) dialog.findViewById(R.id.mTvHaveNotBuy);
        mTvHaveNotBuy.setText("重新编辑");
        mTvHaveBuy = (TextView) dialog.findViewById(R.id.mTvHaveBuy);
        mTvHaveBuy.setText("删除");
        mTvHaveBuy.setTextColor(Color.parseColor("#FF0000"));
        mTvCancel = (TextView) dialog.findViewById(R.id.mTvCancel);
    }

    @Override
    public void initListener() {
        mTvHaveNotBuy.setOnClickListener(this);
        mTvHaveBuy.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }
}
