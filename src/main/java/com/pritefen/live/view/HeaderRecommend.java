/*
 * Shows a recommended-products header: it inflates its own layout into itself, binds three child
 * views, and lets callers set the title text and the height of the inner header block.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

/**
 * 推荐商品
 */

public class HeaderRecommend extends RelativeLayout {

    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.rl_recommend_header)
    RelativeLayout rlRecommendHeader;

    private Context mContext;

    private View mView;

    public HeaderRecommend(Context context) {
        this(context, null);
    }

    /**
     * A null or empty title is ignored, leaving whatever text is already shown.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvRecommendTitle.setText(title);
        }
    }

    public HeaderRecommend(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRecommend(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Inflating with this as root attaches the layout to this view, and binding must follow so
        // the annotated fields are set before setTitle or setLayoutHeight runs.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.header_recommend_product, this);
        ButterKnife.bind(this, mView);
    }

    public void setLayoutHeight(int height) {
        if (mView != null) {
            // The cast expects rlRecommendHeader to sit in a RelativeLayout parent; height is in
            // pixels, so setLayoutHeight(300) makes the block 300 px tall.
            LayoutParams layoutParams = (LayoutParams) rlRecommendHeader.getLayoutParams();
            layoutParams.height = height;
            rlRecommendHeader.setLayoutParams(layoutParams);
            rlRecommendHeader.invalidate();
        }
    }
}
