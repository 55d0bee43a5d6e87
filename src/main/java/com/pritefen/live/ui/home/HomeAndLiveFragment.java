/*
 * Hosts a two-page home screen, a shopping page and a live page, in a pager that cannot be swiped,
 * so pages change only through the tab strip or the avatar strip. initView builds the pages and
 * custom tabs once views are bound, and the tab listener then restyles tabs, moves the pager,
 * toggles the avatar strip and logs a page view. An event subscriber, registered when the fragment
 * object is built, fills up to three round avatars and records in showPerson whether the strip
 * should appear.
 */
package com.pritefen.live.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.analysys.AnalysysAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.HomeTabPersonMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.live.DiscoverLiveFragment;
import com.pritefen.live.ui.live.adapter.DiscoverFragmentPagerAdapter;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.live.view.NotScrollableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeAndLiveFragment extends BaseFragment implements TabLayout.BaseOnTabSelectedListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView, so code running outside the view's lifetime must check them.
     */
    @BindView(R.id.home_and_live_fragment_viewpager)
    NotScrollableViewPager viewPager;
    @BindView(R.id.home_and_live_fragment_tab)
    TabLayout tabLayout;
    @BindView(R.id.home_and_live_fragment_ll_1)
    RelativeLayout fl_1;
    @BindView(R.id.home_and_live_fragment_ll_2)
    RelativeLayout fl_2;
    @BindView(R.id.home_and_live_fragment_ll_3)
    RelativeLayout fl_3;
    @BindView(R.id.home_and_live_fragment_sdv_1)
    SimpleDraweeView sdv_1;
    @BindView(R.id.home_and_live_fragment_sdv_2)
    SimpleDraweeView sdv_2;
    @BindView(R.id.home_and_live_fragment_sdv_3)
    SimpleDraweeView sdv_3;
    @BindView(R.id.home_and_live_fragment_rl_person)
    RelativeLayout rlPerson;

    /**
     * Index 0 is the shopping title and index 1 the live title; this order must match the page
     * list given to the adapter.
     */
    private String[] mTitles;
    private Unbinder bind;
    private Context mContext;

    private DiscoverFragmentPagerAdapter mAdapter;
    /**
     * Whether the last avatar message had entries, so onTabSelected can show the strip again when
     * returning to tab 0.
     */
    private boolean showPerson;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_and_live, container, false);
        // Both the context and the bindings must be set before initView, which reads titles
        // through mContext and uses the bound pager and tab layout.
        mContext = getActivity();
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second call from reaching unbind, which throws
        // IllegalStateException once its bindings are cleared.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    private void initView() {
        mTitles = new String[]{
                mContext.getString(R.string.main_shopping_title),
                mContext.getString(R.string.live),
        };

        // Page 0 is HomeFragment and page 1 DiscoverLiveFragment, matching the title order, so a
        // tab position equals its pager index.
        List<BaseFragment> list = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        DiscoverLiveFragment discoverLiveFragment = new DiscoverLiveFragment();
        list.add(homeFragment);
        list.add(discoverLiveFragment);

        mAdapter = new DiscoverFragmentPagerAdapter(getChildFragmentManager(), mTitles, list);

        viewPager.setScroll(false);
        viewPager.setAdapter(mAdapter);
        // Because i stays below mTitles.length, the modulo leaves it unchanged; for example, i = 1
        // labels the tab with mTitles[1].
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.tab_home_and_live_layout);
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_live_layout_tv);
            tv.setText(mTitles[i % mTitles.length]);
            // Tab 0 is styled as selected by hand because the selection listener is attached only
            // after this loop, so the first tab's automatic selection never reaches onTabSelected;
            // sizes 18 and 15 must match onTabSelected and onTabUnselected.
            if (i == 0) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextSize(18);
                tab.getCustomView().findViewById(R.id.tab_live_layout_view_indicator).setVisibility(View.VISIBLE);
            } else {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextSize(15);
                tab.getCustomView().findViewById(R.id.tab_live_layout_view_indicator).setVisibility(View.INVISIBLE);
            }
            tabLayout.addTab(tab);
        }
        // Keeps the tabs in step with pager changes such as setCurrentItem(1) from the avatar
        // strip, which then fires onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
        LiveUtil.getDiscoverTag(2);
    }

    /**
     * Registered while the field is initialised, before any view exists, so it may run while
     * rlPerson is still null or after unbind has cleared it; the early return covers both cases.
     */
    private EventHub.Subscriber<HomeTabPersonMsg> homeTabPersonMsg = new EventHub.Subscriber<HomeTabPersonMsg>() {
        @Override
        public void onPublish(HomeTabPersonMsg msg) {
            if (rlPerson == null) {
                return;
            }
            // A null or empty list hides the strip. Otherwise the count picks the slots: 1 shows
            // slot 1, 2 shows slots 1–2, and 3 or more show all three, ignoring entries past index
            // 2. The strip is shown here whatever tab is current.
            if(msg.avatarList != null && msg.avatarList.size()>0){
                showPerson = true;
                rlPerson.setVisibility(View.VISIBLE);
                if(msg.avatarList.size() == 1){
                    fl_1.setVisibility(View.VISIBLE);
                    sdv_1.setVisibility(View.VISIBLE);
                    fl_2.setVisibility(View.GONE);
                    sdv_2.setVisibility(View.GONE);
                    fl_3.setVisibility(View.GONE);
                    sdv_3.setVisibility(View.GONE);
                    ImageLoader.loadCircleImageView(msg.avatarList.get(0), sdv_1, "!/fw/120", R.drawable.default_icon, 24, 24);
                }else if(msg.avatarList.size() == 2){
                    fl_1.setVisibility(View.VISIBLE);
                    sdv_1.setVisibility(View.VISIBLE);
                    fl_2.setVisibility(View.VISIBLE);
                    sdv_2.setVisibility(View.VISIBLE);
                    fl_3.setVisibility(View.GONE);
                    sdv_3.setVisibility(View.GONE);
                    ImageLoader.loadCircleImageView(msg.avatarList.get(0), sdv_1, "!/fw/120", R.drawable.default_icon, 24, 24);
                    ImageLoader.loadCircleImageView(msg.avatarList.get(1), sdv_2, "!/fw/120", R.drawable.default_icon, 24, 24);
                }else if(msg.avatarList.size() >= 3){
                    fl_1.setVisibility(View.VISIBLE);
                    sdv_1.setVisibility(View.VISIBLE);
                    fl_2.setVisibility(View.VISIBLE);
                    sdv_2.setVisibility(View.VISIBLE);
                    fl_3.setVisibility(View.VISIBLE);
                    sdv_3.setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImageView(msg.avatarList.get(0), sdv_1, "!/fw/120", R.drawable.default_icon, 24, 24);
                    ImageLoader.loadCircleImageView(msg.avatarList.get(1), sdv_2, "!/fw/120", R.drawable.default_icon, 24, 24);
                    ImageLoader.loadCircleImageView(msg.avatarList.get(2), sdv_3, "!/fw/120", R.drawable.default_icon, 24, 24);
                }
            }else {
                showPerson = false;
                rlPerson.setVisibility(View.GONE);
            }
        }
    }.subsribe();
    /**
     * A single handler serves both click targets and dispatches on view id.
     */
    @OnClick({R.id.home_and_live_fragment_ll_search,R.id.home_and_live_fragment_rl_person})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.home_and_live_fragment_ll_search:
                CommonSearchActivity.gotoActivity(getContext(),"","",true);
                break;
            case R.id.home_and_live_fragment_rl_person:
                // Moving to page 1 runs the page-change chain, which selects tab 1 and hides the
                // avatar strip.
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView()==null){
            return;
        }
        viewPager.setCurrentItem(tab.getPosition());
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_live_layout_tv);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextSize(18);
        tab.getCustomView().findViewById(R.id.tab_live_layout_view_indicator).setVisibility(View.VISIBLE);
        // The strip appears only on tab 0 and only if the last message had avatars; INVISIBLE
        // keeps its layout space, unlike the GONE used by the subscriber.
        if(tab.getPosition() == 0 && showPerson){
            rlPerson.setVisibility(View.VISIBLE);
        }else {
            rlPerson.setVisibility(View.INVISIBLE);
        }
        pageView(tab.getPosition());
    }

    private void pageView(int position) {
        // Position 0 logs "hypermarket" and any other position "live"; for example, selecting tab
        // 1 sends title "live" with page_name "useevip".
        String title=position==0?"hypermarket":"live";
        HashMap<String, Object> pageProperty = new HashMap<>();
        pageProperty.put("page_name", "useevip");
        pageProperty.put("title", title);
        AnalysysAgent.pageView(AppContext.getApp(), "$pageview", pageProperty);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Undoes the selected styling: normal weight, size 15, and the indicator hidden but still
        // laid out.
        if (tab.getCustomView()==null){
            return;
        }
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_live_layout_tv);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv.setTextSize(15);
        tab.getCustomView().findViewById(R.id.tab_live_layout_view_indicator).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
