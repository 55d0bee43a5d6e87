/*
 * ViewPager adapter that makes one full-size SimpleDraweeView per ImageModel, adds it to the
 * container and returns that view as the page key. That is why isViewFromObject compares by
 * identity and destroyItem removes the same view.
 */
package com.pritefen.live.ui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.common.imageloader.ImageLoader;

import java.util.List;

/**
 * 大图浏览的分页：每页一张按屏幕等比显示的图片。
 * 以 http 开头的按网络图加载，其余按本地文件路径加载。
 */
public class ImageAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<ImageModel> mImages;

    public ImageAdapter(Context context, List<ImageModel> images) {
        this.mContext = context;
        this.mImages = images;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than a crash.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String uri = mImages.get(position).getUri();
        // startsWith("http") matches https addresses as well.
        if (uri != null && uri.startsWith("http")) {
            ImageLoader.loadGallryItem(uri, imageView);
        } else if (uri != null) {
            ImageLoader.loadImageFile(uri.startsWith("file://") ? uri.substring("file://".length()) : uri, imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
