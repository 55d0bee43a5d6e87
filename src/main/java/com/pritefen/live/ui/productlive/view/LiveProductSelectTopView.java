/*
 * Container view that inflates view_live_product_select_layout into itself when it is built and
 * runs ButterKnife.bind on the result. It declares no bound fields and no getters, so it adds
 * nothing beyond the inflated children. It inflates the same layout as
 * LiveProductBottomSubmitView, and all three constructors end in the three-argument one.
 */
package com.pritefen.live.ui.productlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.live.R;

public class LiveProductSelectTopView extends RelativeLayout {

    private Context mContext;


    public LiveProductSelectTopView(Context context) {
        this(context, null);
    }

    public LiveProductSelectTopView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LiveProductSelectTopView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater from = null;
        from = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, from.inflate(R.layout.view_live_product_select_layout, this));

    }




}
