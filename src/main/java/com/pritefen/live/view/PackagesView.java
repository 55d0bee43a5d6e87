/*
 * A LinearLayout that inflates a single logistics entry into itself and binds its child views
 * through ButterKnife. Callers then fill in one package's info text, date and numbered label with
 * setData.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class PackagesView extends LinearLayout {

    /**
     * These fields are assigned by PackagesView_ViewBinding when ButterKnife.bind runs in
     * initView, and they are null before that call.
     */
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvLogisticsInfo)
    TextView tvLogisticsInfo;
    @BindView(R.id.tvLogisticsDate)
    TextView tvLogisticsDate;
    @BindView(R.id.tvPagecks)
    TextView tvPagecks;
    @BindView(R.id.tvLogistics)
    TextView tvLogistics;
    @BindView(R.id.rlLogistics)
    RelativeLayout rlLogistics;

    public PackagesView(Context context) {
        this(context, null);
    }

    public PackagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so each instance is inflated and bound before any caller can
     * use setData.
     */
    public PackagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views as children, and the call
        // returns this view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_logistics_info, this);
        ButterKnife.bind(this, contentView);
    }

    public void setData(String data, String datetime, int index) {
        tvLogisticsInfo.setText(data);
        tvLogisticsDate.setText(datetime);

        // The index is zero-based, so index 0 shows the prefix followed by 1 and index 2 shows it
        // followed by 3.
        tvPagecks.setText("包裹"+(index+1));

    }
}
