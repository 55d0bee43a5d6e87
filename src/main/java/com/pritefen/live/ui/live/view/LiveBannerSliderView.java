/*
 * Shows a horizontally auto-scrolling banner with a row of dot indicators under it. The
 * constructor inflates the layout, prepares the dot drawables and sizes, creates the pager adapter
 * and registers a page-change listener. That listener maps each raw pager position to a data index
 * and highlights the matching dot. setData attaches the adapter, rebuilds the dots, jumps to a
 * starting page and then installs the item click handler. The host calls onResume and onPause to
 * start and stop the auto-scroll.
 */
package com.pritefen.live.ui.live.view;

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

public class LiveBannerSliderView extends LinearLayout {

    private Context mContext;
    private View rootView;
    private AutoScrollViewPager viewPager;
    private LinearLayout ll_dot;
    private HomeBannerPagerAdapter mBannerAdapter;
    /**
     * choose is the background of the selected dot and unChoose is the background of every other
     * dot; refreshIndicatorFocus swaps between them.
     */
    private Drawable choose,unChoose;
    /**
     * dp5 is the width and height of each dot in pixels, and dp2 is its left and right margin.
     */
    private int dp5,dp2;
    /**
     * Optional click handler supplied by the host through setListener; when it is null,
     * initBannerListener installs a default handler.
     */
    private HomeBannerPagerAdapter.ItemClickListener clickListener;

    public LiveBannerSliderView(Context context) {
        this(context, null);
    }

    public LiveBannerSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBannerSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        dp5 = YHDXUtils.dip2px(5F);
        dp2 = YHDXUtils.dip2px(2F);
        unChoose = context.getResources().getDrawable(R.drawable.shape_unchoose_home);
        choose = context.getResources().getDrawable(R.drawable.shape_choose_home);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_live_banner_layout,this);
        viewPager = (AutoScrollViewPager) rootView.findViewById(R.id.viewPager);
        ll_dot = (LinearLayout) rootView.findViewById(R.id.ll_dot);
        init();
        initListeners();
    }

    /**
     * Runs at the end of every setData, so a listener given to setListener before setData is the
     * one used; a later setListener call only takes effect on the next setData.
     */
    protected void initBannerListener() {
        if(clickListener == null) {
            // The default handler records a banner click, navigates by contentType and contentId,
            // and then sends a resource event with the id, title and resource type.
            mBannerAdapter.setItemClickListener(headBean -> {
                if (headBean == null) {
                    return;
                }
                String id = headBean.specialTopicId;
                DataStatisticsEngine.getInstance().clickHomeBanner(id);
                // Content type 5 also gets a live attribute tagged "banner" before the navigation
                // call.
                if (headBean.contentType == 5) {
                    LiveUtilsEngine.getInstante().setLiveAttribute("live", headBean.contentId, "banner");
                }
                BusinessUtils.homeSkipUtils(new HomeSkipEntity(headBean.contentType, headBean.contentId));
                HashMap<String, Object> map = new HashMap<>();
                map.put("resourceID_var", headBean.contentId);
                map.put("resourceName_var", "carouselfigure");
                map.put("resourceContent_var", headBean.title);
                map.put("resourceType_var", BusinessUtils.getResourceType(headBean.contentType));
                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "resource_event", map);
            });
        }else {
            mBannerAdapter.setItemClickListener(clickListener);
        }
    }

    public void init() {
        mBannerAdapter = new HomeBannerPagerAdapter(mContext);
        mBannerAdapter.setHeight(120);
        viewPager.setInterval(3000);
        viewPager.setSlideBorderMode(1);
    }

    private void initListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager position can be far larger than the list (setData starts near 16383),
                // so the adapter folds it back into a list index before the dot is picked.
                int currentPos = mBannerAdapter.getPosition(position);
                // 调整选中指示器
                refreshIndicatorFocus(currentPos);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void onResume(){
        viewPager.startAutoScroll();
    }

    public void onPause(){
        viewPager.stopAutoScroll();
    }

    /**
     * The adapter is attached and filled before the dots are rebuilt and the page is set, so
     * setCurrentItem works against the new data.
     */
    public void setData(List<HomeHeadBean> item) {
        viewPager.setAdapter(mBannerAdapter);
        mBannerAdapter.setData(item);
        // The new dots start with no background; they only get one in refreshIndicatorFocus when a
        // page is selected.
        resetIndicator(item.size());

        // 最大2^14 - 1，减去余数，确保从第一个开始，
        // 否则会出现开头结尾是同一个图片
        int curItem = 0;
        // With zero or one item the pager stays at position 0.
        if(item.size() > 1){
            // Integer division rounds down to a multiple of the item count. For example, with 5
            // items 16383 / 5 = 3276, and 3276 * 5 = 16380; with 3 items the result is 16383
            // itself.
            curItem = 16383 / item.size() * item.size();
        }

        viewPager.setCurrentItem(curItem);

        initBannerListener();
    }

    /**
     * Clears the old dots first, so calling setData again never stacks extra indicators; a size of
     * 0 leaves the row empty.
     */
    private void resetIndicator(int size){
        ll_dot.removeAllViews();
        ImageView dotView;

        // 加上指示器
        for (int dotIndex = 0; dotIndex < size; dotIndex++) {
            dotView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(dp5, dp5);
            layoutParams.setMargins(dp2, 0, dp2, 0);
            dotView.setLayoutParams(layoutParams);
            ll_dot.addView(dotView);
        }
    }

    /**
     * Only ImageView children are restyled, and exactly the dot whose index equals currentPos gets
     * the selected drawable.
     */
    private void refreshIndicatorFocus(int currentPos){
        // 选中指示器
        for(int dotIndex=0;dotIndex<ll_dot.getChildCount();dotIndex++){
            View view = ll_dot.getChildAt(dotIndex);
            if(view instanceof ImageView){
                ((ImageView) view).setBackground(dotIndex == currentPos ? choose : unChoose);
            }
        }
    }

    /**
     * Stores the listener only; it is applied by initBannerListener during the next setData.
     */
    public void setListener(HomeBannerPagerAdapter.ItemClickListener clickListener){
        this.clickListener = clickListener;
    }
}
