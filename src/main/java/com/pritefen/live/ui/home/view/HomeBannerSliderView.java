/*
 * Shows an auto-scrolling banner carousel with a row of dot indicators under it. The constructor
 * inflates the layout, builds the pager adapter and hooks page changes. setData then binds the
 * list, rebuilds one dot per item, jumps to a start page deep in the pager and installs the click
 * handler. Each page selection maps the pager position back to an item index through the adapter
 * and recolors the dots. The host must call onResume and onPause to start and stop auto-scroll,
 * and must call setListener before setData for a custom click handler to apply.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.ui.home.adapter.HomeBannerPagerAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.HashMap;
import java.util.List;

/**
 * 首页banner轮播
 */
public class HomeBannerSliderView extends LinearLayout {

    private Context mContext;
    private AutoScrollViewPager viewPager;
    private LinearLayout ll_dot;
    /**
     * The selected and unselected dot backgrounds; these same two Drawable instances are set on
     * every dot.
     */
    private Drawable unChoose;
    private Drawable choose;
    /**
     * Dot size and side margin in pixels, converted from dp once here so resetIndicator can reuse
     * them for each dot.
     */
    private int dp5;
    private int dp2;

    private HomeBannerPagerAdapter mBannerAdapter;
    /**
     * Custom handler stored by setListener. It is read only when setData runs initBannerListener,
     * so a listener set after the last setData has no effect until the next setData call.
     */
    private HomeBannerPagerAdapter.ItemClickListener clickListener;

    public HomeBannerSliderView(Context context) {
        this(context, null);
    }

    public HomeBannerSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        dp5 = YHDXUtils.dip2px(5);
        dp2 = YHDXUtils.dip2px(2);
        unChoose = context.getResources().getDrawable(R.drawable.shape_unchoose_home);
        choose = context.getResources().getDrawable(R.drawable.shape_choose_home);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.home_banner, this);
        viewPager = (AutoScrollViewPager) view.findViewById(R.id.viewPager);
        ll_dot = view.findViewById(R.id.ll_dot);
        init();
        initListeners();
    }

    /**
     * Installs the click handler on the adapter. If setListener supplied one, that handler is
     * used. Otherwise a default handler records the click, marks live content (contentType 5) with
     * a banner source, navigates through homeSkipUtils, and then sends a resource_event with the
     * item's id, title and mapped type.
     */
    protected void initBannerListener() {
        if (null == clickListener) {
            mBannerAdapter.setItemClickListener(bean -> {
                // A null item is ignored, so no statistics or navigation happen for it.
                if (null == bean) {
                    return;
                }
                String specialTopicId = bean.specialTopicId;
                DataStatisticsEngine.getInstance().clickHomeBanner(specialTopicId);
                if (bean.contentType == 5) {//直播
                    LiveUtilsEngine.getInstante().setLiveAttribute("live", bean.contentId, "banner");
                }
                BusinessUtils.homeSkipUtils(new HomeSkipEntity(bean.contentType, bean.contentId));
                /********数据统计******/
                HashMap<String, Object> map = new HashMap<>();
                map.put("resourceID_var", bean.contentId);
                map.put("resourceName_var", "carouselfigure");
                map.put("resourceContent_var", bean.title);
                map.put("resourceType_var", BusinessUtils.getResourceType(bean.contentType));
                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "resource_event", map);
            });
        } else {
            mBannerAdapter.setItemClickListener(clickListener);
        }
    }


    /**
     * Creates the adapter before any data exists; setData attaches it to the pager later. The
     * numeric arguments are passed to the adapter and pager as they are.
     */
    public void init() {
        mBannerAdapter = new HomeBannerPagerAdapter(mContext);
        mBannerAdapter.setHeight(120);
        viewPager.setInterval(3000);
        viewPager.setSlideBorderMode(1);
    }


    private void initListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position can run far past the list size because setData starts near
                // 16383, so the adapter turns it into the item index that the dots use.
                int realPosition = mBannerAdapter.getPosition(position);
                refreshIndicatorFocus(realPosition);
            }
        });
    }

    /**
     * Auto-scroll runs only between onResume and onPause; the host screen forwards its own resume
     * and pause to these methods.
     */
    public void onResume() {
        viewPager.startAutoScroll();
    }

    public void onPause() {
        viewPager.stopAutoScroll();
    }

    /**
     * The list must be non-null because its size is read directly. Setting the adapter again on
     * each call rebinds the pager before the new data and dots are applied.
     */
    public void setData(List<HomeHeadBean> list) {
        viewPager.setAdapter(mBannerAdapter);
        mBannerAdapter.setData(list);
        resetIndicator(list.size());
        int startItem = 0;
        if (list.size() > 1) {
            // Starts at the largest multiple of the size that is not above 16383. For example, 3
            // items give 5461*3 = 16383 and 4 items give 4095*4 = 16380, so the pager begins deep
            // in its page range at the start of a full round of items. With 0 or 1 item it stays
            // at page 0.
            startItem = 16383 / list.size() * list.size();
        }
        viewPager.setCurrentItem(startItem);
        // The dots are colored here directly rather than through the page listener, so a selected
        // dot shows right after the rebuild.
        refreshIndicatorFocus(mBannerAdapter.getPosition(viewPager.getCurrentItem()));
        // Runs last, after the adapter has data, and picks up whichever listener setListener has
        // stored by this point.
        initBannerListener();
    }

    private void resetIndicator(int size) {
        // The old dots are removed first, so repeated setData calls don't stack extra dots.
        ll_dot.removeAllViews();
        // Dots get no background here. They are drawn when refreshIndicatorFocus runs after
        // setData or on a page selection.
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(dp5, dp5);
            layoutParams.setMargins(dp2, 0, dp2, 0);
            view.setLayoutParams(layoutParams);
            ll_dot.addView(view);
        }
    }

    /**
     * Gives the dot at position the selected background and every other dot the unselected one. A
     * position outside 0..count-1 leaves every dot unselected, and children that are not
     * ImageViews are skipped.
     */
    private void refreshIndicatorFocus(int position) {
        for (int i = 0; i < ll_dot.getChildCount(); i++) {
            View view = ll_dot.getChildAt(i);
            if (view instanceof ImageView) {
                ((ImageView) view).setBackground(i == position ? choose : unChoose);
            }
        }
    }

    public void setListener(HomeBannerPagerAdapter.ItemClickListener listener) {
        this.clickListener = listener;
    }
}
