/*
 * Displays a list of invite entries as an auto-scrolling banner with one indicator dot per entry,
 * and opens the matching invite screen when a banner is tapped. The constructor loads the two dot
 * drawables, inflates the layout, configures the pager, and wires up the adapter's click listener
 * and the pager's page listener. setData attaches the adapter, rebuilds the dots and jumps to a
 * starting page. Each page change is mapped through the adapter to a dot index. The host must call
 * onResume and onPause to start and stop auto-scrolling.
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
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsSelectionBannerPagerAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.List;

public class RightsSelectionBannerSliderView extends LinearLayout {
    private RightsSelectionBannerPagerAdapter mBannerAdapter;
    private AutoScrollViewPager viewPager;
    private LinearLayout ll_dot;

    private Drawable unChoose;
    private Drawable choose;
    /**
     * Pixel sizes for 6dp and 4dp. dp4 sets each dot's height and its left and right margins.
     */
    private int dp6 = YHDXUtils.dip2px(6f);
    private int dp4 = YHDXUtils.dip2px(4f);

    public RightsSelectionBannerSliderView(Context context) {
        this(context, null);
    }

    public RightsSelectionBannerSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsSelectionBannerSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unChoose = context.getResources().getDrawable(R.drawable.shape_rights_banner_indicator_unchoose);
        choose = context.getResources().getDrawable(R.drawable.shape_rights_banner_indicator_choose);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rights_selection_banner, this);
        viewPager = view.findViewById(R.id.rights_selection_viewPager);
        ll_dot = view.findViewById(R.id.rights_selection_ll_dot);
        init();
        initListeners();
    }

    /**
     * Runs in the constructor before initListeners, which needs mBannerAdapter to exist. The
     * adapter is only attached to the pager later, in setData.
     */
    public void init() {
        mBannerAdapter = new RightsSelectionBannerPagerAdapter();
        viewPager.setInterval(3000);
        viewPager.setSlideBorderMode(1);
    }

    private void initListeners() {
        mBannerAdapter.setItemClickListener(new RightsSelectionBannerPagerAdapter.ItemClickListener() {
            @Override
            public void itemClick(RespSelectionRightsEntity.SelectionRightsBean.After.Invite invite) {
                // Null entries and taps for which YHDXUtils.isFastClick(800L) is true are ignored.
                // Type 1 logs a member-invite click and opens the super VIP invite screen. Type 2
                // logs a selector-invite click and opens the selector invite screen with the
                // entry's linkUrl. Other types do nothing.
                if (invite == null) return;
                if (YHDXUtils.isFastClick(800L)) {
                    return;
                }
                if (invite.inviteType == 1) {//邀请会员
                    DataStatisticsEngine.getInstance().clickRightsInviteExclusiveMember("goInviteVip",
                            BusinessUtils.getUserID(), "rightCenter");
                    ViewUtility.skipToInviteToSuperVipActivity(getContext());
                } else if (invite.inviteType == 2) {//邀请甄选师
                    DataStatisticsEngine.getInstance().clickRightsInviteSelection("goInviteSelector",
                            BusinessUtils.getUserID(), "rightCenter");
                    ViewUtility.skipToInviteSelectorActivity(getContext(), invite.linkUrl);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager index can be far larger than the number of dots, as the starting page
                // in setData shows, so the adapter converts it before a dot is highlighted.
                int p = mBannerAdapter.getPosition(position);
                refreshIndicatorFocus(p);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
     * invites must be non-null. With more than one entry, the pager starts at Short.MAX_VALUE / 2
     * rounded down to a multiple of the list size. For 3 entries: 32767 / 2 = 16383, then 16383 /
     * 3 = 5461, then 5461 * 3 = 16383. With zero or one entry it starts at page 0.
     */
    public void setData(List<RespSelectionRightsEntity.SelectionRightsBean.After.Invite> invites) {
        viewPager.setAdapter(mBannerAdapter);
        mBannerAdapter.setData(invites);
        resetIndicator(invites.size());
        int pos = invites.size() > 1 ? (Short.MAX_VALUE / 2 / invites.size()) * invites.size() : 0;
        viewPager.setCurrentItem(pos);
    }

    private void resetIndicator(int size) {
        ll_dot.removeAllViews();
        // Dots are created here without a background. refreshIndicatorFocus gives each dot the
        // chosen or the unchosen drawable when a page is selected.
        for (int index = 0; index < size; index++) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp4);
            lp.setMargins(dp4, 0, dp4, 0);
            iv.setLayoutParams(lp);
            ll_dot.addView(iv);
        }
    }

    private void refreshIndicatorFocus(int selePosition) {
        for (int i = 0; i < ll_dot.getChildCount(); i++) {
            View v = ll_dot.getChildAt(i);
            if (v instanceof ImageView) {
                ((ImageView) v).setBackground(i == selePosition ? choose : unChoose);
            }
        }
    }
}
