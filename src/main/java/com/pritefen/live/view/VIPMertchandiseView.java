/*
 * Compound view for a VIP merchandise block: on construction it inflates view_merchandise_edit
 * into itself and binds the list, the condition and residue texts and the buy-tips row through
 * ButterKnife, so those fields are set once either constructor returns.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class VIPMertchandiseView extends LinearLayout {
    @BindView(R.id.lvList)
    MyListView lvList;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.tvResidue)
    TextView tvResidue;
    @BindView(R.id.llBuyTips)
    LinearLayout llBuyTips;
    private Context mContext;

    public VIPMertchandiseView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public VIPMertchandiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.view_merchandise_edit, this);
        // Passing this as the root attaches the layout and returns this, so binding finds each id
        // among the inflated children.
        ButterKnife.bind(this,mView);
    }


}
