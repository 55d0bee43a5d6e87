/*
 * Drives a vertical header that pairs a ViewPager of rights pages, one for the selection-rights
 * bean and one for the exclusive-member bean, with a block below it that shows the detail layout
 * matching the current page. Callers set the static FragmentManager before construction, mark both
 * data sources as returned, then pass the beans to setRightData. That method fills the detail
 * views, adds one fragment page per shown bean in the order given by the selection bean's
 * position, and records each page's layout code in mTreeMap. switchLayout turns that code into
 * visibility of the root layouts, both on refresh and on each page swipe.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ImmediatelyApplyPracticeSelectionMsg;
import com.pritefen.live.common.event.msg.PracticeSelectionShareMsg;
import com.pritefen.live.common.event.msg.RightsViewPagerNumMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionShareGoodStuffEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsOpenExclusiveAdapter;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsOpenedExclusiveAdapter;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsOpenedExclusiveVerticalAdapter;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsOpenedSelectionAdapter;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsPracticeSelectionShareAdapter;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsPracticeSelectionWelfareAdapter;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsViewPagerAdapter;
import com.pritefen.live.ui.rightsandinterests.view.CircleProgressBar;
import com.pritefen.live.ui.rightsandinterests.view.GoodStuffVerticalStepView;
import com.pritefen.live.ui.rightsandinterests.view.PracticeSelectionApprovalView;
import com.pritefen.live.ui.rightsandinterests.view.PracticeSelectionRewardAndInviteView;
import com.pritefen.live.ui.rightsandinterests.view.PracticeSelectionV0TipView;
import com.pritefen.live.ui.rightsandinterests.view.PracticeSelectionWithdrawView;
import com.pritefen.live.ui.rightsandinterests.view.RightsExclusiveBannerSliderView;
import com.pritefen.live.ui.rightsandinterests.view.RightsExpiredSelectionPriceView;
import com.pritefen.live.ui.rightsandinterests.view.RightsImmediatelyOpenExclusiveView;
import com.pritefen.live.ui.rightsandinterests.view.RightsSelectionBannerSliderView;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.PracticeCountDown;

import java.util.List;
import java.util.TreeMap;

/**
 * Every clickable child shares this one listener; onClick tells them apart by view id and either
 * opens an activity through ViewUtility or publishes an event message.
 */
public class HeaderViewRightsAndInterests extends LinearLayout implements View.OnClickListener{
    private static final String TAG = "HeaderViewRightsAndInte";

    /**
     * Keys are pager indices 0 and 1; values are the layout codes 0 to 6 that switchLayout
     * understands, written by the update methods and read on refresh and on page selection.
     */
    private TreeMap<Integer,Integer> mTreeMap;//ViewPager 各位置对应的布局类型
    /**
     * Set in onPageSelected and pushed back into the pager 25 ms after each setRightData call, so
     * a refresh that rebuilds pages returns to the page the user had.
     */
    private int mCurPos = 0;//ViewPage 当前的item的位置信息

    /**
     * Kept across setRightData calls: a null argument leaves the previous bean in place, so one
     * source can refresh while the other keeps its last value.
     */
    private RespSelectionRightsEntity.SelectionRightsBean mSelectionRightsData = null;//选品数据
    private RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean mExclusiveMemberData = null;//超级VIP数据

    /**
     * Both flags must be true before setRightData builds any page; they change only through
     * setExclusiveReturnState and setSelectionReturnState.
     */
    private boolean hasExclusiveData = false;//判断是否含有超级VIP权益
    private boolean hasSelectionData = false;//判断是否含有选品权益
    private int mPos = 0;
    /**
     * Cleared by the first layout pass that sees more than one mapped page, so the nudge animation
     * is scheduled at most once per instance.
     */
    private boolean isFirst = true;//判断是否首次进入切换动画

    private String mInviteVipUrl = "";
    //根布局
    private View mOpenExclusiveMemberView;//开通超级VIP布局
    private View mOpenSelectionView;//开通选品布局
    private View mOpenedExclusiveMemberView;//已开通超级VIP
    private View mOpenedSectionView;//选品已经生效
    private View mApplyPracticeSelectionView;//选品实践申请
    private View mPracticeSelectionView;//选品实践

    //选品已过期、选品实践已过期
    private View mExpiredSelectionView;
    private View mExpiredPracticeSelectionView;

    //超级VIP
    private RightsExclusiveBannerSliderView mBannerExclusive;
    private RightsImmediatelyOpenExclusiveView mImmediatelyOpenOrFeeView;
    private RecyclerView mOpenedExclusiveRecyclerView;
    private RecyclerView mOpenExclusiveRecyclerView;

    //超级VIP适配器
    private RightsOpenExclusiveAdapter mOpenExclusiveAdapter;
    private RightsOpenedExclusiveAdapter mOpenedExclusiveAdapter;
    private RightsOpenedExclusiveVerticalAdapter mOpenedExclusiveVerticalAdapter;
    private LinearLayoutManager mOpenedExclusiveLayoutManager;

    //选品
    private RightsSelectionBannerSliderView mBannerSelection;
    private CircleProgressBar mLeftCircleView,mRightCircleView;
    private TextView mSelectionAnnouncementTv;
    private View mSelectionAnnouncementLayout;
    private TextView mSelectionMemberNum;
    private TextView mSelectionTeamNum;
    private TextView mSelectionWithdrawalAmount;
    private TextView mSelectionCurInvitePersonNum,mSelectionCurScore,mSelectionTargetPersonNum,mSelectionTargetScore;
    private TextView mSelectionUpgradeExpectPersonAndScore,mSelectionUpgradeLevelNum;
    private SimpleDraweeView mSelectionConferenceImg;//视频会议照片
    private PracticeSelectionV0TipView mSelectionTipView;//选品未开通提示
    private SimpleDraweeView mSelectionTaskEntrance;//选品任务图片入口
    private PracticeSelectionApprovalView mApprovalView;//选品待审核
    private RightsExpiredSelectionPriceView mExpiredSelectionPriceView;//选品过期累计收益
    private SimpleDraweeView mExpiredSelectionWelfareView;//过期购买资质网络图片

    //规则展示，由于会上传网络图片url，此处采用图片形式
    // 并且设置图片宽等于父layout宽，高按比例缩小
    private SimpleDraweeView mExpiredSelectionRuleView;//过期申请规则网络图片
    private TextView mExpiredSelectionImmediatelyView;//过期购买vip按钮
    private TextView mExpiredSelectionPendingView;//过期购买vip待审核

    private View mImmediatelyView;//立即申请
    private View mPendingView;//待审核
    private SimpleDraweeView mWelfareView,mApplyRuleView;

    private RightsOpenedSelectionAdapter mOpenedSelectionAdapter;
    private RecyclerView mOpenedSelectionRecyclerView;

    //广告位
    private ViewPager mViewPager;
    /**
     * Static, so every instance shares it; it must be set with setFragmentManager before
     * construction because initViewPager builds the pager adapter from it, and destroy clears it
     * for all instances.
     */
    private static FragmentManager fm;
    private RightsViewPagerAdapter mViewPagerAdapter;
    private FrameLayout.LayoutParams mViewPagerLayoutParams;

    //布局类型及状态值
    private static final int BEFORE = 0;
    private static final int AFTER = 1;
    private static final int EXCLUSIVE_BEFORE=3;
    private static final int EXCLUSIVE_AFTER=4;
    /**
     * Compared with the showed field of both beans; any other value keeps that bean's page out of
     * the pager.
     */
    private static final int SHOW = 1;
    /**
     * Compared with overdueStatus of the bought exclusive data; any other value takes the expired
     * branch.
     */
    private static final int NOT_EXPIRED=0;
    /**
     * Serves both as pager index 0 and as the plain value zero, for example in the animation
     * deltas and the page count test.
     */
    private static final int FIRST =0;
    private static final int SECOND=0;

    //选品实践
    private RecyclerView mPracticeSelectionRightsRecyclerView;//选品实践权益
    private RecyclerView mPracticeSelectionShareRecyclerView;//选品实践时分享
    private RightsPracticeSelectionWelfareAdapter mRightsPracticeSelectionWelfareAdapter;//选品实践权益适配器
    private RightsPracticeSelectionShareAdapter mRightsPracticeSelectionShareAdapter;//选品实践分享适配器
    private PracticeCountDown mCountDownView;//选品实践倒计时
    private PracticeSelectionRewardAndInviteView mRewardInviteNumView;
    private SimpleDraweeView mPracticeSelectionWelfareView;//选品实践福利
    private GoodStuffVerticalStepView mPracticeSelectionTaskView;//任务卡片--新手任务
    private TextView mShareGoodStuffTitleView;//分享标题
    private TextView mPracticeSelectionDownLoadTipView;//立即下载小悠选品到手机进行分享内容分发
    private PracticeSelectionWithdrawView mPracticeSelectionWithdrawView;//选品实践提现
    private SimpleDraweeView mPracticeSelectionMaterialEntry;//资料库入口
    private TextView mExpiredPracticeSelectionImmediatelyView;//过期购买vip按钮
    private TextView mExpiredPracticeSelectionPendingView;//过期购买vip待审核

    private SimpleDraweeView mExpiredPracticeSelectionWelfareView;//过期购买资质网络图片
    private SimpleDraweeView mExpiredPracticeSelectionRuleView;//过期申请规则网络图片

    /**
     * salerStatus values chosen in updateSelectionRightUI; SELECTION_BEFORE and SELECTION_AFTER
     * also serve as layout codes 0 and 2, and SELECTION_BETWEEN matches code 1.
     */
    private static final int SELECTION_BEFORE=0;//选品未开通
    private static final int SELECTION_BETWEEN=1;//选品实践
    private static final int SELECTION_AFTER=2;//选品已开通

    /**
     * Layout codes for the expired opened selection page and the expired practice page.
     */
    private static final int SELECTION_EXPIRED=5;
    private static final int SELECTION_BETWEEN_EXPIRED=6;

    public HeaderViewRightsAndInterests(Context context) {
        this(context, null);
    }

    public HeaderViewRightsAndInterests(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Inflates the header, caches every view it later fills, wires the shared click listener,
     * hides both banners and only then builds the lists and the pager.
     */
    public HeaderViewRightsAndInterests(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // With a non-null root the inflater attaches the children to this view and returns the
        // root, so convertView is this layout itself.
        View convertView= LayoutInflater.from(getContext()).inflate(R.layout.hender_view_rights_and_interests,this);
        //广告Viewpager
        mViewPager= (ViewPager) convertView.findViewById(R.id.rights_viewPager);
        //根布局
        mOpenExclusiveMemberView=convertView.findViewById(R.id.header_open_exclusive_member);//超级VIP开通
        mOpenSelectionView=convertView.findViewById(R.id.header_open_selection);//选品开通
        mOpenedExclusiveMemberView=convertView.findViewById(R.id.header_opened_exclusive_member);//超级VIP已开通
        mOpenedSectionView=convertView.findViewById(R.id.header_opened_selection_rights);//选品仍在生效根布局
        mApplyPracticeSelectionView=convertView.findViewById(R.id.header_apply_practice_selection_rights);//选品实施申请
        mPracticeSelectionView=convertView.findViewById(R.id.header_practice_selection_rights);//选品实践根布局
        mExpiredSelectionView=convertView.findViewById(R.id.header_opened_expired_selection_rights);
        mExpiredPracticeSelectionView = convertView.findViewById(R.id.header_expired_practice_selection_rights);//选品实践过期
    //超级VIP
        mBannerExclusive = convertView.findViewById(R.id.rights_exclusive_banner);//超级VIP邀请
        mOpenedExclusiveRecyclerView = convertView.findViewById(R.id.rights_opened_exclusive_recyclerView);//超级VIP展示
        mOpenExclusiveRecyclerView= (RecyclerView) convertView.findViewById(R.id.rights_open_exclusive_recyclerView);//超级VIP权益展示
        mImmediatelyOpenOrFeeView= (RightsImmediatelyOpenExclusiveView) convertView.findViewById(R.id.rights_opened_exclusive_immediatelyView);//超级VIP开通按钮
        // The open or renew button routes to onClick, which opens the purchase screen.
        mImmediatelyOpenOrFeeView.setOnClickListener(this);

    //选品
        mBannerSelection = convertView.findViewById(R.id.rights_selection_banner);//选品头图
        mLeftCircleView=convertView.findViewById(R.id.open_selection_inviteCircleProgressBar);//左边进度
        mRightCircleView= convertView.findViewById(R.id.open_selection_incomeCircleProgressBar);//右边进度

        //选品公告
        mSelectionAnnouncementTv= convertView.findViewById(R.id.selection_announcementTv);
        mSelectionAnnouncementLayout=convertView.findViewById(R.id.rights_selection_announcementLayout);

        mSelectionMemberNum= convertView.findViewById(R.id.selection_memberNumTv);//选品邀请人数
        mSelectionTeamNum=convertView.findViewById(R.id.selection_teamNumTv);//选品邀请团队
        mSelectionWithdrawalAmount= convertView.findViewById(R.id.selection_withdrawalCash);//选品累计收益
        mSelectionCurInvitePersonNum= convertView.findViewById(R.id.selection_curInvitePersonNum);//选品升级当前邀请人数 以及分数
        mSelectionCurScore=convertView.findViewById(R.id.selection_curScore);
        mSelectionTargetPersonNum=convertView.findViewById(R.id.selection_targetPersonNum);
        mSelectionTargetScore=convertView.findViewById(R.id.selection_targetScore);
        mSelectionUpgradeExpectPersonAndScore= convertView.findViewById(R.id.selection_upgradeExpectPersonAndScore);//选品升级预期邀请人数或分数
        mSelectionUpgradeLevelNum=convertView.findViewById(R.id.selection_upgradeLevelNumTv);//选品升级等级
        mSelectionConferenceImg= convertView.findViewById(R.id.selection_conferenceImg);
        mSelectionTipView= convertView.findViewById(R.id.rights_selection_tipView);
        mSelectionTaskEntrance = convertView.findViewById(R.id.rights_selection_task_entrance);
        mApprovalView=convertView.findViewById(R.id.practice_selection_approvalView);
        mExpiredSelectionPriceView=convertView.findViewById(R.id.rights_expired_selectionPriceView);
        mExpiredSelectionWelfareView=convertView.findViewById(R.id.expired_selection_welfareDesView);
        mExpiredSelectionRuleView=convertView.findViewById(R.id.expired_selection_applyRuleView);
        mExpiredSelectionImmediatelyView=convertView.findViewById(R.id.expired_selection_applyImmediatelyView);
        mExpiredSelectionPendingView=convertView.findViewById(R.id.expired_selection_PendingView);

        mImmediatelyView=convertView.findViewById(R.id.apply_practice_selection_applyImmediatelyView);
        mPendingView=convertView.findViewById(R.id.apply_practice_selection_PendingView);
        mWelfareView=convertView.findViewById(R.id.apply_practice_selection_welfareDesView);
        mApplyRuleView=convertView.findViewById(R.id.apply_practice_selection_applyRuleView);

        //选品实践
        mPracticeSelectionRightsRecyclerView = convertView.findViewById(R.id.rights_practice_selection_recyclerView);
        mPracticeSelectionShareRecyclerView = convertView.findViewById(R.id.rights_practice_selection_shareRecyclerView);
        mCountDownView = convertView.findViewById(R.id.rights_practice_selection_countDown);
        mRewardInviteNumView = convertView.findViewById(R.id.rights_practice_selection_rewardAndInviteView);
        mPracticeSelectionWelfareView =convertView.findViewById(R.id.rights_practice_selection_welfare);
        mPracticeSelectionTaskView=convertView.findViewById(R.id.rights_practice_selectionTaskView);
        mShareGoodStuffTitleView = convertView.findViewById(R.id.rights_practice_selection_shareListTitle);
        mPracticeSelectionDownLoadTipView= convertView.findViewById(R.id.rights_practice_selection_downLoadTip);
        mPracticeSelectionWithdrawView = convertView.findViewById(R.id.rights_practice_selection_withdraw);
        mPracticeSelectionMaterialEntry = convertView.findViewById(R.id.rights_practice_selection_materialImg);
        mExpiredPracticeSelectionImmediatelyView=convertView.findViewById(R.id.expired_practice_selection_applyImmediatelyView);
        mExpiredPracticeSelectionPendingView=convertView.findViewById(R.id.expired_practice_selection_PendingView);
        mExpiredPracticeSelectionWelfareView=convertView.findViewById(R.id.expired_practice_selection_welfareDesView);
        mExpiredPracticeSelectionRuleView=convertView.findViewById(R.id.expired_practice_selection_applyRuleView);

        // These containers are looked up only to attach the shared listener; nothing else keeps a
        // reference to them.
        convertView.findViewById(R.id.selection_memberNumLayout).setOnClickListener(this);
        convertView.findViewById(R.id.selection_teamNumLayout).setOnClickListener(this);
        convertView.findViewById(R.id.selection_go_withdraw).setOnClickListener(this);
        convertView.findViewById(R.id.selection_view_detail).setOnClickListener(this);
        convertView.findViewById(R.id.open_selection_rights_cashWithdrawalBalance).setOnClickListener(this);
        convertView.findViewById(R.id.selection_withdrawalCash).setOnClickListener(this);
        convertView.findViewById(R.id.selection_conferenceImg).setOnClickListener(this);
        // Same view as mApprovalView, registered through its id.
        convertView.findViewById(R.id.practice_selection_approvalView).setOnClickListener(this);
        convertView.findViewById(R.id.rights_practice_selection_one_click_forwardingTv).setOnClickListener(this);
        mSelectionTaskEntrance.setOnClickListener(this);
        mImmediatelyView.setOnClickListener(this);
        mRewardInviteNumView.setOnClickListener(this);
        mExpiredPracticeSelectionImmediatelyView.setOnClickListener(this);
        mPracticeSelectionMaterialEntry.setOnClickListener(this);

        convertView.findViewById(R.id.expired_selection_applyImmediatelyView).setOnClickListener(this);
        convertView.findViewById(R.id.rights_expired_selectionPriceView).setOnClickListener(this);
        convertView.findViewById(R.id.expired_selection_withdrawalTitle).setOnClickListener(this);
        convertView.findViewById(R.id.expired_selection_go_withdraw).setOnClickListener(this);
        convertView.findViewById(R.id.expired_selection_view_detail).setOnClickListener(this);

        mOpenedSelectionRecyclerView= convertView.findViewById(R.id.rights_opened_selection_recyclerView);
        mRecommendTv =  convertView.findViewById(R.id.header_recommended_to_youTv);
        // Both banners start hidden and become visible only when a non-empty invite list arrives.
        resetView();
        // Created before initViewPager so the map exists before the layout listener first reads
        // it.
        mTreeMap=new TreeMap<>();
        initViewPager();

    }
    private TextView mRecommendTv;
    /**
     * Gives every RecyclerView its adapter and layout manager, then sets up the pager, its page
     * listener and a one-shot layout listener; run once from the constructor.
     */
    private void initViewPager(){
        //选品
        mOpenedSelectionAdapter = new RightsOpenedSelectionAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOpenedSelectionRecyclerView.setLayoutManager(linearLayoutManager);
        mOpenedSelectionRecyclerView.setAdapter(mOpenedSelectionAdapter);

        //超级VIP
        mOpenedExclusiveAdapter = new RightsOpenedExclusiveAdapter(getContext());
        mOpenedExclusiveVerticalAdapter = new RightsOpenedExclusiveVerticalAdapter(getContext());
        mOpenedExclusiveLayoutManager = new LinearLayoutManager(getContext());
        // Kept in a field because updateExclusiveRightsUI later flips its orientation and swaps
        // adapters by SVIP type.
        mOpenedExclusiveRecyclerView.setLayoutManager(mOpenedExclusiveLayoutManager);
        mOpenedExclusiveRecyclerView.setAdapter(mOpenedExclusiveAdapter);
        //开通超级VIP
        mOpenExclusiveAdapter= new RightsOpenExclusiveAdapter(getContext());
        // A separate vertical manager; this list never changes orientation.
        mOpenExclusiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOpenExclusiveRecyclerView.setAdapter(mOpenExclusiveAdapter);
        //选品实践权益
        mRightsPracticeSelectionWelfareAdapter = new RightsPracticeSelectionWelfareAdapter(getContext());
        LinearLayoutManager practiceLayoutManager = new LinearLayoutManager(getContext());
        practiceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPracticeSelectionRightsRecyclerView.setLayoutManager(practiceLayoutManager);
        mPracticeSelectionRightsRecyclerView.setAdapter(mRightsPracticeSelectionWelfareAdapter);
        //选品实践时分享
        mRightsPracticeSelectionShareAdapter = new RightsPracticeSelectionShareAdapter(getContext());
        LinearLayoutManager practiceShareLayoutManager = new LinearLayoutManager(getContext());
        practiceShareLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPracticeSelectionShareRecyclerView.setLayoutManager(practiceShareLayoutManager);
        mPracticeSelectionShareRecyclerView.setAdapter(mRightsPracticeSelectionShareAdapter);
        // Tapping a shared item opens the product detail for that item's merchandiseId.
        mRightsPracticeSelectionShareAdapter.setOnItemClickListener(new RightsPracticeSelectionShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, RespPracticeSelectionShareGoodStuffEntity.ClassificationContentBean mClassificationContentBean) {
                ViewUtility.skipToProductDetailActivity(getContext(),mClassificationContentBean.merchandiseId);
            }
        });
        //广告位
        mViewPagerAdapter = new RightsViewPagerAdapter(fm);
        mViewPager.setAdapter(mViewPagerAdapter);

        mViewPager.setOffscreenPageLimit(0);
        // 8 dp gap between neighbouring pages, converted with YHDXUtils.dip2px.
        mViewPager.setPageMargin(YHDXUtils.dip2px(8));

        // The cast requires the pager's parent to be a FrameLayout; this same params object is
        // changed later by updateViewPagerMargin.
        mViewPagerLayoutParams = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored first because the margin update and the lower-layout switch both read
                // mCurPos; the published message carries the new index to its subscribers.
                mCurPos = position;
                updateViewPagerMargin();
                updateViewPagerBelowUI(position);
                RightsViewPagerNumMsg rightsViewPagerNumMsg = new RightsViewPagerNumMsg(mCurPos);
                rightsViewPagerNumMsg.publish();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Registered once and never removed; once isFirst is false each callback only tests the
        // flag.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass; the guard makes the work happen once, after the map
                // holds at least two pages, and only schedules the nudge when page 0 is showing.
                // isFirst is cleared even when another page is current, so there is no second
                // attempt.
                if (isFirst && mTreeMap != null && mTreeMap.size() > 1) {
                    if (mViewPager != null&&(mViewPager.getCurrentItem()==FIRST))
                        mViewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 300 ms after the layout pass that triggered it.
                                viewPagerAnimation();
                            }
                        }, 300);
                    isFirst = false;
                }
            }
        });
    }

    //动态修改ViewPager Margin
    public void updateViewPagerMargin(){
        if(mViewPagerAdapter==null)return;
        // Margins depend on page count and position: one page gets 25 dp on both sides; with more,
        // the first gets 12 dp left and 53 dp right, the last 53 dp left and 12 dp right, and
        // middle pages 53 dp on both. For two pages with mCurPos 1, the page is last and gets 53
        // dp left, 12 dp right. With zero pages no branch runs and the old margins are reapplied.
        int count=mViewPagerAdapter.getCount();
        if(count==1){
            mViewPagerLayoutParams.setMargins(YHDXUtils.dip2px(25),0,YHDXUtils.dip2px(25),0);
        }else if(count>FIRST){
            if(mCurPos==FIRST){//第一个
                mViewPagerLayoutParams.setMargins(YHDXUtils.dip2px(12),0,YHDXUtils.dip2px(53),0);
            }else if((mViewPagerAdapter.getCount()-1)==mCurPos){//最后一个
                mViewPagerLayoutParams.setMargins(YHDXUtils.dip2px(53),0,YHDXUtils.dip2px(12),0);
            }else{
                mViewPagerLayoutParams.setMargins(YHDXUtils.dip2px(53),0,YHDXUtils.dip2px(53),0);
            }
        }
        mViewPager.setLayoutParams(mViewPagerLayoutParams);
    }

    //动画
    private void viewPagerAnimation() {
        // Slides the pager from 0 to -50 px horizontally over 600 ms; without fillAfter it returns
        // to its place when the animation ends.
        TranslateAnimation mAnimation = new TranslateAnimation(FIRST, -50, FIRST, FIRST);
        mAnimation.setDuration(600);
        mViewPager.startAnimation(mAnimation);
    }

    /**
     * Picks the lower layout for the selected page from mTreeMap. With selection at index 0, page
     * 0 uses key 0 and any other page uses key 1 only when the exclusive bean is shown; with
     * selection elsewhere the exclusive bean must be shown, and page 0 maps to key 0, other pages
     * to key 1.
     */
    private void updateViewPagerBelowUI(int position){//更新ViewPager下方布局
        final RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean mExclusiveMemberRights = getExclusiveMemberData();
        final RespSelectionRightsEntity.SelectionRightsBean mSelectionRightsBean = getSelectionRightsData();

        // Without a selection bean nothing switches, even when the exclusive page is selected.
        if(mSelectionRightsBean==null){
            return;
        }
        // A hidden selection bean also leaves the layout unchanged; position 0 means selection
        // owns page 0.
        if(mSelectionRightsBean.showed==SHOW){
            if(mSelectionRightsBean.position==FIRST){
                if(mTreeMap==null){
                    return ;
                }
                // Page 0 is the selection page in this branch.
                if(mCurPos==FIRST){
                    if(mTreeMap.get(FIRST)!=null){
                        switchLayout(mTreeMap.get(FIRST));
                    }
                }else{
                    if(mExclusiveMemberRights!=null&&mExclusiveMemberRights.showed==SHOW) {
                        if(mTreeMap.get(1)!=null){
                            switchLayout(mTreeMap.get(1));
                        }
                    }
                }
            }else{
                // Selection sits second here, so nothing switches unless the exclusive page is
                // shown too.
                if(mExclusiveMemberRights==null||mExclusiveMemberRights.showed!=SHOW)return;
                if(mTreeMap==null){
                    return ;
                }
                // Exclusive owns page 0 in this branch and selection page 1.
                if(mCurPos==FIRST){
                    if(mTreeMap.get(FIRST)!=null){
                        switchLayout(mTreeMap.get(FIRST));
                    }
                }else{
                    if(mTreeMap.get(1)!=null){
                        switchLayout(mTreeMap.get(1));
                    }
                }
            }
        }
    }

    /**
     * Must run before any instance is constructed, because the constructor reads fm.
     */
    public static void setFragmentManager(FragmentManager fragmentManager){
        fm = fragmentManager;
    }

    /**
     * Sets the existing adapter on the pager again; the adapter object itself is not rebuilt.
     */
    public void initViewPagerAdapter(){
        mViewPager.setAdapter(mViewPagerAdapter);
    }
    public void initData(){

    }

    /**
     * Resumes both banner sliders; onStop pauses them, so the host calls these from its own
     * lifecycle.
     */
    public void onResume(){
        if(mBannerSelection !=null){
            mBannerSelection.onResume();
        }
        if(mBannerExclusive!=null){
            mBannerExclusive.onResume();
        }
    }

    /**
     * Pauses both sliders, the counterpart of onResume.
     */
    public void onStop(){
        if(mBannerExclusive!=null){
            mBannerExclusive.onPause();
        }
        if(mBannerSelection !=null){
            mBannerSelection.onPause();
        }
    }

    private void resetView(){
        mBannerSelection.setVisibility(GONE);
        mBannerExclusive.setVisibility(GONE);
    }


    /**
     * Function:超级VIP权益
     */
    private void updateExclusiveRightsUI(){
        // Adds the exclusive page and fills its views, doing nothing unless the bean is present
        // and shown. A bought value other than 0 or 1 adds no page and no map entry.
        final RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean mExclusiveMemberRights = getExclusiveMemberData();
        final RespSelectionRightsEntity.SelectionRightsBean mSelectionRights = getSelectionRightsData();

        if(mExclusiveMemberRights!=null){
            if(mExclusiveMemberRights.showed==SHOW){
                if(mExclusiveMemberRights.bought==AFTER){
                    addPage(EXCLUSIVE_AFTER,mExclusiveMemberRights);//已经开通超级VIP
                    // Only the selection position is checked here, not whether the selection bean
                    // is shown; the key rule mirrors updateExclusiveInfo.
                    if(mSelectionRights!=null&&mSelectionRights.position==FIRST){
                        mTreeMap.put(1,EXCLUSIVE_AFTER);
                    }else{
                        mTreeMap.put(FIRST,EXCLUSIVE_AFTER);
                    }
                    final RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After mExclusiveRightsAfter = mExclusiveMemberRights.after;
                    // The page and map entry are registered before this check, so a missing after
                    // block still yields a page, only with its detail views left unfilled.
                    if(mExclusiveRightsAfter==null){
                        return;
                    }

                    // The banner is never hidden here, so after an empty list it keeps the
                    // visibility it had before.
                    if(mExclusiveRightsAfter.inviteList!=null&&mExclusiveRightsAfter.inviteList.size()>0){
                        mBannerExclusive.setVisibility(VISIBLE);
                        mBannerExclusive.setData(mExclusiveRightsAfter.inviteList);
                    }
                    // Horizontal list only for an unexpired svipType 1; any other type or an
                    // expired status takes the vertical adapter. In the horizontal branch an empty
                    // list leaves adapter and manager as they were.
                    if(mExclusiveRightsAfter.svipType==1&&mExclusiveRightsAfter.overdueStatus==NOT_EXPIRED){
                        if(mExclusiveRightsAfter.privilegeList!=null&&mExclusiveRightsAfter.privilegeList.size()>0){
                            mOpenedExclusiveLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            mOpenedExclusiveRecyclerView.setLayoutManager(mOpenedExclusiveLayoutManager);
                            mOpenedExclusiveRecyclerView.setAdapter(mOpenedExclusiveAdapter);
                            mOpenedExclusiveAdapter.setData(mExclusiveRightsAfter.privilegeList);
                        }
                    }else{
                        // Orientation changes on the same manager the horizontal branch uses, so
                        // both branches share one manager instance.
                        mOpenedExclusiveLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mOpenedExclusiveRecyclerView.setAdapter(mOpenedExclusiveVerticalAdapter);
                        if(mExclusiveRightsAfter.privilegeList!=null&&mExclusiveRightsAfter.privilegeList.size()>0){
                            mOpenedExclusiveVerticalAdapter.setData(mExclusiveRightsAfter.privilegeList);
                        }
                    }
                    //未过期按SVIP类型显示（类型为0时按1处理），过期类型传0；价格为空时默认199
                    if(mExclusiveMemberData.after.overdueStatus == NOT_EXPIRED){
                        // For example, svipType 2 with price "299" not expired passes (2, "299"),
                        // and the same data expired passes (0, "299").
                        mImmediatelyOpenOrFeeView.setOpenExclusiveText(mExclusiveRightsAfter.svipType!=0?mExclusiveRightsAfter.svipType:1,!TextUtils.isEmpty(mExclusiveRightsAfter.price) ? mExclusiveRightsAfter.price: "199");
                    }else{
                        mImmediatelyOpenOrFeeView.setOpenExclusiveText(0,!TextUtils.isEmpty(mExclusiveRightsAfter.price) ? mExclusiveRightsAfter.price: "199");
                    }

                }else if(mExclusiveMemberRights.bought==BEFORE){
                    // Code 3 page, keyed by the same rule as the bought case.
                    addPage(EXCLUSIVE_BEFORE,mExclusiveMemberRights);//未开通超级VIP
                    if(mSelectionRights!=null&&mSelectionRights.position==FIRST){
                        mTreeMap.put(1,EXCLUSIVE_BEFORE);
                    }else{
                        mTreeMap.put(FIRST,EXCLUSIVE_BEFORE);
                    }
                    // Same early return as the bought case: the page is added even when the before
                    // block is missing.
                    final RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.Before mExclusiveRightsBefore = mExclusiveMemberRights.before;
                    if(mExclusiveRightsBefore==null){
                        return;
                    }
                    if(mExclusiveRightsBefore.privilegeList!=null&&mExclusiveRightsBefore.privilegeList.size()>0){
                        mOpenExclusiveAdapter.setData(mExclusiveRightsBefore.privilegeList);
                    }
                }
            }
        }
    }

    /**
     * Function:选品权益
     * Description: 按salerStatus分为未开通、选品实践、已开通三种
     */
    private void updateSelectionRightUI(){
        // A missing bean adds nothing; a salerStatus outside 0 to 2 also adds no page and no map
        // entry.
        final RespSelectionRightsEntity.SelectionRightsBean mSelectionRightsBean = getSelectionRightsData();
        if(mSelectionRightsBean==null){
            return;
        }
            // Each show method below adds exactly one page and one map entry.
            switch (mSelectionRightsBean.salerStatus){
                case SELECTION_BEFORE://未开通选品
                    showSelectionBeforeUI(mSelectionRightsBean);
                    break;
                case SELECTION_BETWEEN://选品实践中
                    showPracticeSelectionUI(mSelectionRightsBean);
                    break;
                case SELECTION_AFTER://选品已开通
                    showSelectionAfterUI(mSelectionRightsBean);
                    break;
            }
    }

    //选品实践
    private void showPracticeSelectionUI(RespSelectionRightsEntity.SelectionRightsBean mSelectionRightsBean) {
        // expireDate is in epoch seconds; without a between block the practice page counts as
        // expired. Zero seconds left still counts as active; for
        // example, expireDate 1000 at 999.7 s gives 1000 - 999 = 1, so the practice page is kept.
        long overTime = mSelectionRightsBean.between == null ? -1 : mSelectionRightsBean.between.expireDate - System.currentTimeMillis()/1000;//过期时间
        //未过期才是选品实践中
        if(overTime>=0){
            // Running practice uses code 1, shown by switchLayout's AFTER case; the key is 0 when
            // position is 0, otherwise 1.
            addPage(1,mSelectionRightsBean);
            if(mSelectionRightsBean.position==0){
                mTreeMap.put(0,1);
            } else{
                mTreeMap.put(1,1);
            }
        }else{
            // Expired practice uses code 6 with the same key rule.
            addPage(6,mSelectionRightsBean);
            if(mSelectionRightsBean.position==0){
                mTreeMap.put(0,6);
            } else{
                mTreeMap.put(1,6);
            }
        }

            // Views of both the running and the expired practice layouts are filled whichever code
            // was chosen, so a later layout switch needs no reload.
            if(mSelectionRightsBean.between!=null){
                if(!TextUtils.isEmpty(mSelectionRightsBean.between.welfareDescription)){
                    loadImage(mPracticeSelectionWelfareView,mSelectionRightsBean.between.welfareDescription);
                }
                //选品实践权益
                if(mSelectionRightsBean.between.privilegeList!=null&&mSelectionRightsBean.between.privilegeList.size()>0){
                    mRightsPracticeSelectionWelfareAdapter.setData(mSelectionRightsBean.between.privilegeList);
                }
                // A missing task stops here: the download tip, countdown, material image, task
                // card, reward or withdraw block and the expired layout's buttons and images keep
                // their earlier state.
                if(mSelectionRightsBean.between.task==null){
                    return;
                }
                // An empty or null tip hides the download hint; otherwise it is shown with that
                // text.
                if(TextUtils.isEmpty(mSelectionRightsBean.between.task.sendTips)){
                    mPracticeSelectionDownLoadTipView.setVisibility(GONE);//小悠选品推广任务下载提示
                }else{
                    mPracticeSelectionDownLoadTipView.setVisibility(VISIBLE);//小悠选品推广任务下载提示
                    mPracticeSelectionDownLoadTipView.setText(mSelectionRightsBean.between.task.sendTips);
                }
                // Seconds left are task.countdown minus the current epoch second; for example
                // countdown 5000 at 4200.6 s gives 5000 - 4200 = 800. A passed deadline gives a
                // negative value, passed on unchanged.
                long countdpw = mSelectionRightsBean.between.task.countdown - System.currentTimeMillis()/1000;
                mCountDownView.setData(countdpw);
                // Loaded through ImageLoader with fixed size arguments rather than loadImage, so
                // this entry is not resized to the screen width.
                ImageLoader.loadRoundImageView(mSelectionRightsBean.between.banner, mPracticeSelectionMaterialEntry, YHDXUtils.dip2px(2), "!/fw/700", R.drawable.default_banner_home, 326, 106);
                //任务卡片
                setTaskView(mSelectionRightsBean);
                // withdrawStatus 0 shows the reward and invite counts, 1 shows the withdraw view
                // with the amount; other values leave both views as they were.
                if(mSelectionRightsBean.between.withdrawStatus==0){
                    mRewardInviteNumView.setVisibility(VISIBLE);
                    mPracticeSelectionWithdrawView.setVisibility(GONE);
                    // Reward amount and invite count come from the task, the withdraw amount from
                    // the between block.
                    mRewardInviteNumView.setRewardAndInviteText(mSelectionRightsBean.between.task.rewardAmount,mSelectionRightsBean.between.task.inviteCount);
                }else if(mSelectionRightsBean.between.withdrawStatus==1){
                    mRewardInviteNumView.setVisibility(GONE);
                    mPracticeSelectionWithdrawView.setVisibility(VISIBLE);
                    mPracticeSelectionWithdrawView.setData(mSelectionRightsBean.between.task.rewardAmount,mSelectionRightsBean.between.task.inviteCount,mSelectionRightsBean.between.withdrawAmount);
                }
                // status 0 offers the apply button in the expired practice layout; any other
                // status shows the pending label.
                if(mSelectionRightsBean.between.status==0){
                    mExpiredPracticeSelectionImmediatelyView.setVisibility(VISIBLE);
                    mExpiredPracticeSelectionPendingView.setVisibility(GONE);
                }else{
                    mExpiredPracticeSelectionImmediatelyView.setVisibility(GONE);
                    mExpiredPracticeSelectionPendingView.setVisibility(VISIBLE);
                }
                if(!TextUtils.isEmpty(mSelectionRightsBean.between.welfareDescription)){
                    loadImage(mExpiredPracticeSelectionWelfareView,mSelectionRightsBean.between.welfareDescription);
                }
                if(!TextUtils.isEmpty(mSelectionRightsBean.between.applyRule)){
                    loadImage(mExpiredPracticeSelectionRuleView,mSelectionRightsBean.between.applyRule);
                }
            }
    }

    /**
     * Counts items whose taskStatus is 2 wherever they sit in the list; for statuses [2, 1, 2] the
     * indicator is set to 2. The step view then gets the full item list, colors and icons through
     * its chained setters.
     */
    private void setTaskView(RespSelectionRightsEntity.SelectionRightsBean mSelectionRightsBean) {
        if(mSelectionRightsBean.between.task==null){
            return;
        }
        List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList> itemList = mSelectionRightsBean.between.task.itemList;
        int completedPos=0;//完成的那个步骤的指数
        for(int index = 0;index<itemList.size();index++){

            if(itemList.get(index).taskStatus==2){
                completedPos++;
            }

        }
        // The completed count is set before the step beans, both taken from the same task.
        mPracticeSelectionTaskView.setStepsViewIndicatorCompletingPosition(completedPos)//设置完成到了那个步骤，此值需根据后台返回接口设定
                .reverseDraw(false)//是否倒叙绘制默认由上往下 （可选）
                .setTextSize(14)//显示的文字的大小sp （可选）
                .setStepBeans(mSelectionRightsBean.between.task.itemList)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getContext(), R.color.color_FFDD3E))// StepsView已经完成的线的颜色 （可选）
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getContext(), R.color.color_F2F2F2))// StepsView未完成的线的颜色（可选）
                .setStepViewComplectedTextColor(ContextCompat.getColor(getContext(), R.color.color_FFDD3E))// StepsView已完成的文字颜色（可选）
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(getContext(), R.color.color_F2F2F2))// StepsView未完成的文字颜色（可选）
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getContext(), R.drawable.complete_icon))// StepsView 已完成的图标（可选）
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getContext(), R.drawable.waiting_icon))// StepsView默认的图标（可选）
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getContext(), R.drawable.processing_icon));// StepsView正在进行的图标（可选）
    }

    /**
     * 选品未开通显示页面
     */
    private void showSelectionBeforeUI(final RespSelectionRightsEntity.SelectionRightsBean mSelectionRightsBean) {

        // Code 0 page, which switchLayout shows as the practice application layout.
        addPage(SELECTION_BEFORE,mSelectionRightsBean);
        if(mSelectionRightsBean.position==FIRST){
            mTreeMap.put(FIRST,SELECTION_BEFORE);
        } else{
            mTreeMap.put(1,SELECTION_BEFORE);
        }

        // Page and map key are recorded before this check, so a missing before block still yields
        // a page.
        final RespSelectionRightsEntity.SelectionRightsBean.Before mSelectionBefore = mSelectionRightsBean.before;
        if(mSelectionBefore==null){
            return;
        }
        // status 0 shows the apply button, anything else the pending label.
        if(mSelectionBefore.status==0){
            mImmediatelyView.setVisibility(VISIBLE);
            mPendingView.setVisibility(GONE);
        }else{
            mImmediatelyView.setVisibility(GONE);
            mPendingView.setVisibility(VISIBLE);
        }
        // Empty URLs skip loading, so the view keeps any image it already had.
        if(!TextUtils.isEmpty(mSelectionBefore.welfareDescription)){
            loadImage(mWelfareView,mSelectionBefore.welfareDescription);
        }
        if(!TextUtils.isEmpty(mSelectionBefore.applyRule)){
            loadImage(mApplyRuleView,mSelectionBefore.applyRule);
        }
    }

    /**
     * Function:选品生效中的状态
     */
    private void showSelectionAfterUI(final RespSelectionRightsEntity.SelectionRightsBean selectionRightsBean){
        // Without an after block layout 5 (expired) is used. expireDate is in epoch seconds. A
        // result of zero or more keeps layout 2 (opened);
        // a negative result uses layout 5 (expired).
        long overTime = selectionRightsBean.after == null ? -1 : selectionRightsBean.after.expireDate - System.currentTimeMillis()/1000;//过期时间
        //未过期才是选品生效中
        if(overTime>=0){
            // Code 2 for an opened selection still in force; the key rule matches the other
            // selection pages.
            addPage(2,selectionRightsBean);
            if(selectionRightsBean.position==0){
                mTreeMap.put(0,2);
            } else{
                mTreeMap.put(1,2);
            }
        }else{
            // Code 5, the expired opened selection layout.
            addPage(5,selectionRightsBean);
            if(selectionRightsBean.position==0){
                mTreeMap.put(0,5);
            } else{
                mTreeMap.put(1,5);
            }
        }


        // The opened and expired layouts are both filled from this after block, whichever code was
        // chosen.
        final RespSelectionRightsEntity.SelectionRightsBean.After mSelectionAfter=selectionRightsBean.after;
        if(mSelectionAfter==null){
            return;
        }
        // status 0 offers the apply button in the expired layout, otherwise the pending label.
        if(mSelectionAfter.status==0){
            mExpiredSelectionImmediatelyView.setVisibility(VISIBLE);
            mExpiredSelectionPendingView.setVisibility(GONE);
        }else{
            mExpiredSelectionImmediatelyView.setVisibility(GONE);
            mExpiredSelectionPendingView.setVisibility(VISIBLE);
        }
        //banner
        if(mSelectionAfter.inviteList!=null&&mSelectionAfter.inviteList.size()>0){
            // The banner is only shown here, never hidden.
            mBannerSelection.setVisibility(VISIBLE);
            mBannerSelection.setData(mSelectionAfter.inviteList);
        }
        if(mSelectionAfter.privilegeList!=null&&mSelectionAfter.privilegeList.size()>0){
            mOpenedSelectionAdapter.setData(mSelectionAfter.privilegeList);
        }
        // Tip text and pending-review count are passed on without checks; how empty or zero values
        // look is up to those views.
        mSelectionTipView.setTipView(mSelectionAfter.remindText);
        mApprovalView.fillPendingNumTv(mSelectionAfter.unexaminedCount);

        // Counts are shown as plain numbers through string concatenation.
        mSelectionMemberNum.setText(mSelectionAfter.fansNum+"");
        mSelectionTeamNum.setText(mSelectionAfter.teamNum+"");
        // The resource string is a format pattern filled with withdrawAmount.
        String withdrawText = String.format(getContext().getResources().getString(R.string.classification_price), mSelectionAfter.withdrawAmount);
        mSelectionWithdrawalAmount.setText(withdrawText);

        // The expired layout shows the same withdrawAmount through its price view.
        mExpiredSelectionPriceView.setPriceText(mSelectionAfter.withdrawAmount);
        if(!TextUtils.isEmpty(mSelectionAfter.welfareDescription)){
            loadImage(mExpiredSelectionWelfareView,mSelectionAfter.welfareDescription);
        }
        if(!TextUtils.isEmpty(mSelectionAfter.applyRule)){
            // The rule image uses ImageLoader with fixed size arguments and a 12 dp corner, unlike
            // the welfare image above, which loadImage sizes to the screen width.
            ImageLoader.loadRoundImageView( mSelectionAfter.applyRule, mExpiredSelectionRuleView, YHDXUtils.dip2px(12), "!/fw/700", R.drawable.default_banner_home, 351, 122);
        }

        // An empty or null announcement hides the whole announcement row.
        if(TextUtils.isEmpty(mSelectionAfter.announcement)){
            mSelectionAnnouncementLayout.setVisibility(GONE);
        }else{
            mSelectionAnnouncementLayout.setVisibility(VISIBLE);
            mSelectionAnnouncementTv.setText(mSelectionAfter.announcement);
        }


        // The conference image takes the after block's banner with a 2 dp corner.
        ImageLoader.loadRoundImageView(mSelectionAfter.banner, mSelectionConferenceImg, YHDXUtils.dip2px(2), "!/fw/700", R.drawable.default_banner_home, 326, 106);
        // Without upgrade data the counts, level and progress rings keep their earlier values.
        if(mSelectionAfter.salerUpgrade==null){
            return;
        }

        // Person counts get the 人 suffix and scores the 分 suffix.
        mSelectionCurInvitePersonNum.setText(mSelectionAfter.salerUpgrade.currentFansNum+"人");
        mSelectionCurScore.setText(mSelectionAfter.salerUpgrade.currentScore+"分");
        mSelectionTargetPersonNum.setText(mSelectionAfter.salerUpgrade.targetFansNum+"人");
        mSelectionTargetScore.setText(mSelectionAfter.salerUpgrade.targetScore+"分");
        // Both expected values are turned into strings before filling the format pattern.
        String upgradeExpectText = String.format(getContext().getResources().getString(R.string.selection_upgrade_person_score), mSelectionAfter.salerUpgrade.expectFansNum+ "", mSelectionAfter.salerUpgrade.expectScore+"");
        mSelectionUpgradeExpectPersonAndScore.setText(upgradeExpectText);
        String rankTitle = mSelectionAfter.salerUpgrade.rankTitle;
        // An empty or null rank title shows "X"; otherwise the second character is shown, so "V3"
        // gives "3".
        mSelectionUpgradeLevelNum.setText(TextUtils.isEmpty(rankTitle)?"X":rankTitle.substring(1,2));
        // Each rate comes from BigDecimalUtils with the current and target values.
        int inviteRate = BigDecimalUtils.toTwoDecimalPlaces(mSelectionAfter.salerUpgrade.currentFansNum, mSelectionAfter.salerUpgrade.targetFansNum);
        int incomeRate = BigDecimalUtils.toTwoDecimalPlaces(mSelectionAfter.salerUpgrade.currentScore, mSelectionAfter.salerUpgrade.targetScore);

        //进度不小于0
        mLeftCircleView.setProgress(inviteRate<=0?0:inviteRate);
        // For example, a rate of -3 becomes 0 and 45 stays 45.
        mRightCircleView.setProgress(incomeRate<=0?0:incomeRate);
    }

    /**
     * The update methods only add pages and put keys; this is the one place where the adapter and
     * the map are both emptied.
     */
    public void clear(){
        mViewPagerAdapter.clear();
        mTreeMap.clear();
        mPos = 0;
    }

    /**
     * Puts the layout code under "type" and the bean under "selection" as a Serializable, then
     * hands the new fragment to the adapter.
     */
    private void addPage(int viewType,RespSelectionRightsEntity.SelectionRightsBean mSelectionRightsBean){
        Bundle arguments = new Bundle();
        arguments.putInt("type", viewType);
        arguments.putSerializable("selection",mSelectionRightsBean);
        RightsViewPagerItemFragment fragment = RightsViewPagerItemFragment.newInstance(arguments);
        mViewPagerAdapter.setSingleData(fragment);
    }

    /**
     * Same as the selection overload, with the bean stored under "exclusive".
     */
    private void addPage(int viewType,RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean mExclusiveRights){
        Bundle arguments = new Bundle();
        arguments.putInt("type", viewType);
        arguments.putSerializable("exclusive",mExclusiveRights);
        RightsViewPagerItemFragment fragment = RightsViewPagerItemFragment.newInstance(arguments);
        mViewPagerAdapter.setSingleData(fragment);
    }

    public RespSelectionRightsEntity.SelectionRightsBean getSelectionRightsData() {
        return mSelectionRightsData;
    }

    public RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean getExclusiveMemberData() {
        return mExclusiveMemberData;
    }

    /**
     * Merges the two beans, which may arrive separately, and rebuilds only when both return flags
     * are set. A hidden or missing selection bean leaves just the exclusive page; otherwise
     * selection goes first when its position is 0, else exclusive first. The 25 ms restore of
     * mCurPos runs even when the flags block the rebuild.
     */
    public void setRightData(RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean mExclusiveMember, RespSelectionRightsEntity.SelectionRightsBean mSelectionRightsBean){
        //EventBus更新数据进来，由于返回时机不同，需等两份数据都返回后再刷新
        if(mExclusiveMember!=null){
            mExclusiveMemberData=mExclusiveMember;
        }
        if(mSelectionRightsBean!=null){
            mSelectionRightsData=mSelectionRightsBean;
        }

        if(hasExclusiveData&&hasSelectionData){
            //首先判断是否为NULL，再根据参数中的POSITION确定先后顺序
            if(mSelectionRightsData==null||mSelectionRightsData.showed!=SHOW){//不展示选品
                if(mExclusiveMemberData!=null){
                    if(mExclusiveMemberData.showed==SHOW){//展示超级VIP
                        updateExclusiveInfo();
                    }
                }
            }else{//展示选品，按顺序更新
                // Selection first: its page goes to key 0, then the exclusive page to key 1.
                if(mSelectionRightsData.position==FIRST){
                    updateSelectionInfo(mSelectionRightsData.salerStatus,mSelectionRightsData.position);
                    if(mExclusiveMemberData!=null){
                        if(mExclusiveMemberData.showed==SHOW){//展示超级VIP
                            updateExclusiveInfo();
                        }
                    }
                }else{
                    // Selection not at index 0: the exclusive page goes to key 0 first, then
                    // selection to key 1.
                    if(mExclusiveMemberData!=null){
                        if(mExclusiveMemberData.showed==SHOW){//展示超级VIP
                            updateExclusiveInfo();
                        }
                    }
                    if(mSelectionRightsData.position!=FIRST){
                        updateSelectionInfo(mSelectionRightsData.salerStatus,mSelectionRightsData.position);
                    }
                }
            }

            // Runs after both updates so that, on page 0, the layout for key 0 replaces whichever
            // layout the last update switched to.
            if(mSelectionRightsData!=null&&mSelectionRightsData.showed==SHOW){//展示选品
                if(mCurPos==FIRST){
                    if(mTreeMap.get(FIRST)!=null){
                        switchLayout(mTreeMap.get(FIRST));
                    }
                }
            }

        }
        // Posted on the pager's queue 25 ms after the pages above were added.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the call when the pager already shows mCurPos.
                if(mCurPos!=mViewPager.getCurrentItem()){
                    mViewPager.setCurrentItem(mCurPos);
                }
            }
        },25);
    }

    /**
     * Set by the caller once the selection response has returned; setRightData waits for both
     * flags.
     */
    public void setSelectionReturnState(boolean state){
        hasSelectionData=state;
    }
    /**
     * Counterpart for the exclusive response.
     */
    public void setExclusiveReturnState(boolean state){
        hasExclusiveData=state;
    }


    /**
     * Function:更新选品信息并切换到对应布局
     */
    private void updateSelectionInfo(int salerStatus,int position){
        // Fills the selection views and adds its page, then shows the layout stored for the
        // selection's key: 0 when position is 0, else 1. salerStatus is read from the bean inside
        // updateSelectionRightUI, not from this argument.
        updateSelectionRightUI();//选品信息
        if(mTreeMap==null){
            return;
        }
        if(position==FIRST){
            if(mTreeMap.get(FIRST)!=null){
                switchLayout(mTreeMap.get(FIRST));
            }
        }else{
            if(mTreeMap.get(1)!=null){
                switchLayout(mTreeMap.get(1));
            }
        }
    }

    //更新超级VIP信息并切换到对应布局
    private void updateExclusiveInfo(){
        // The exclusive key is the opposite slot: 1 when the selection bean sits at index 0,
        // otherwise 0, matching updateExclusiveRightsUI.
        updateExclusiveRightsUI();//超级VIP信息
        if(mTreeMap==null){
            return;
        }
        if(mSelectionRightsData!=null&&mSelectionRightsData.position==FIRST){
            if(mTreeMap.get(1)!=null){
                switchLayout(mTreeMap.get(1));
            }
        }else{
            if(mTreeMap.get(FIRST)!=null){
                switchLayout(mTreeMap.get(FIRST));
            }
        }
    }


    /**
     * Shows one of the root layouts for the given code and hides all the others;
     * mOpenSelectionView is hidden in every case. Codes outside 0 to 6 change nothing.
     */
    private void switchLayout(int layoutType){
        switch (layoutType){
            // Code 0 (selection not opened) shows the practice application layout.
            case BEFORE:
                mOpenExclusiveMemberView.setVisibility(GONE);
                mOpenSelectionView.setVisibility(GONE);
                mOpenedExclusiveMemberView.setVisibility(GONE);
                mOpenedSectionView.setVisibility(GONE);
                mApplyPracticeSelectionView.setVisibility(VISIBLE);
                mPracticeSelectionView.setVisibility(GONE);
                mExpiredSelectionView.setVisibility(GONE);
                mExpiredPracticeSelectionView.setVisibility(GONE);
                break;
            // Code 1 (practice running) shows the practice layout.
            case AFTER:
                mOpenExclusiveMemberView.setVisibility(GONE);
                mOpenSelectionView.setVisibility(GONE);
                mOpenedExclusiveMemberView.setVisibility(GONE);
                mOpenedSectionView.setVisibility(GONE);
                mApplyPracticeSelectionView.setVisibility(GONE);
                mPracticeSelectionView.setVisibility(VISIBLE);
                mExpiredSelectionView.setVisibility(GONE);
                mExpiredPracticeSelectionView.setVisibility(GONE);
                break;
            // Code 2 shows the opened selection layout.
            case SELECTION_AFTER:
                mOpenExclusiveMemberView.setVisibility(GONE);
                mOpenSelectionView.setVisibility(GONE);
                mOpenedExclusiveMemberView.setVisibility(GONE);
                mOpenedSectionView.setVisibility(VISIBLE);
                mApplyPracticeSelectionView.setVisibility(GONE);
                mPracticeSelectionView.setVisibility(GONE);
                mExpiredSelectionView.setVisibility(GONE);
                mExpiredPracticeSelectionView.setVisibility(GONE);
                break;
            // Code 3 shows the open-exclusive layout; code 4 below shows the opened-exclusive
            // layout.
            case EXCLUSIVE_BEFORE:
                mOpenExclusiveMemberView.setVisibility(VISIBLE);
                mOpenSelectionView.setVisibility(GONE);
                mOpenedExclusiveMemberView.setVisibility(GONE);
                mOpenedSectionView.setVisibility(GONE);
                mApplyPracticeSelectionView.setVisibility(GONE);
                mPracticeSelectionView.setVisibility(GONE);
                mExpiredSelectionView.setVisibility(GONE);
                mExpiredPracticeSelectionView.setVisibility(GONE);
                break;
            case EXCLUSIVE_AFTER:
                mOpenExclusiveMemberView.setVisibility(GONE);
                mOpenSelectionView.setVisibility(GONE);
                mOpenedExclusiveMemberView.setVisibility(VISIBLE);
                mOpenedSectionView.setVisibility(GONE);
                mApplyPracticeSelectionView.setVisibility(GONE);
                mPracticeSelectionView.setVisibility(GONE);
                mExpiredSelectionView.setVisibility(GONE);
                mExpiredPracticeSelectionView.setVisibility(GONE);
                break;
            // Codes 5 and 6 show the expired selection and expired practice layouts.
            case SELECTION_EXPIRED:
                mOpenExclusiveMemberView.setVisibility(GONE);
                mOpenSelectionView.setVisibility(GONE);
                mOpenedExclusiveMemberView.setVisibility(GONE);
                mOpenedSectionView.setVisibility(GONE);
                mApplyPracticeSelectionView.setVisibility(GONE);
                mPracticeSelectionView.setVisibility(GONE);
                mExpiredSelectionView.setVisibility(VISIBLE);
                mExpiredPracticeSelectionView.setVisibility(GONE);
                break;
            case SELECTION_BETWEEN_EXPIRED:
                mOpenExclusiveMemberView.setVisibility(GONE);
                mOpenSelectionView.setVisibility(GONE);
                mOpenedExclusiveMemberView.setVisibility(GONE);
                mOpenedSectionView.setVisibility(GONE);
                mApplyPracticeSelectionView.setVisibility(GONE);
                mPracticeSelectionView.setVisibility(GONE);
                mExpiredSelectionView.setVisibility(GONE);
                mExpiredPracticeSelectionView.setVisibility(VISIBLE);
                break;

        }
    }


    //显示相关推荐布局
    public void showRecommendedView(boolean isNeedForceStatistics){
        // true shows the recommendation title, false hides it.
        if(isNeedForceStatistics){
            mRecommendTv.setVisibility(View.VISIBLE);
        }else{
            mRecommendTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Several ids fall through to a shared target, so the two expired apply buttons publish
        // the same apply message and all amount views open the wallet.
        switch (v.getId()){
                //优选立刻申请
            case R.id.apply_practice_selection_applyImmediatelyView:
                //立刻申请
                ImmediatelyApplyPracticeSelectionMsg immediatelyApplyPracticeSelectionMsg = new ImmediatelyApplyPracticeSelectionMsg(true);
                immediatelyApplyPracticeSelectionMsg.publish();
                break;
            //选品到期立刻申请
            case R.id.expired_selection_applyImmediatelyView:
            case R.id.expired_practice_selection_applyImmediatelyView:
                //立刻申请
                ImmediatelyApplyPracticeSelectionMsg expiredImmediatelyApplyPracticeSelectionMsg = new ImmediatelyApplyPracticeSelectionMsg(true);
                expiredImmediatelyApplyPracticeSelectionMsg.publish();
                break;
            // Falls through to selection_go_withdraw, so both open the withdraw screen.
            case R.id.expired_selection_go_withdraw:
                //跳转选品提现
            case R.id.selection_go_withdraw:
                //选品去提现
                ViewUtility.skipToWithDrawActivity(getContext());
                break;
            // Every amount-related view here opens the wallet.
            case R.id.expired_selection_view_detail:
            case R.id.expired_selection_withdrawalTitle:
            case R.id.selection_view_detail://选品累计金额
            case R.id.open_selection_rights_cashWithdrawalBalance:
            case R.id.rights_expired_selectionPriceView://过期累计选品金额
            case R.id.selection_withdrawalCash:
                //金额明细
                ViewUtility.skipToWallet(getContext());
                break;

            case R.id.selection_memberNumLayout:
                ViewUtility.skipToMyVipManagerActivity(getContext());
                break;
            case R.id.selection_teamNumLayout:
                ViewUtility.skipToMyTeamManagerActivity(getContext());
                break;
            // The red dot is cleared on every tap, even when no screen opens afterwards.
            case R.id.practice_selection_approvalView:
                //点击后隐藏红点，选品审核配置
                mApprovalView.setDotVisible(false);
                // Opens the practice screen only for a shown, opened (salerStatus 2) selection
                // with an after block; the argument passed depends on whether unexaminedCount is
                // 0.
                if(mSelectionRightsData==null||mSelectionRightsData.showed!=SHOW||mSelectionRightsData.salerStatus!=SELECTION_AFTER||mSelectionRightsData.after==null){
                    break;
                }else{
                    if(mSelectionRightsData.after.unexaminedCount==0){
                        ViewUtility.skipToPracticeSelectionActivity(getContext(),"11");
                    }else{
                        ViewUtility.skipToPracticeSelectionActivity(getContext(),"");
                    }
                }
                break;
                //超级VIP
            case R.id.rights_opened_exclusive_immediatelyView:
                //转到开通超级VIP界面
                ViewUtility.skipToSupreVIPBuyActivity(getContext(),1);
                break;
                //选品实践图
            case R.id.selection_conferenceImg:
                ViewUtility.skipToSelectionMaterial(getContext());
                break;
            case R.id.rights_selection_task_entrance://选品任务
                ViewUtility.skipToSelectionTask(getContext());
                break;
            case R.id.rights_practice_selection_rewardAndInviteView://选品实践人数
                ViewUtility.skipToPracticeSelectionPersonalInfo(getContext());
                break;
            case R.id.rights_practice_selection_one_click_forwardingTv://一键转发
                // Sharing is left to whoever subscribes to this message.
                PracticeSelectionShareMsg practiceSelectionShareMsg = new PracticeSelectionShareMsg(true);
                practiceSelectionShareMsg.publish();
                break;
            case R.id.rights_practice_selection_materialImg:
                //选品实践图
                ViewUtility.skipToSelectionMaterial(getContext());
                break;
            default:break;
        }

    }

    /**
     * Makes the entry visible and loads the banner with a 6 dp corner.
     */
    public void setSelectionTaskEntrance(String banner){
        mSelectionTaskEntrance.setVisibility(VISIBLE);
        ImageLoader.loadRoundImageView(banner, mSelectionTaskEntrance,YHDXUtils.dip2px(6), "!/fw/700", R.drawable.default_banner_home, 326, 106);
    }

    public void setSelectionTaskGone(){
        if(mSelectionTaskEntrance!=null){
            mSelectionTaskEntrance.setVisibility(GONE);
        }
    }

    /**
     * Loads a URL through Fresco and, once the final image is known, resizes the view to screen
     * width minus 24 dp at the image's aspect ratio. If m_widthPixels is 1080 and dip2px(24)
     * returns 72, a 750 by 300 px image gets width 1008 and height (int)(1008 / 750 * 300) = 403.
     * The view's params must be LinearLayout params.
     */
    public void loadImage(final SimpleDraweeView simpleDraweeView,String imageUrl){
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // Without size info the view keeps its current params.
                if (imageInfo == null) {
                    return;
                }
                //imageInfo返回的是图片信息，按屏幕宽度重新组织大小
                int imageHeight = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                int designWidth = 0;

                    designWidth = YHDXUtils.m_widthPixels- YHDXUtils.dip2px(24);

                // Float division keeps the ratio before the height is truncated to int.
                float ratio =designWidth * 1.0f / imageWidth ;
                int designHeight = (int) (ratio * imageHeight);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                layoutParams.width = designWidth;
                layoutParams.height = designHeight;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace and leaves the view's params
                // unchanged.
                throwable.printStackTrace();
            }
        };

        // The URL goes through ImageLoaderConfig.backgroundRuleStyle before parsing.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(imageUrl));
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(uri).build();
        simpleDraweeView.setController(controller);
    }

    /**
     * null leaves the list and title untouched; an empty list hides the title but is still passed
     * to the adapter.
     */
    public void setShareGoodStuffData(List<RespPracticeSelectionShareGoodStuffEntity.ClassificationContentBean> contentData){
        if(contentData==null){
            return;
        }else{
            if(contentData.size()>0){
                mShareGoodStuffTitleView.setVisibility(VISIBLE);
            }else{
                mShareGoodStuffTitleView.setVisibility(GONE);
            }
        }
        mRightsPracticeSelectionShareAdapter.setData(contentData);
    }

    /**
     * Stops the practice countdown and clears the shared static FragmentManager, which affects
     * every instance; setFragmentManager must run again before a new instance is built.
     */
    public void destroy() {
        if (mCountDownView!=null){
            mCountDownView.destory();
        }
        if(fm!=null){
            fm  = null;
        }


    }
}
