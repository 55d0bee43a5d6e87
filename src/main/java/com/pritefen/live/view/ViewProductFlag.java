/*
 * A RelativeLayout that inflates its own flag layout on construction and lets callers change the
 * status text shown in it. Every constructor funnels into the three-argument one, which stores the
 * context, inflates the layout into this view and binds the annotated fields.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

/**
 * 商品详情  不同状态
 */
public class ViewProductFlag extends RelativeLayout {

    private Context mContext;

    @BindView(R.id.view_detail_mid_bottom)
    View viewDetailMidBottom;
    @BindView(R.id.tv_product_flag)
    TextView tvProductFlag;
    @BindView(R.id.rl_detail_mid_bottom)
    RelativeLayout rlDetailMidBottom;

    public ViewProductFlag(Context context) {
        this(context, null);
    }

    public ViewProductFlag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewProductFlag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Passing this as the parent attaches the layout's children directly to this view.
     * ButterKnife.bind must come after inflation, or the ids would not be found.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_top_flag, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Needs tvProductFlag to be bound, which construction does; after an unbind the field is null.
     */
    public void setTitle(String statusName) {
        tvProductFlag.setText(statusName);
    }
}
