/*
 * Shows one full-width promotional image inflated from home_hot and opens a subject page when it
 * is tapped. Every constructor ends in init, which inflates the layout into this view and caches
 * the image. loadImage then picks an animated or static loader by file extension, and setListener
 * binds the tap to a given HomeTitleBean.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.utils.YHDXUtils;

public class ImageViewHot extends LinearLayout {
    private LinearLayout mRootlayout;
    private Context mContext;
    private SimpleDraweeView mImageView;

    public ImageViewHot(Context context) {
        // Calls super directly instead of chaining, so it must call init itself, as the
        // three-argument constructor does.
        super(context);
        this.mContext = context;
        init();
    }
    public ImageViewHot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ImageViewHot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_hot, this);
        mImageView = (SimpleDraweeView) view.findViewById(R.id.imageHot);

    }

    public void loadImage(String imageUrl){
        loadImage(imageUrl,mImageView);
    }

    /**
     * Both loaders receive the screen width less 24dp as the display width.
     */
    private void loadImage(String url, SimpleDraweeView imageView) {
        if(isGif(url)){
            ImageLoader.loadNetGIFDynamic(imageView,url, YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24));
        }else {
            ImageLoader.loadDynamicHeight(imageView,url, YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24));
        }
    }

    /**
     * Each call replaces the previous click listener. The tap logs a hot-content statistic with
     * the logged-in user id and opens the subject page for homeTitleBean.id as a normal subject.
     */
    public void setListener(final HomeTitleBean homeTitleBean) {
        if(mImageView==null){
            return;
        }
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点-热内容主题
                DataStatisticsEngine.getInstance().clickHotContentTheme(String.valueOf(LoginEngine.getUser().userid));
                Bundle bundle = new Bundle();
                bundle.putString("specialTopicId",homeTitleBean.id);
                bundle.putBoolean("isNormalSubject",true);
                ShoppingSubjectActivity.gotoActivity(mContext,bundle);
            }
        });
    }

    /**
     * Matches ".gif" or ".GIF" anywhere in the URL, not only at the end, so "a.gif?x=1" counts as
     * a GIF.
     */
    public boolean isGif(String url){
        if (url.lastIndexOf(".GIF") != -1 || url.lastIndexOf(".gif") != -1){
            return true;
        }else {
            return false;
        }
    }
}
