/*
 * Custom RelativeLayout that inflates view_product_detail_price_tags into itself on construction
 * and runs ButterKnife.bind on itself; it exposes no public methods beyond its constructors.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.live.R;

public class ProductDetailPriceView extends RelativeLayout {
    private Context mContext;

    public ProductDetailPriceView(Context context) {
        this(context, null);
    }
    public ProductDetailPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here with null attrs and a zero defStyleAttr, so inflation runs
     * once per instance.
     */
    public ProductDetailPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_product_detail_price_tags, this);
        ButterKnife.bind(this);

    }

    private void setData() {

    }
}
