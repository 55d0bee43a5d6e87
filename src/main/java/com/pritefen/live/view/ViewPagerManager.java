/*
 * Shows images from a list of URLs in an auto-scrolling pager and reports taps with the image's
 * index in that list. setBanner copies the URLs into a new BannerAdapter and installs it. With
 * more than one URL the adapter reports a large page count and maps each page back to a URL by
 * remainder, so the pager can keep advancing in one direction. The host starts and stops scrolling
 * through onResume and onPause.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerManager extends LinearLayout {

    public interface OnClickListener {
        void onClick(int position);
    }

    @BindView(R.id.banner_view_pager)
    AutoScrollViewPager mAutoScrollViewPager;
    private Context mContext;
    private BannerAdapter mBannerAdapter;
    private OnClickListener mOnClickListener;

    /**
     * Only this constructor stores a click callback; views built from XML through the other
     * constructor ignore taps.
     */
    public ViewPagerManager(Context context, OnClickListener onClickListener) {
        super(context);
        mContext = context;
        mOnClickListener = onClickListener;
        initView();
    }

    public ViewPagerManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//交给LayoutInflater去寻找视图资源
        View view = inflater.inflate(R.layout.viewpager_manager, this);
        ButterKnife.bind(this, view);
        initViewPager();
    }

    private void initViewPager() {
        mAutoScrollViewPager.setInterval(3000L);
        mAutoScrollViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mAutoScrollViewPager.setSlideBorderMode(1);


    }

    /**
     * Each call builds a fresh adapter, so an earlier adapter and its URL copy are replaced rather
     * than updated. A null list gives an empty banner.
     */
    public void setBanner(List<String> hosDetailBanner) {
        new ArrayList<>();
        mBannerAdapter = new BannerAdapter();
        mBannerAdapter.setData(hosDetailBanner);
        mAutoScrollViewPager.setAdapter(mBannerAdapter);
    }

    public void onResume() {
        // Both lifecycle calls check the pager for null, so calling them does nothing if the field
        // is unset.
        if (mAutoScrollViewPager != null) {
            mAutoScrollViewPager.startAutoScroll();
        }
    }

    public void onPause() {
        if (mAutoScrollViewPager != null) {
            mAutoScrollViewPager.stopAutoScroll();
        }
    }

    private class BannerAdapter extends RecyclingPagerAdapter {

        /**
         * The adapter owns this copy of the caller's list, so later changes to that list do not
         * reach the pager until setData runs again.
         */
        private List<String> mUrls = new ArrayList<>();

        public void setData(List<String> urls) {
            mUrls.clear();
            if (urls != null) {
                mUrls.addAll(urls);
            }
            notifyDataSetChanged();
        }

        //处理View是否需要循环播放
        @Override
        public int getCount() {
            // Example: 3 URLs give 32767 pages, and page 7 shows URL 7 % 3 = 1. One URL gives 1
            // page and no URLs give 0 pages, so the remainder is never taken by zero.
            return isLoop() ? 32767 : mUrls.size();
        }

        private int getPosition(int position) {
            return isLoop() ? position % mUrls.size() : position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup container) {
            SimpleDraweeView imageView;
            // Recycled views are reused whenever they are SimpleDraweeViews; only newly created
            // ones get FIT_XY set here.
            if (view instanceof SimpleDraweeView) {
                imageView = (SimpleDraweeView) view;
            } else {
                imageView = new SimpleDraweeView(mAutoScrollViewPager.getContext());
                view = imageView;
                (imageView).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            final int index = getPosition(position);

            // The listener is replaced on each bind and captures index rather than the pager
            // position, so callers receive a position within the URL list.
            view.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(index);
                    }
                }
            });

            // index stays below mUrls.size(), because looped positions are reduced by remainder
            // and an unlooped page count equals the list size.
            ImageLoader.loadBackground(mUrls.get(index), imageView);

            return view;
        }

        private boolean isLoop() {
            return mUrls.size() > 1;
        }
    }
}
