/*
 * Shows one tip line from an inflated layout. setTipView hides both the text and this container
 * for empty content, and otherwise makes both visible and sets the text.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;

/**
 * 竞选 - v0版本
 */
public class PracticeSelectionV0TipView extends LinearLayout {

    private TextView mTipView;

    public PracticeSelectionV0TipView(Context context) {
        this(context, null);
    }

    public PracticeSelectionV0TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeSelectionV0TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = LayoutInflater.from(context).inflate(R.layout.rights_v0_tip_layout, this);
        mTipView = rootView.findViewById(R.id.rights_selection_v0_tipTv);
    }

    /**
     * If the text view was not found, the call does nothing. Empty content hides the container as
     * well as the text, so the whole block disappears.
     */
    public void setTipView(String content){
        if(mTipView != null){
            if(TextUtils.isEmpty(content)){
                mTipView.setVisibility(View.GONE);
                setVisibility(GONE);
            }else{
                setVisibility(VISIBLE);
                mTipView.setVisibility(View.VISIBLE);
                mTipView.setText(content);
            }

        }
    }
}
