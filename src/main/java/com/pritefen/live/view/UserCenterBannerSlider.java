/*
 * Drives an auto-scrolling banner pager with a row of indicator bars. setData hands the list to
 * the inner adapter, attaches it, rebuilds one bar per item and jumps to a start page. Each page
 * selection maps the pager's virtual position back to a list index to highlight the matching bar.
 * With more than one item the adapter reports a large fixed page count and wraps positions with
 * modulo, so paging appears endless. onResume and onPause start and stop the timed scrolling, and
 * the listener given to setData receives the list index of a tapped image.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespUserCenterGalleryEntity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserCenterBannerSlider {

    private final BannerAdapter mBannerAdapter = new BannerAdapter();
    private final AutoScrollViewPager mAutoScrollViewPager;
    private final ViewGroup          mIndicator;
    private       LayoutInflater     inflater;
    private       OnClickListener    mOnClickListener;

    public UserCenterBannerSlider(AutoScrollViewPager autoScrollViewPager, ViewGroup indicator) {
        mAutoScrollViewPager = autoScrollViewPager;
        mIndicator = indicator;
        inflater = (LayoutInflater) AppContext.getApp()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Pager positions are virtual when looping; with 3 items, position 16385 becomes index
            // 16385 % 3 = 2.
            int realPosition = mBannerAdapter.getPosition(position);
            refreshIndicatorFocus(realPosition);
        }
    };

    public void setData(List<RespUserCenterGalleryEntity.DataBean> entity,
                        OnClickListener onClickListener) {
        mBannerAdapter.setData(entity);
        mAutoScrollViewPager.setAdapter(mBannerAdapter);
        this.mOnClickListener = onClickListener;
        // Bars are rebuilt before the jump below, so a selection callback from that jump
        // highlights the new bars rather than stale ones.
        resetIndicator(entity.size());

        // Start mid-range on a multiple of the list size so looping works both ways from the first item
        int startPosition = 0;
        // One item or none gives a non-looping adapter, so the start stays at page 0.
        if (entity.size() > 1) {
            // Integer division rounds down to a multiple of the size, so the start maps to index
            // 0: with 3 items, 16383 / 3 * 3 = 16383 and 16383 % 3 = 0; with 4 items it gives
            // 16380.
            startPosition = 16383 / entity.size() * entity.size();
        }
        mAutoScrollViewPager.setCurrentItem(startPosition);
    }

    /**
     * Each bar is 12 by 3 dp with 5 dp side margins and has no image until refreshIndicatorFocus
     * colors it.
     */
    private void resetIndicator(int count) {
        mIndicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView indicatorIv = new ImageView(mIndicator.getContext());
            int margin = YHDXUtils.dip2px(5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(YHDXUtils.dip2px(12), YHDXUtils.dip2px(3));
            params.setMargins(margin, 0, margin, 0);
            indicatorIv.setLayoutParams(params);

            mIndicator.addView(indicatorIv);
        }
    }

    private void refreshIndicatorFocus(int selectedPosition) {
        // Child order must match list order, since a child's index is compared with the list
        // index; non-image children are skipped but still use up an index.
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            View child = mIndicator.getChildAt(i);
            if (child instanceof ImageView) {
                int resId;
                if (i == selectedPosition) {
                    resId = R.color.product_theme;
                } else {
                    resId = R.color.white_9c;
                }
                ((ImageView) child).setImageResource(resId);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.iv_bg)
        SimpleDraweeView ivBg;
        @BindView(R.id.tv_code)
        TextView         tvCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class BannerAdapter extends RecyclingPagerAdapter {
        private List<RespUserCenterGalleryEntity.DataBean> mEntity = new ArrayList<>();

        public void setData(List<RespUserCenterGalleryEntity.DataBean> entity) {
            mEntity = null;
            mEntity = entity;
            // Makes the pager query the count again, which switches between looping and plain
            // counts.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The looping count is about twice the start page setData picks, which leaves roughly
            // as many pages to scroll on either side of it.
            return isLoop() ? 32767 : mEntity.size();
        }

        private int getPosition(int position) {
            // The size check in isLoop keeps an empty list from reaching this modulo.
            return isLoop() ? position % mEntity.size() : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {

            ViewHolder holder;
            // Recycled views carry their holder in the tag, so ids are looked up only once per
            // inflated view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_user_center_banner, container,
                        false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Held final so the click listener below reports the list index, not the virtual
            // position.
            final int index = getPosition(position);
            ImageLoader.loadBannerItemForCenter(mEntity.get(index)
                                                        .inviteImgUrl, holder.ivBg);
            // Only the invite type with a non-empty code shows text; other cases clear it, since a
            // recycled view may still show an earlier code.
            if (TextUtils.equals(mEntity.get(index).type, "invite")) {
                if (!TextUtils.isEmpty(mEntity.get(index).inviteCode)) {
                    holder.tvCode.setText(mEntity.get(index).inviteCode);
                } else {
                    holder.tvCode.setText("");
                }
            } else {
                holder.tvCode.setText("");
            }

            // A new listener replaces the one a recycled view had, so each click reports the index
            // of the current item.
            holder.ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenterBannerSlider.this.mOnClickListener.onClick(index);
                }
            });

            return convertView;
        }

        private boolean isLoop() {
            return mEntity.size() > 1;
        }
    }

    /**
     * Receives a list index in the range of the list given to setData, never a virtual pager
     * position.
     */
    public interface OnClickListener {
        void onClick(int index);
    }
}
