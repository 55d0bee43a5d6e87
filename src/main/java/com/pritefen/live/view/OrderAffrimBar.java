/*
 * Order confirmation bar that inflates R.layout.view_order_affrimbar into itself and binds a
 * bottom spacer and an inner ViewOrderAffrimBar. Callers can reach either view or toggle the
 * spacer.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class OrderAffrimBar extends LinearLayout{
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.vieworderaffrim)
    ViewOrderAffrimBar vieworderaffrim;

    private Context mContext;
    public OrderAffrimBar(Context context) {
        super(context);
        this.mContext=context;
        initView();
    }

    public OrderAffrimBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initView();
    }

    public OrderAffrimBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initView();
    }

    private void initView(){
        LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the children here; binding afterwards fills
        // viewBottom and vieworderaffrim before any getter runs.
        View view=inflater.inflate(R.layout.view_order_affrimbar,this);
        ButterKnife.bind(this,view);
    }

    /**
     * Returns the same viewBottom that goneBuyConditionView and visibleBuyConditionView toggle, so
     * changes made through it or through those methods affect one view.
     */
    public View getMarginView(){
        return viewBottom;
    }

    /**
     * 隐藏底部间隔视图
     */
    public void goneBuyConditionView(){
        viewBottom.setVisibility(GONE);
    }

    /**
     * 显示底部间隔视图
     */
    public void visibleBuyConditionView(){
        viewBottom.setVisibility(VISIBLE);
    }

    public ViewOrderAffrimBar getVieworderaffrim(){
        return vieworderaffrim;
    }
}
