/*
 * Runs an auto-scrolling banner of invite entries with a row of dot indicators. The constructor
 * loads the two indicator drawables, inflates the layout, creates and configures the adapter, then
 * wires the item click and page change listeners. That order matters because the listener setup
 * uses the adapter. setData attaches the adapter, fills it, builds one dot per entry and jumps to
 * a start page. The host must call onResume and onPause to start and stop scrolling.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pritefen.live.R;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsExclusiveBannerPageAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.List;

public class RightsExclusiveBannerSliderView extends LinearLayout {

    private AutoScrollViewPager viewPager;
    private RightsExclusiveBannerPageAdapter mBannerAdapter;
    private LinearLayout ll_dot;
    private int dp6 = YHDXUtils.dip2px(6);
    private int dp4 = YHDXUtils.dip2px(4);
    /**
     * Highlighted and plain indicator backgrounds, applied to the dots in refreshIndicatorFocus.
     */
    private Drawable unChoose, choose;


    public RightsExclusiveBannerSliderView(Context context) {
        this(context, null);
    }

    public RightsExclusiveBannerSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsExclusiveBannerSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unChoose = context.getResources().getDrawable(R.drawable.shape_rights_banner_indicator_unchoose);
        choose = context.getResources().getDrawable(R.drawable.shape_rights_banner_indicator_choose);
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.rights_exclusive_banner, this);
        viewPager = parent.findViewById(R.id.rights_exclusive_viewPager);
        ll_dot = parent.findViewById(R.id.rights_exclusive_ll_dot);
        init();
        initListeners();
    }

    /**
     * Creates a new adapter on each call and sets a 3000 ms auto-scroll interval; the adapter is
     * attached to the pager only in setData.
     */
    public void init() {
        mBannerAdapter = new RightsExclusiveBannerPageAdapter();
        viewPager.setInterval(3000);
        viewPager.setSlideBorderMode(1);
    }

    private void initListeners() {
        mBannerAdapter.setItemClickListener(new RightsExclusiveBannerPageAdapter.ItemClickListener() {
            @Override
            public void itemClick(RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite invite) {
                if(invite == null){
                    return;
                }
                // Taps arriving while isFastClick(800) returns true are ignored. Invite type 1
                // logs an event and opens the invite-to-super-VIP screen. Type 2 logs another
                // event and opens the share-invite-code screen. Any other type does nothing.
                if(YHDXUtils.isFastClick(800)){return;}
                if(invite.inviteType == 1){
                    DataStatisticsEngine.getInstance().clickRightsInviteExclusiveMember("goInviteVip", BusinessUtils.getUserID(),"rightCenter");
                    ViewUtility.skipToInviteToSuperVipActivity(getContext());
                }else if(invite.inviteType == 2){
                    DataStatisticsEngine.getInstance().clickRightsInviteSelection("goInviteSelector", BusinessUtils.getUserID(), "rightCenter");
                    ViewUtility.skipToShareInviteCodeActivity(getContext());
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager position is passed through the adapter's getPosition before the dot to
                // highlight is chosen.
                int pagerPosition = mBannerAdapter.getPosition(i);
                refreshIndicatorFocus(pagerPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void onResume() {
        viewPager.startAutoScroll();
    }

    public void onPause() {
        viewPager.stopAutoScroll();
    }

    /**
     * The list must not be null, since its size is read. With one entry the pager starts at 0.
     * With more entries it starts at a multiple of the list size: 3 entries give (16383/3)*3 =
     * 5461*3 = 16383, and 4 entries give 4095*4 = 16380.
     */
    public void setData(List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite> list){
        viewPager.setAdapter(mBannerAdapter);
        mBannerAdapter.setData(list);
        resetIndicator(list.size());
        refreshIndicatorFocus(0);
        int initPositionLocation = 0;
        if(list.size() > 1){
            // start near the middle of the virtual page range, aligned to the first item
            initPositionLocation = (16383/list.size())*list.size();
        }
        viewPager.setCurrentItem(initPositionLocation);
    }

    /**
     * Removes the old dots and adds count empty image views, each 4 dp tall with wrap-content
     * width and 4 dp side margins. Their look comes only from the background set in
     * refreshIndicatorFocus.
     */
    private void resetIndicator(int count){
        LinearLayout.LayoutParams params;
        ll_dot.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp4);
            params.setMargins(dp4, 0, dp4, 0);
            dot.setLayoutParams(params);
            ll_dot.addView(dot);
        }
    }

    /**
     * Gives the dot at index the highlighted background and every other dot the plain one; an
     * index outside the dot range leaves all dots plain.
     */
    private void refreshIndicatorFocus(int index) {
        for (int i = 0; i < ll_dot.getChildCount(); i++) {
            View view = ll_dot.getChildAt(i);
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setBackground(i == index ? choose : unChoose);
            }
        }

    }
}
