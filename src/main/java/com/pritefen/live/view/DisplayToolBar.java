/*
 * Inflates a bar with left and right labels between optional top and bottom divider lines, binds
 * its parts, then applies values from the displaytBar styleable attributes. Without an
 * AttributeSet the inflated layout's defaults stand. Attribute text replaces a label only when
 * non-empty, and when unset the top line shows and the bottom line is hidden.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class DisplayToolBar extends LinearLayout {

    @BindView(R.id.select_line_top)
    View mLineTopView;

    @BindView(R.id.select_left_tv)
    TextView mLeftText;
    @BindView(R.id.select_right_tv)
    TextView mRightText;
    @BindView(R.id.select_line_bottom)
    View mLineBottomView;
    @BindView(R.id.select_bar_bg)
    RelativeLayout mBarBg;

    private Context mContext;
    private AttributeSet mAttrs;

    public DisplayToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    public DisplayToolBar(final Context context, AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    private void initView() {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) mContext.getSystemService(infService);
        li.inflate(R.layout.view_displayoutbar, this);
        ButterKnife.bind(this);
        // A missing AttributeSet skips styling, since obtainStyledAttributes needs it; such views
        // keep the inflated layout's text and visibility.
        if (mAttrs == null) {
            return;
        }
        // Values are read by index into the styleable array: 0 and 1 are the bottom and top line
        // flags, 2 and 3 the left and right texts.
        TypedArray a = mContext.obtainStyledAttributes(mAttrs, R.styleable.displaytBar);
        Boolean isTopShow = a.getBoolean(1, true);
        Boolean isBottomShow = a.getBoolean(0, false);
        CharSequence leftStr = a.getText(2);
        CharSequence rightStr = a.getText(3);
        // An empty or missing text leaves the inflated label unchanged instead of blanking it.
        if (!TextUtils.isEmpty(leftStr)) {
            mLeftText.setText(leftStr);
        }
        if (!TextUtils.isEmpty(rightStr)) {
            mRightText.setText(rightStr);
        }
        if (isTopShow) {
            mLineTopView.setVisibility(VISIBLE);
        } else {
            mLineTopView.setVisibility(GONE);
        }
        if (isBottomShow) {
            mLineBottomView.setVisibility(VISIBLE);
        } else {
            mLineBottomView.setVisibility(GONE);
        }
        // Returned once all values are read; the array must not be used after this.
        a.recycle();
    }

}
