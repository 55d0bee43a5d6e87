/*
 * A LinearLayout that only inflates a fixed header layout into itself; it has no bound fields and
 * no setters. Each of its three constructors stores the context and calls initView, so the layout
 * is present whichever constructor the inflater or code uses.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pritefen.live.R;

public class WalletInfoHeaderView extends LinearLayout {
    private Context mContext;

    public WalletInfoHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    public WalletInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public WalletInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this view is passed as the parent, the inflated children are attached directly
        // to it.
        inflater.inflate(R.layout.view_wallet_withdraw_detail_header, this);

    }


}
