/*
 * Presents the three rows of dialog_whether_bug_layout with the layout's own texts and reports the
 * tapped row through the DialogBuilder listener. It shares that layout and its row ids with
 * EditMaterialDialog. initListener relies on initView having filled all three fields.
 */
package com.pritefen.live.ui.dialog.material;

import android.view.View;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class WhetherToBuyDialog extends DialogBuilder implements View.OnClickListener {
    TextView mTvHaveNotBuy;
    TextView mTvHaveBuy;
    TextView mTvCancel;
    public static final String NOT_BUY = "NOT_BUY";
    public static final String HAVE_BUY = "HAVE_BUY";
    public static final String CLOSE = "CLOSE";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // mTvHaveNotBuy maps to NOT_BUY at 0, mTvHaveBuy to HAVE_BUY at 1 and mTvCancel to
            // CLOSE at 2. Without a listener, every tap is ignored.
            case R.id.mTvHaveNotBuy:
                if (mListener!=null){
                    mListener.onItemClick(NOT_BUY,null,0);
                }
                break;
            case R.id.mTvHaveBuy:
                if (mListener!=null){
                    mListener.onItemClick(HAVE_BUY,null,1);
                }
                break;
            case R.id.mTvCancel:
                if (mListener!=null){
                    mListener.onItemClick(CLOSE,null,2);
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
        mTvHaveBuy = (TextView) dialog.findViewById(R.id.mTvHaveBuy);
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
