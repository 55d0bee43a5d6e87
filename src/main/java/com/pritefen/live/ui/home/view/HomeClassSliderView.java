/*
 * Shows pages of home category entries in a ViewPager backed by HomeClassPagerAdapter. The adapter
 * and its click handler are set up in the constructor, before any data. Once setData binds the
 * list, each click logs the tap, navigates through homeSkipUtils, records click statistics with
 * the current user id, and sends a resource_event. The page change listener does nothing. setData
 * rebinds the adapter and returns to the first page.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.ui.home.adapter.HomeClassPagerAdapter;
import com.pritefen.live.utils.BusinessUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 首页banner轮播
 */
public class HomeClassSliderView extends LinearLayout {
    private ViewPager viewPager;

    private HomeClassPagerAdapter homeClassAdapter;

    public HomeClassSliderView(Context context) {
        this(context, null);
    }

    public HomeClassSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeClassSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout becomes this view's children, stacked vertically.
        setOrientation(LinearLayout.VERTICAL);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.home_banner_class, this);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        init();
        initListeners();
    }

    public void init() {
        homeClassAdapter = new HomeClassPagerAdapter();
    }

    private void initListeners() {
        // Registered before setData first attaches the adapter, so clicks are handled from the
        // first bind on.
        homeClassAdapter.setItemClickListener(new HomeClassPagerAdapter.ItemClickListener() {
            @Override
            public void itemClick(String contentId, int position, int contentType, String resourceID_var, String resourceContent_var, String category_detail_id) {
                Logger.e("HomeClassSliderView", "contentId::" + contentId + ",,position::" + position);

                /******数据统计******/
                BusinessUtils.homeSkipUtils(new HomeSkipEntity(contentType, contentId, position));
                // userid and contentType are turned into strings by concatenation with an empty
                // string. The logged-in user is read again on each click.
                DataStatisticsEngine.getInstance().clickHomeClass(contentId, "" + LoginEngine.getUser().userid, "" + contentType);
                if (contentType == 1) { //类目
                    // Category entries (contentType 1) send one more event, which passes contentId
                    // both as the item and as the opened category.
                    DataStatisticsEngine.getInstance().clickHomeClassOpenCategory(contentId, "" + LoginEngine.getUser().userid, "" + contentType, contentId);
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("resourceID_var", resourceID_var);
                map.put("resourceName_var", "CategoryIcon");
                map.put("resourceContent_var", resourceContent_var);
                map.put("resourceType_var", BusinessUtils.getResourceType(contentType));
                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "resource_event", map);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
    }

    /**
     * Each call reattaches the adapter and resets to page 0, so the user's current page is lost
     * whenever new data arrives.
     */
    public void setData(List<HomeHeadBean> list) {
        viewPager.setAdapter(homeClassAdapter);
        homeClassAdapter.setData(list);
        viewPager.setCurrentItem(0);
    }
}
