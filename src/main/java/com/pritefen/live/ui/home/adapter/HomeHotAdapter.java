/*
 * Binds each HomeTitleBean to an ImageViewHot row. A recycled view is reused only when it is
 * already an ImageViewHot; otherwise a new one is made. The row loads the bean's imageUrl, with
 * null turned into an empty string, and receives the bean through setListener.
 */
package com.pritefen.live.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.ui.home.view.ImageViewHot;

import java.util.List;

/**
 * 热门专题列表：每行一张专题图，点击进入专题
 */
public class HomeHotAdapter extends AbstractAdapter<HomeTitleBean> {

    public HomeHotAdapter(Context context, List<HomeTitleBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHot itemView;
        if (convertView instanceof ImageViewHot) {
            itemView = (ImageViewHot) convertView;
        } else {
            itemView = new ImageViewHot(mContext);
        }
        HomeTitleBean bean = getItem(position);
        itemView.loadImage(bean.imageUrl == null ? "" : bean.imageUrl);
        itemView.setListener(bean);
        return itemView;
    }
}
