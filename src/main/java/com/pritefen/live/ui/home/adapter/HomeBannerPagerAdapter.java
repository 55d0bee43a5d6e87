package com.pritefen.live.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图 Adapter. With two or more banners the pager loops, so its positions are mapped back
 * to a banner with getPosition.
 */
public class HomeBannerPagerAdapter extends RecyclingPagerAdapter {

    private Context mContext;
    private List<HomeHeadBean> mList = new ArrayList<>();
    private int mHeight;
    private ItemClickListener itemClickListener;

    public HomeBannerPagerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list empties the banner.
     */
    public void setData(List<HomeHeadBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Banner height in dp; 0 lets the image fill the pager.
     */
    public void setHeight(int height) {
        this.mHeight = height;
    }

    @Override
    public int getCount() {
        // 32767 pages leave room for the start page the slider picks (at most 16383).
        return isLoop() ? 32767 : mList.size();
    }

    /**
     * With 3 banners, page 7 is banner 1. Without looping the position is a banner index already.
     */
    public int getPosition(int position) {
        return isLoop() ? position % mList.size() : position;
    }

    private boolean isLoop() {
        return mList.size() > 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        SimpleDraweeView imageView;
        if (convertView == null) {
            imageView = new SimpleDraweeView(mContext);
            int height = mHeight > 0 ? YHDXUtils.dip2px(mHeight) : ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            convertView = imageView;
        } else {
            imageView = (SimpleDraweeView) convertView;
        }
        final HomeHeadBean bean = mList.get(getPosition(position));
        ImageLoader.loadBannerItem(TextUtils.isEmpty(bean.image) ? bean.imageUrl : bean.image, imageView);
        // Set on every bind, so a recycled page reports the banner it shows now.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(bean);
                }
            }
        });
        return convertView;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 轮播图的点击回调
     */
    public interface ItemClickListener {
        void itemClick(HomeHeadBean bean);
    }
}
