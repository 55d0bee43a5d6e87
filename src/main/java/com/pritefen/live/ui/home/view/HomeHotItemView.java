/*
 * Fills the inflated layout's LinearLayout with one ImageViewHot per entry, up to ten. Each one
 * loads its entry's image and takes the entry as its click target, and getSize reports how many
 * views were added by the last setData call.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;

import java.util.List;

public class HomeHotItemView extends RelativeLayout {
    private LinearLayout mRootlayout;
    private Context mContext;
    /**
     * Holds the first non-null list passed to setData; later calls leave it unchanged.
     */
    private List<HomeTitleBean> data;
    private int mSize = 0;   //当前线性布局里面的数量

    public HomeHotItemView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HomeHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public HomeHotItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.header_hot, this);
        mRootlayout = (LinearLayout) view.findViewById(R.id.layout);
    }

    public int getSize() {
        return mSize;
    }

    /**
     * Clears the old views and resets the count first, so each call rebuilds from scratch. datas
     * must be non-null. For example, 14 entries give 10 views and mSize 10, while 3 entries give
     * 3.
     */
    public void setData(List<HomeTitleBean> datas) {
        mSize = 0;
        mRootlayout.removeAllViews();
        if (data == null) {
            data = datas;
        }
        int size = datas.size();
        if (datas.size() > 10) {
            size = 10;
        }
        for (int i = 0; i < size; i++) {
            ImageViewHot imageViewHot = new ImageViewHot(mContext);
            imageViewHot.loadImage(datas.get(i).imageUrl);
            imageViewHot.setListener(datas.get(i));
            mRootlayout.addView(imageViewHot);
            mSize++;
        }
    }
}
