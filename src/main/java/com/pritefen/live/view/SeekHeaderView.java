/*
 * Builds a screen header from one inflated layout: an auto-scrolling image banner with dot
 * indicators, a brief section, a star gallery, a horizontal seller list and an identity-switch
 * label. Construction inflates the layout into this view, binds the fields, configures the pager
 * and wires the label. The host then supplies data through setData and setRecyclerData, and must
 * forward onResume and onPause to start and stop the banner's auto-scroll. The banner adapter, the
 * page-change listener and the indicator share one url list. Each pager position is folded to an
 * image index, so the highlighted dot and the click callback match the image shown.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.SalerAndSellerChangeMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.ui.seek.adapter.SeekAuthorAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeekHeaderView extends LinearLayout {

    /**
     * Receives the index of the clicked image within the carousel list, not the raw pager
     * position, so values run from 0 to the image count minus one.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * Assigned only by setData when the carousel has images; the banner click handler checks it
     * for null before calling.
     */
    private OnClickListener mOnClickListener;

    @BindView(R.id.banner_view_pager)
    AutoScrollViewPager mAutoScrollViewPager;
    /**
     * Replaced by a new instance on every setData that has images; clear and the page listener
     * dereference it, so both need such a setData first.
     */
    private BannerAdapter mBannerAdapter;
    @BindView(R.id.banner_indicator)
    LinearLayout mIndicator;
    @BindView(R.id.seek_preson_recycler)
    RecyclerView mPresonRecycler;
    @BindView(R.id.seek_groupbriefview)
    GroupBriefView mGroupbriefview;
    @BindView(R.id.tv_identity_change)
    TextView tvIdentityChange;
    @BindView(R.id.select_banner_tv)
    TextView selectBannerTv;
    private SeekAuthorAdapter mSeekAuthorAdapter;
    private Context mContext;
    private boolean isMaterialLibraary;
    @BindView(R.id.banner_seek_preson_list)
    LinearLayout bannerSeekPresonList;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.seek_stargalleryview)
    StarGalleryView mStarGalleryView;
    @BindView(R.id.banner_view_layout)
    RelativeLayout mBannerViewLayout;
    @BindView(R.id.gropbribeline)
    View mGropbribeline;

    public SeekHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SeekHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView(){
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so the returned view is this view and binding must follow the inflate.
        View view = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_seek_header,this);
        ButterKnife.bind(this, view);
        // Pager setup and listener wiring both use bound fields, so they must run after
        // ButterKnife.bind.
        initViewPager();
        setListener();

    }

    public void setMaterialLibraary(boolean isMaterialLibraary){
        this.isMaterialLibraary = isMaterialLibraary;
    }

    //初始化
    private void initViewPager(){
        // Once startAutoScroll runs in onResume, the pager advances one page every 3000 ms.
        mAutoScrollViewPager.setInterval(3000);
        // The listener recolours the dots on each page change; setData assigns the adapter before
        // calling setCurrentItem, so the listener finds it.
        mAutoScrollViewPager.setOnPageChangeListener(mOnPageChangeListener);
        mAutoScrollViewPager.setSlideBorderMode(1);
    }

    private void setListener() {
        //如果是买手和商家显示
        if (BusinessUtils.isSalerAndSeller()) {
            tvIdentityChange.setVisibility(VISIBLE);
        } else {
            tvIdentityChange.setVisibility(GONE);
        }
        tvIdentityChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches nothing in this view; it publishes a SalerAndSellerChangeMsg with
                // argument 2 for the code that listens for that message.
                new SalerAndSellerChangeMsg(2).publish();
            }
        });
    }

    /**
     * The host must forward its lifecycle here; in this view auto-scroll is started only by this
     * call.
     */
    public void onResume() {
        mAutoScrollViewPager.startAutoScroll();
    }

    /**
     * Pairs with onResume so the pager does not keep scrolling while the host is paused.
     */
    public void onPause() {
        mAutoScrollViewPager.stopAutoScroll();
    }

    ////////////////////////////////////// banner
    public void setData(OnClickListener listener, RespCarouselEntity.CarouselEntity carouselEntity) {
        // A null entity leaves every section unchanged, including the previous banner and star
        // gallery.
        if (null == carouselEntity) {
            return;
        }
        if (null == carouselEntity.carousel || carouselEntity.carousel.size() <= 0) {
            // An empty or missing carousel only hides the banner; the old adapter and click
            // listener stay in place.
            mBannerViewLayout.setVisibility(GONE);
        } else {
            // builder keeps the list order, so banner index i is carousel element i and the click
            // callback can index the carousel directly.
            List<String> bannerImages = builder(carouselEntity.carousel);
            //图片
            mBannerAdapter = new BannerAdapter();
            mBannerAdapter.setData(bannerImages);
            mAutoScrollViewPager.setAdapter(mBannerAdapter);
            mOnClickListener = listener;

            //小圆点
            resetIndicator(bannerImages.size());
            // With several images the pager starts near the middle of its 32767 virtual pages,
            // rounded down to a multiple of the image count so the first page shows image 0 and
            // the user can swipe either way; e.g. 5 images gives 16383 / 5 = 3276, times 5 =
            // 16380, and 16380 % 5 = 0. With one image the count is 1, so position 0 is used.
            int position = (bannerImages.size() > 1) ?
                    (16383 / bannerImages.size()) * bannerImages.size() : 0;

            mAutoScrollViewPager.setCurrentItem(position);
            mBannerViewLayout.setVisibility(VISIBLE);
        }
        //简介：
        mGroupbriefview.setData(carouselEntity.presentation,carouselEntity.total,mGropbribeline);

        if (null != carouselEntity) {
            // 明星买手
            if (null != carouselEntity.topsalers && carouselEntity.topsalers.size() > 0) {
                mStarGalleryView.setData(carouselEntity.topsalers);
                mStarGalleryView.setVisibility(VISIBLE);
            } else {
                mStarGalleryView.setVisibility(GONE);
            }
        }
    }

    /**
     * A null list leaves the recycler as it is. The first non-null list builds the adapter and
     * sets up the horizontal layout and spacing once; later lists go through postChange, so the
     * decoration is never added twice.
     */
    public void setRecyclerData(List<RespSellerListsEntity.SellerEntity> list) {
        mSellerEntity = list;
        if (null != mSellerEntity) {
            if (null == mSeekAuthorAdapter) {
                mSeekAuthorAdapter = new SeekAuthorAdapter(mContext, list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mPresonRecycler.setLayoutManager(layoutManager);
                mPresonRecycler.setItemAnimator(new DefaultItemAnimator());
                // Both offsets come from the same window_pading dimension, so items get equal left
                // and top spacing.
                int left = getResources().getDimensionPixelSize(R.dimen.window_pading);
                int top = getResources().getDimensionPixelSize(R.dimen.window_pading);
                mPresonRecycler.addItemDecoration(new SpaceItemDecoration(left, top));
                mPresonRecycler.setAdapter(mSeekAuthorAdapter);
            } else {
                mSeekAuthorAdapter.postChange(list);
            }
        }
    }

    private List<RespSellerListsEntity.SellerEntity> mSellerEntity;

    /**
     * Passes the two text parts to the brief view; the null check covers calls made after unbind
     * has cleared the field.
     */
    public void updateHot(String partOne, String partTwo) {
        if (mGroupbriefview != null) {
            mGroupbriefview.firstUpdateHot(partOne, partTwo);
        }
    }

    /**
     * Empties the banner urls and removes every dot; the adapter then reports zero pages, because
     * isLoop is false for an empty list.
     */
    public void clear() {
        mBannerAdapter.setData(null);
        resetIndicator(0);
    }

    /**
     * 设置小圆点的个数
     *
     * @param num 小圆点个数
     */
    private void resetIndicator(int num) {
        // Old dots are removed first so repeated calls never pile up extra children.
        mIndicator.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView imageView = new ImageView(mIndicator.getContext());
            // Each dot is 12 by 8 dp and starts blank; refreshIndicatorFocus assigns its drawable
            // when a page is selected.
            imageView.setLayoutParams(new LayoutParams(YHDXUtils.dip2px(12),YHDXUtils.dip2px(8)));
            int padding = mIndicator.getResources().getDimensionPixelSize(R.dimen.selectionfragment_layout_imageview_paddinglefts);
            // Horizontal padding is 6 raw pixels, not scaled for screen density.
            imageView.setPadding(6, 0, 6, 0);
            mIndicator.addView(imageView);
        }
    }

    /**
     * 设置当前选中的小圆点
     *
     * @param curPosition 位置信息
     */
    private void refreshIndicatorFocus(int curPosition) {
        // Only the dot at curPosition gets the pressed drawable and every other dot the normal
        // one, so exactly one dot is highlighted while curPosition is in range.
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            View view = mIndicator.getChildAt(i);
            if (view instanceof ImageView) {
                int selectId = (i == curPosition) ? R.drawable.slide_yellow_round_selector_press : R.drawable.slide_yellow_round_selector;
                ((ImageView) view).setImageResource(selectId);
            }
        }
    }

    /**
     * 图片轮询更新
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Folds the virtual position to a real index; e.g. with 3 images, position 16384 gives
            // 16384 % 3 = 1, the second dot.
            int realPosition = mBannerAdapter.getPosition(position);
            refreshIndicatorFocus(realPosition);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Maps carousel entries to their image urls in the same order; setData checks for a null list
     * before calling.
     */
    public static List<String> builder(List<RespCarouselEntity.Carousel> carousells) {
        List<String> imageUrl = new ArrayList<>();
        for (RespCarouselEntity.Carousel carousel : carousells) {
            imageUrl.add(carousel.image);
        }
        return imageUrl;
    }

    /**
     * Adds a left gap before every item except the first and a top gap above all items, so the row
     * starts flush with the recycler's edge.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int top;
        private int left;

        public SpaceItemDecoration(int left, int top) {
            this.left = left;
            this.top = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildPosition gives the adapter position, so the first item is recognised even
            // when its view has been recycled.
            if (parent.getChildPosition(view) != 0) {  // 增加一个判断order为0时说明当前view是第一个，第一个就不设置其left

                outRect.left = left;
            }
            outRect.top = top;
        }
    }

    /**
     * 内部类 banner adapter
     */
    private class BannerAdapter extends RecyclingPagerAdapter {

        /**
         * Holds its own list; setData clears and refills it, so later changes to the caller's list
         * do not reach the pager.
         */
        private List<String> mUrls = new ArrayList<>();

        public void setData(List<String> urls) {
            mUrls.clear();
            if (null != urls) {
                mUrls.addAll(urls);
            }
            // Needed because getCount can jump between 32767 and the real size when the list
            // changes.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With two or more images the pager reports 32767 virtual pages so swiping appears to
            // wrap; with one or none it reports the real size and nothing loops.
            return isLoop() ? 32767 : mUrls.size();
        }

        private boolean isLoop() {
            return mUrls.size() > 1;
        }

        private int getPosition(int position) {
            // Applied only when looping; otherwise positions already equal indexes.
            return isLoop() ? (position % mUrls.size()) : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView imageView = null;
            View rootView = null;

            // A recycled view is reused only if it is a SimpleDraweeView, because the image loader
            // below needs that type.
            if (null == convertView || !(convertView instanceof SimpleDraweeView)) {
                imageView = new SimpleDraweeView(mAutoScrollViewPager.getContext());
                rootView = imageView;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                rootView = convertView;
                imageView = (ImageView) convertView;
            }

            // Captured as final so each page's click reports the image it shows rather than the
            // virtual position.
            final int index = getPosition(position);
            // A fresh listener replaces any listener left on a reused view, so a click never
            // reports a stale index.
            rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(index);
                    }
                }
            });

            ImageLoader.loadRoundnCarouselItem(mUrls.get(index),(SimpleDraweeView) imageView);
            return rootView;
        }
    }
}
