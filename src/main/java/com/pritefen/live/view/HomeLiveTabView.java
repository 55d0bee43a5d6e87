/*
 * Renders the live-broadcast timeline strip: setData reads the session count (num) and either
 * fills a single fixed card (num 1) or builds one tab per broadcast inside layoutTabView (num 2 or
 * 3). Each tab's width, label, colours and countdown depend on the broadcast's status and on
 * whether it is highlighted. The highlighted tab is wider and shows a matching background view
 * from BACKGROUND_TWO_VIEWS or BACKGROUND_THREE_VIEWS. Tab clicks go to the HomeLiveTabClick
 * listener and then restyle every tab. Each countdown started here is kept in liveCountDownViews
 * so cancelCountDown can destroy them all.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveTabView extends LinearLayout{
    /**
     * Compared against LiveBroadcast.status in sessionOne and setTabText. A status matching none
     * of these values hits no switch case, so that tab's views keep their inflated defaults.
     */
    public static final int PROMOTION_STATUS = 1;
    public static final int FORESHOW_STATUS = 2;
    public static final int COUNDDOWN_STATUS = 3;
    @BindView(R.id.llsContent)
    RelativeLayout llContents;
    //两个tab的view
    @BindView(R.id.tvleftTwo)
    TextView tvleftTwo;
    @BindView(R.id.tvrightTwo)
    TextView tvrightTwo;
    @BindView(R.id.rlTwo)
    RelativeLayout rlTwo;
    //三个tab的view
    @BindView(R.id.tvleftThree)
    TextView tvleftThree;
    @BindView(R.id.rvmidThree)
    TextView tvmidThree;
    @BindView(R.id.tvrightThree)
    TextView tvrightThree;
    @BindView(R.id.rlThree)
    RelativeLayout rlThree;
    @BindView(R.id.layoutTabView)
    LinearLayout layoutTabView;
    @BindView(R.id.rlbg)
    RelativeLayout rlbg;
    @BindView(R.id.onelayout)
    RelativeLayout onelayout;
    @BindView(R.id.tvoneHot)
    TextView tvoneHot;
    @BindView(R.id.tvoneTime)
    HomeLiveCountDownView tvoneTime;
    private View oneView;
    private View oneViewLayout;
    private HomeLiveTabClick mHomeLiveTabClick;
    /**
     * Holds each tab's inner rllayout in build order, so position i here corresponds to
     * liveBroadcast.get(i); resetBackground depends on that pairing.
     */
    private List<View> tabLayouts = new ArrayList<>();
    /**
     * Every countdown view that setData was called on is added here, so cancelCountDown can stop
     * them all.
     */
    private List<HomeLiveCountDownView> liveCountDownViews = new ArrayList<>();
    private RespLiveTimeline.DataBean homeLiveDataBean;
    /**
     * Same list object as homeLiveDataBean.liveBroadcastList; resetBackground writes the
     * isHighlight flags back into these entries, so the data model records the current selection.
     */
    private List<RespLiveTimeline.LiveBroadcast> liveBroadcast;

    /**
     * Matched against DataBean.num to choose the single-card layout or the two- or three-tab
     * layout.
     */
    public static final int SESSION_ONE = 1;
    public static final int SESSION_TWO = 2;
    public static final int SESSION_THREE = 3;
    /**
     * Indexed by tab position: setCheckedBackground shows only the entry at the selected index.
     */
    private final TextView[] BACKGROUND_TWO_VIEWS = new TextView[2];
    private final TextView[] BACKGROUND_THREE_VIEWS = new TextView[3];
    //三个差异
    private int three_differ =35;
    //two更改后的宽度差异
    private int two_diffre=3;


    /**
     * tabComplete only fires if a listener is set when setData runs, so set it before passing
     * data.
     */
    public void setHomeLiveTabClick(HomeLiveTabClick homeLiveTabClick) {
        mHomeLiveTabClick = homeLiveTabClick;
    }

    public interface HomeLiveTabClick {
        void tabClick(View view, int index);

        void tabComplete();
    }

    /**
     * mContext must be assigned before initView, which uses it to get the inflater.
     */
    public HomeLiveTabView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeLiveTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Filled by calculateWidth on each setData; newTab and resetBackground read them.
     */
    private int tab_check_width = 0;    //check的宽度
    private int tab_uncheck_width = 0;  //没有check的宽度
    private int ONE_VIEW = 111;
    private boolean isTest = false;

    /**
     * inflate(resource, this) attaches the layout to this view. The background arrays can be
     * filled only after ButterKnife.bind, because the bound fields are null before it.
     */
    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.item_live_prmotion_layout, this);
        ButterKnife.bind(this,contentView);
        BACKGROUND_TWO_VIEWS[0] = tvleftTwo;
        BACKGROUND_TWO_VIEWS[1] = tvrightTwo;
        BACKGROUND_THREE_VIEWS[0] = tvleftThree;
        BACKGROUND_THREE_VIEWS[1] = tvmidThree;
        BACKGROUND_THREE_VIEWS[2] = tvrightThree;
    }


    /**
     * A null argument returns at once and leaves the current display untouched.
     */
    public void setData(RespLiveTimeline.DataBean liveTimeline) {
        if (liveTimeline == null){
            return;
        }
        homeLiveDataBean = liveTimeline;
        liveBroadcast = null;
        // Old tabs are dropped before rebuilding, because resetBackground walks every entry in
        // tabLayouts.
        tabLayouts.clear();
        layoutTabView.removeAllViews();
        // Must run before the tabs are built, because newTab sizes each tab from these widths.
        calculateWidth();
        if(currentNum != 0) {
            if (currentNum != homeLiveDataBean.num) {

            }
        }
        // Records the session count of the data now shown.
        currentNum = homeLiveDataBean.num;
        // For a num other than 1, 2 or 3, the old tabs have already been removed but no visibility
        // is changed.
        switch (homeLiveDataBean.num) {
            case SESSION_ONE:
                sessionOne();
                break;
            case SESSION_TWO:  //两场的场次
                rlbg.setVisibility(VISIBLE);
                onelayout.setVisibility(GONE);
                rlTwo.setVisibility(VISIBLE);
                rlThree.setVisibility(GONE);
                layoutTabView.setVisibility(VISIBLE);
                sessionOther();
                break;
            case SESSION_THREE:
                rlbg.setVisibility(VISIBLE);
                onelayout.setVisibility(GONE);
                layoutTabView.setVisibility(VISIBLE);
                rlTwo.setVisibility(GONE);
                rlThree.setVisibility(VISIBLE);
                sessionOther();
                break;
        }
    }
    private int currentNum = 0;
    /*一场的时候处理方式*/
    private void sessionOne() {
        // Hides both tab layouts and shows the single card, which is styled from the first
        // broadcast only.
        rlbg.setVisibility(GONE);
        rlTwo.setVisibility(GONE);
        rlThree.setVisibility(GONE);
        layoutTabView.setVisibility(GONE);
        onelayout.setVisibility(VISIBLE);
        liveBroadcast = homeLiveDataBean.liveBroadcastList;
        // With a null or empty list the card stays visible but unstyled, and tabComplete is not
        // called.
        if (liveBroadcast != null && !liveBroadcast.isEmpty()) {
            RespLiveTimeline.LiveBroadcast current = homeLiveDataBean.liveBroadcastList.get(0);
            switch (current.status) {
                case FORESHOW_STATUS:
                    tvoneHot.setBackgroundResource(R.drawable.live_pre);
                    tvoneTime.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_333333));
                    //设置时间
                    tvoneTime.dealDatas(current.time);
                    tvoneTime.setVisibility(VISIBLE);
                    onelayout.setBackgroundResource(R.drawable.live_one_white);
                    break;
                case PROMOTION_STATUS:
                    // Starts the countdown and registers it, so cancelCountDown can later stop it.
                    tvoneTime.setData(current.countDown);
                    tvoneTime.setVisibility(VISIBLE);
                    liveCountDownViews.add(tvoneTime);
                    tvoneTime.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                    tvoneTime.setVisibility(View.VISIBLE);
                    tvoneHot.setText("");
                    tvoneHot.setBackgroundResource(R.drawable.live_hot);
                    onelayout.setBackgroundResource(R.drawable.live_one);
                    break;
                case COUNDDOWN_STATUS:
                    // This status hides the time view entirely and keeps only the hot marker.
                    tvoneTime.setVisibility(View.GONE);
                    tvoneHot.setText("");
                    tvoneHot.setBackgroundResource(R.drawable.live_hot);
                    onelayout.setBackgroundResource(R.drawable.live_one);
                    tvoneTime.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                    break;
            }
            oneViewLayout = onelayout;
            tabComplete();
        }
    }

    /*两场或者三场的处理方式*/
    private void sessionOther() {
        // The background views are hidden first, so after initTab only the highlighted tab's
        // background is visible.
        resetGoneBackground(homeLiveDataBean.num);
        initTab();
        tabComplete();
    }
    private int currentIndex;

    private void initTab() {
        // The list must be non-null and hold no more entries than num, because
        // setCheckedBackground indexes a background array of length num by tab position.
        liveBroadcast = homeLiveDataBean.liveBroadcastList;
        currentIndex = 0;
        int i = 0;
        for (RespLiveTimeline.LiveBroadcast liveBroadcast : liveBroadcast) {
            View view = newTab(liveBroadcast, i);
            layoutTabView.addView(view);
            // If several broadcasts are highlighted the last one wins. If none is, currentIndex
            // stays 0, as on the first call, and the first tab is selected.
            if (TextUtils.equals("1",liveBroadcast.isHighlight)){
                currentIndex=i;
            }
            i++;
        }
        resetBackground(currentIndex);
    }

    /**
     * Each tab's inner layout is sized from the highlight flag, and the click listener captures
     * this tab's index.
     */
    private View newTab(RespLiveTimeline.LiveBroadcast liveBroadcast, final int index) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(
                R.layout.view_home_live_tab_layout, null);
        final RelativeLayout layoutTab = (RelativeLayout) contentView.findViewById(R.id.rllayout);
        final TextView tvHot = (TextView) contentView.findViewById(R.id.tvHot);
        final HomeLiveCountDownView countDownView = (HomeLiveCountDownView) contentView.findViewById(R.id.tvcountdown);
        ViewGroup.LayoutParams layoutParams = layoutTab.getLayoutParams();
        // A highlighted tab gets the wider width and its background view. Any other tab gets the
        // narrower width and no background.
        if (TextUtils.equals("1",liveBroadcast.isHighlight)) {
            layoutParams.width = tab_check_width;
            setCheckedBackground(layoutTab,index,homeLiveDataBean.num);
        } else {
            layoutParams.width = tab_uncheck_width;
            layoutTab.setBackgroundResource(0);
        }
        layoutTab.setLayoutParams(layoutParams);
        // iscurrent is true only here, so each in-progress countdown is started and registered
        // exactly once, when its tab is built.
        setTabText(liveBroadcast, liveBroadcast.isHighlight, tvHot, countDownView,true);
        //点击事件
        layoutTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHomeLiveTabClick != null) {
                    // A click on the already-selected tab does nothing and does not notify the
                    // listener.
                    if (index == currentIndex){
                        return;
                    }
                    tvHot.setBackgroundResource(0);
                    // The listener is notified before the tabs are restyled. After that,
                    // resetBackground moves currentIndex to this tab.
                    mHomeLiveTabClick.tabClick(layoutTab, index);
                    resetBackground(index);
                    setCheckedBackground(layoutTab,index,homeLiveDataBean.num);

                }
            }
        });
        tabLayouts.add(layoutTab);
        return contentView;
    }

    /**
     * check is the highlight flag ("1" means selected). iscurrent controls whether an in-progress
     * countdown is started and registered.
     */
    private void setTabText(RespLiveTimeline.LiveBroadcast liveBroadcast, String check, TextView tvHot, HomeLiveCountDownView countDownView, boolean iscurrent) {
        switch (liveBroadcast.status) {
            case FORESHOW_STATUS:
                //未开始
                tvHot.setBackgroundResource(0);
                tvHot.setText("热推预告");
                tvHot.getPaint().setFakeBoldText(true);
                if (TextUtils.equals("1", check)) {
                    countDownView.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                    tvHot.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                } else {
                    countDownView.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_666666));
                    tvHot.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
                }
                countDownView.setText(liveBroadcast.time);
                countDownView.setVisibility(View.VISIBLE);
                break;
            case PROMOTION_STATUS:
                //进行中
                if (TextUtils.equals("1", check)) {//进行中被选中时
                    tvHot.setBackgroundResource(R.drawable.live_hot);
                    tvHot.setText("");
                    tvHot.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                    countDownView.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                } else {//进行中没被选中,就是正在热推
                    tvHot.setBackgroundResource(0);
                    tvHot.setText("正在热推");
                    tvHot.getPaint().setFakeBoldText(true);
                    tvHot.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
                    countDownView.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_666666));
                }
                // Restyling from resetBackground passes false, so a running countdown is not
                // started a second time or registered twice.
                if (iscurrent){
                    liveCountDownViews.add(countDownView);
                    countDownView.setData(liveBroadcast.countDown);
                }
                countDownView.setVisibility(VISIBLE);
                break;
            case COUNDDOWN_STATUS:
                tvHot.setBackgroundResource(0);
                tvHot.setText("正在热推");
                if (TextUtils.equals("1", check)) {
                    tvHot.setBackgroundResource(R.drawable.live_hot);
                    tvHot.setText("");
                    countDownView.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                    tvHot.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                } else {
                    tvHot.getPaint().setFakeBoldText(true);
                    countDownView.setTextColors(ResourcesUtil.getResourcesColor(R.color.color_666666));
                    tvHot.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
                }
                // INVISIBLE rather than GONE keeps the countdown's space, so the tab layout does
                // not shift.
                countDownView.setVisibility(View.INVISIBLE);
                break;
        }

    }

    private int widthTab = 0;

    private Context mContext;

    /**
     * Splits the display width evenly between the tabs, then widens the selected tab and narrows
     * the others. For example, with width 1080 and num 3, widthTab is 360, the checked tab is 395
     * and the unchecked tabs are 325. With num 2 the tabs are 543 and 537, which together fill all
     * 1080.
     */
    private void calculateWidth() {
        widthTab = YHDXUtils.getDisplayWidth() / homeLiveDataBean.num;
        if (homeLiveDataBean.num>2){
            tab_check_width = widthTab+three_differ;
            tab_uncheck_width = widthTab -three_differ;
        }else {
            tab_check_width = widthTab+two_diffre;
            tab_uncheck_width = widthTab -two_diffre;
        }
    }

    /**
     * Walks the tabs and liveBroadcast in parallel by position. The tab at index gets the checked
     * width and flag "1", and every other tab gets the unchecked width and "0". Each tab's labels
     * are then restyled to match.
     */
    private void resetBackground(int index) {//重置选中
        if (tabLayouts.isEmpty()){
            return;
        }
        int i = 0;
        for (View layout : tabLayouts) {
            final TextView tvHot = (TextView) layout.findViewById(R.id.tvHot);
            final HomeLiveCountDownView countDownView = (HomeLiveCountDownView) layout.findViewById(R.id.tvcountdown);
            if (index == i) {
                currentIndex = index;
                // New RelativeLayout.LayoutParams are built by copying the tab's current params,
                // and only the width is changed.
                RelativeLayout.LayoutParams layoutParamsr = new RelativeLayout.LayoutParams(tabLayouts.get(i).getLayoutParams());
                layoutParamsr.width = tab_check_width;
                tabLayouts.get(i).setLayoutParams(layoutParamsr);
                // The selection is written back into the broadcast data, so later restyling reads
                // the current highlight.
                liveBroadcast.get(i).isHighlight = "1";
                setTabText(liveBroadcast.get(i), "1", tvHot, countDownView,false);
                layout.setLayoutParams(layoutParamsr);
            } else {
                RelativeLayout.LayoutParams layoutParamsr = new RelativeLayout.LayoutParams(tabLayouts.get(i).getLayoutParams());
                layoutParamsr.width = tab_uncheck_width;
                layout.setBackgroundResource(0);
                liveBroadcast.get(i).isHighlight = "0";
                setTabText(liveBroadcast.get(i), "0", tvHot, countDownView,false);
                layout.setLayoutParams(layoutParamsr);
            }
            i++;
        }
    }
    /*设置选中的背景*/
    private void setCheckedBackground(RelativeLayout view, int index,int sessiuon) {
        // Hides every background view for this session, then shows the one at index. Sessions
        // other than two or three change nothing.
        if (sessiuon == SESSION_TWO) {
            for (int i = 0; i < BACKGROUND_TWO_VIEWS.length; i++) {
                BACKGROUND_TWO_VIEWS[i].setVisibility(GONE);
            }
            BACKGROUND_TWO_VIEWS[index].setVisibility(VISIBLE);
        } else if (sessiuon == SESSION_THREE) {
            for (int i = 0; i < BACKGROUND_THREE_VIEWS.length; i++) {
                BACKGROUND_THREE_VIEWS[i].setVisibility(GONE);
            }
            BACKGROUND_THREE_VIEWS[index].setVisibility(VISIBLE);
        }
    }

    /*设置没选中的背景*/
    private void resetGoneBackground(int session) {
        // Hides all background views for the given session, so a fresh tab build starts with none
        // showing.
        int i=0;
        if (session == SESSION_TWO) {
            for (i = 0; i < BACKGROUND_TWO_VIEWS.length; i++) {
                BACKGROUND_TWO_VIEWS[i].setVisibility(GONE);
            }
        } else if (session == SESSION_THREE) {
            for (i = 0; i < BACKGROUND_THREE_VIEWS.length; i++) {
                BACKGROUND_THREE_VIEWS[i].setVisibility(GONE);
            }
        }
    }


    /*通知tab已加载完成*/
    private void tabComplete() {
        // Tells the listener that the strip is filled. A null listener is skipped.
        if (mHomeLiveTabClick != null) {
            mHomeLiveTabClick.tabComplete();
        }
    }
    /*停止所有倒计时*/
    public void cancelCountDown(){
        // Destroys every registered countdown and empties the list, so a later setData registers
        // its countdowns from scratch.
        if (liveCountDownViews == null || liveCountDownViews.isEmpty()){
            return;
        }
        for (HomeLiveCountDownView liveCountDownView : liveCountDownViews) {
            liveCountDownView.destroy();
        }
        liveCountDownViews.clear();
    }
}
