/*
 * Drives an auto-scrolling banner: a private adapter supplies one image page per URL, and a row of
 * dot ImageViews in the indicator group marks the current page. With more than one URL the adapter
 * reports 32767 pages and maps each page to URL index page % size, so swiping loops. setData
 * starts near the middle of that range, on a page that maps to index 0. The page-change listener
 * converts the pager position the same way to highlight the matching dot, and the host's onResume
 * and onPause start and stop scrolling.
 */
package com.pritefen.live.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.ProductDetailsEntity;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerSlider {
    private final AutoScrollViewPager mAutoScrollViewPager;
    private final ViewGroup mIndicator;
    private final BannerAdapter mBannerAdapter = new BannerAdapter();
    private OnClickListener mOnClickListener;

    public BannerSlider(AutoScrollViewPager autoScrollViewPager, ViewGroup indicator) {
        mAutoScrollViewPager = autoScrollViewPager;
        mIndicator = indicator;
        mAutoScrollViewPager.setInterval(3000);
        mAutoScrollViewPager.setOnPageChangeListener(mOnPageChangeListener);
        mAutoScrollViewPager.setSlideBorderMode(1);
    }

    public void onResume() {
        mAutoScrollViewPager.startAutoScroll();
    }

    public void onPause() {
        mAutoScrollViewPager.stopAutoScroll();
    }

    /**
     * urls must be non-null, since its size is read. Each call sets the adapter again and replaces
     * the click listener.
     */
    public void setData(List<String> urls, OnClickListener onClickListener) {
        mBannerAdapter.setData(urls);
        mAutoScrollViewPager.setAdapter(mBannerAdapter);
        mOnClickListener = onClickListener;

        resetIndicator(urls.size());

        // Rounds 16383 down to a multiple of the count so the start page maps to index 0. For
        // example, 5 URLs give 16383 / 5 = 3276, times 5 = 16380, and 16380 % 5 = 0. A single URL
        // stays at page 0 because the adapter then does not loop.
        int item = 0;
        if (urls.size() > 1) {
            item = 0x00003fff / urls.size() * urls.size();
        }

        mAutoScrollViewPager.setCurrentItem(item);
    }

    /**
     * Empties the adapter and removes all dots, but leaves the click listener and auto-scroll as
     * they were.
     */
    public void clear() {
        mBannerAdapter.setData(null);
        resetIndicator(0);
    }

    /**
     * Dots start with no image. Only refreshIndicatorFocus assigns the selected or normal
     * drawable, and the left padding spaces the dots apart.
     */
    private void resetIndicator(int size) {
        mIndicator.removeAllViews();

        for (int i = 0; i < size; i++) {
            ImageView indicatorView = new ImageView(mIndicator.getContext());
            indicatorView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicatorView.setPadding(mIndicator.getResources().getDimensionPixelSize(R.dimen.selectionfragment_layout_imageview_paddingleft), 0, 0, 0);
            mIndicator.addView(indicatorView);
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Pager positions past the end of the URL list are folded back to a list index before
            // the dot is chosen.
            refreshIndicatorFocus(mBannerAdapter.getPosition(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    private void refreshIndicatorFocus(int index) {
        View v;
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            v = mIndicator.getChildAt(i);
            if (v instanceof ImageView) {
                ((ImageView) v).setImageResource(i == index ? R.drawable.slideimageview_dot_sel : R.drawable.slideimageview_dot_nor);
            }
        }
    }

    /**
     * The carousel list must be non-null. Order is kept, and each url is copied as it is,
     * including nulls.
     */
    public static List<String> builder(List<ProductDetailsEntity.Carousel> carousels) {
        List<String> banners = new ArrayList<>();

        for (ProductDetailsEntity.Carousel carousel : carousels) {
            banners.add(carousel.url);
        }

        return banners;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    private class BannerAdapter extends RecyclingPagerAdapter {
        private List<String> mUrls = new ArrayList<>();

        public void setData(List<String> urls) {
            mUrls.clear();
            if (urls != null) mUrls.addAll(urls);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 32767 pages when looping, which leaves room to swipe both ways from the
            // midpoint start. Otherwise it returns one page per URL, and zero when the list is
            // empty.
            return isLoop() ? 32767 : mUrls.size();
        }

        private boolean isLoop() {
            return mUrls.size() > 1;
        }

        private int getPosition(int position) {
            return isLoop() ? position % mUrls.size() : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            final SimpleDraweeView imageView;
            if (convertView instanceof SimpleDraweeView) {
                imageView = (SimpleDraweeView) convertView;
            } else {
                imageView = new SimpleDraweeView(mAutoScrollViewPager.getContext());
                convertView = imageView;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            // The list index is captured per page, so a tap reports the URL position rather than
            // the pager position.
            final int index = getPosition(position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) mOnClickListener.onClick(index);
                }
            });

            ImageLoader.loadNetImage(mUrls.get(index), imageView);
            return convertView;
        }
    }
}
