/*
 * A badge view: it inflates its layout into itself, binds the count text and starts hidden;
 * callers then show or hide the dot or set the number it shows.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class PointView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.point_tv)
    TextView mPointText;

    public PointView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout and returns this view, so ButterKnife
        // binds from within it.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_point_layout,this);
        ButterKnife.bind(this,view);
        gone();
    }

    /**
     * 设置小红点个数
     */
    public void setPointCount(String number) {

        // Null, empty or exactly "0" hides the dot; any other text, for example "5", is shown as
        // is, so "00" would still display.
        if(TextUtils.isEmpty(number) || TextUtils.equals("0",number)) {
            mPointText.setVisibility(GONE);
        } else {
            mPointText.setVisibility(VISIBLE);
            mPointText.setText(number);
        }
    }

    /**
     * 显示小红点
     */
    public void visible() {
        mPointText.setVisibility(VISIBLE);
    }

    /**
     * 隐藏小红点
     */
    public void gone() {
        mPointText.setVisibility(GONE);
    }

}
