/*
 * Drives the personal-center screen: it binds its views with ButterKnife, builds a presenter, and
 * asks it for the user's page data on create, resume, unhide, pull-to-refresh and several EventHub
 * events. Each of those paths goes through load, which calls the presenter. The presenter answers
 * through the completeXxx callbacks. completeUserInfo stores the result in mMyPageEntity and lays
 * out the partner, VIP or other sections, the profit tabs and the service grid. Click handlers
 * later read mMyPageEntity, growUpEntity and partnerIndex to open pages, so they rely on a page
 * load having completed first. Static helpers append the login token to page URLs.
 */
package com.pritefen.live.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AvatarMsg;
import com.pritefen.live.common.event.msg.GrowUpDialogMsg;
import com.pritefen.live.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.event.msg.PushMsg;
import com.pritefen.live.common.event.msg.UpdateFansFollowMsg;
import com.pritefen.live.common.event.msg.VIPStatusMsg;
import com.pritefen.live.common.event.msg.ZxsWXInfoHasMsg;
import com.pritefen.live.common.event.msg.ZxsWXInfoShowMsg;
import com.pritefen.live.common.event.msg.ZxsWXInfoWriteMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.recyclerview.FullyGridLayoutManager;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.MessageCountEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.MyServiceItemEntity;
import com.pritefen.live.protocol.entity.ReqConfigEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.RespConfigEntity;
import com.pritefen.live.protocol.entity.resp.RespGrowUpEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.ui.address.AddressManagerActivity;
import com.pritefen.live.ui.authentication.IntroduceWebViewActivity;
import com.pritefen.live.ui.authentication.LiveManagerActivity;
import com.pritefen.live.ui.dialog.BBPosterDialog;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.discount.DiscountManagerActivity;
import com.pritefen.live.ui.grow.GrowUpManagerActivity;
import com.pritefen.live.ui.inviteselector.InviteSelectorWebActivity;
import com.pritefen.live.ui.live.view.RoundRelativeLayout;
import com.pritefen.live.ui.material.youshi.MaterialYsActivity;
import com.pritefen.live.ui.message.MessageCenterActivity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.mypage.adapter.MyDiscountCouponAdapter;
import com.pritefen.live.ui.mypage.adapter.MyFragmentServiceAdapter;
import com.pritefen.live.ui.mypage.dialog.GrowUpDialogFragment;
import com.pritefen.live.ui.order.OrderManagerActivity;
import com.pritefen.live.ui.partner.PartnerProductManager;
import com.pritefen.live.ui.rights.InviteSelectorActivity;
import com.pritefen.live.ui.setting.SettingActivity;
import com.pritefen.live.ui.wallet.WalletManagerActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements MyPageContract.View, so the presenter pushes results back through completeUserInfo,
 * completeZXSWXInfo, completeManagerInfo and completeGrowUpInfo, and drives the loading dialog
 * through showLoadingView and hideLoadingView.
 */
public class MyInfoFragment extends BaseFragment implements MyPageContract.View {

    /**
     * 消息中小红点
     */
    @BindView(R.id.common_head_right_dot)
    ImageView commonHeadRightDot;
    /**
     * loading
     */
    @BindView(R.id.my_LoadingView)
    LoadingView mLoadingView;

    /**
     * 下拉刷新
     */
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    /**
     * Vip布局数据
     */
    @BindView(R.id.llzxs)
    LinearLayout llVIPView;
    /**
     * 店主邀请码
     */
    @BindView(R.id.ll_B0_invite_code)
    LinearLayout llB0InviteCodeView;

    /**
     * 邀请码
     */
    @BindView(R.id.tv_partner_code)
    TextView tvPartnerCode;
    @BindView(R.id.tv_partner_copy)
    TextView tvPartnerCopy;

    @BindView(R.id.iv_zxs_wx)
    ImageView ivZxsWx;

    @BindView(R.id.my_zxsTipstv)
    TextView myZxsTipstv;
    @BindView(R.id.my_zxsNametv)
    TextView myZxsNametv;
    @BindView(R.id.my_allOrderTv)
    TextView myAllOrderTv;
    @BindView(R.id.my_setting_layout)
    RelativeLayout mySettingLayout;
    @BindView(R.id.my_unPay)
    TextView myUnPay;
    @BindView(R.id.my_unSend)
    TextView myUnSend;
    @BindView(R.id.my_unReceive)
    TextView myUnReceive;
    @BindView(R.id.my_unEvaluation)
    TextView myUnEvaluation;
    @BindView(R.id.my_refund)
    TextView myRefund;
    @BindView(R.id.my_userName_tv)
    TextView myUserNameTv;
    @BindView(R.id.my_header_view)
    SimpleDraweeView myHeaderView;
    @BindView(R.id.ivzxs)
    SimpleDraweeView ivzxs;
    @BindView(R.id.my_userIDTv)
    TextView myUserIDTv;
    @BindView(R.id.my_all_services)
    TextView myAllServices;
    @BindView(R.id.my_message_layout)
    RelativeLayout myMessageLayout;
    @BindView(R.id.tv_go_to_invite)
    TextView tvGoToInvite;
    @BindView(R.id.iv_invite_partner)
    SimpleDraweeView ivInvitePartner;
    @BindView(R.id.my_messageInner)
    ImageView myMessageInner;
    /**
     * tvUnReceiveRed, tvUnSendRed, tvUnpayRed and tvRefundRed are count badges filled by isShowDot
     * from the matching order counts in completeUserInfo.
     */
    @BindView(R.id.tv_unReceive_red)
    TextView tvUnReceiveRed;
    @BindView(R.id.tv_unSend_red)
    TextView tvUnSendRed;
    @BindView(R.id.tv_unpay_red)
    TextView tvUnpayRed;
    /**
     * Text variant of the evaluation badge, used when the entity carries a valid evaluationTag;
     * tvUnEvaluationReds is the numeric variant, and at most one of the two is visible.
     */
    @BindView(R.id.tv_unEvaluation_red)
    TextView tvUnEvaluationRed;
    @BindView(R.id.tv_refund_red)
    TextView tvRefundRed;
    /**
     * Shown only when toBeUpgradeCount is above zero, with that count formatted into
     * mypage_member_wait.
     */
    @BindView(R.id.tv_vip_wait)
    TextView tvVipWait;
    @BindView(R.id.tv_unEvaluation_reds)
    TextView tvUnEvaluationReds;
    /**
     * 客户服务
     */
    @BindView(R.id.my_custom_service_layout)
    LinearLayout myCustomServiceLayout;
    @BindView(R.id.ll_fans_item)
    LinearLayout llFansItem;
    @BindView(R.id.ll_video_item)
    LinearLayout llVideoItem;
    @BindView(R.id.ll_follow_item)
    LinearLayout llFollowItem;
    @BindView(R.id.rl_my_discounts)
    RelativeLayout rlMyDiscounts;
    @BindView(R.id.lldata)
    LinearLayout lldata;

    @BindView(R.id.tv_partner_title)
    TextView tvPartnerTitle;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_coupons_num)
    TextView tvCouponsNum;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_mm)
    TextView tv_mm;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.lltotal)
    LinearLayout lltotal;
    @BindView(R.id.my_transform_to_shopkeeper)
    TextView tvTransform;

    @BindView(R.id.ll_my_account)
    LinearLayout llMyAccount;
    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.my_grow_up_num)
    TextView tvGrowUpNum;
    @BindView(R.id.ll_grow_up)
    LinearLayout llGrowUpView;
    /**
     * Shown for every partner, and for a VIP only when upgradedSaler is 1; its visibility goes
     * together with the 205 dp top-area height.
     */
    @BindView(R.id.iv_invite_partner_rl)
    RoundRelativeLayout roundRelativeLayout;
    @BindView(R.id.ll_shopkeeper_info)
    LinearLayout llShopkeperInfo;
    /**
     * 我的服务列表
     */
    @BindView(R.id.my_service_rl)
    RecyclerView rlMyService;
    /**
     * 合伙人商品
     */
    @BindView(R.id.my_partner_product_layout)
    LinearLayout myPartnerProductLayout;
    /**
     * Its height is set to 205 dp or 180 dp in updateDiffIdentity, and its background depends on
     * the partner grade.
     */
    @BindView(R.id.rl_top_personal)
    RelativeLayout rlTopPersonal;
    @BindView(R.id.rl_partner_info)
    RelativeLayout rlPartnerInfo;
    @BindView(R.id.my_top_layout)
    RelativeLayout myTopLayout;
    @BindView(R.id.my_top_layout_iv_setting)
    ImageView myTopLayoutIvSetting;
    /**
     * Shown for a partner whose card info has cue "1"; hidden again once a ZxsWXInfoHasMsg carries
     * a code or an id.
     */
    @BindView(R.id.my_top_layout_iv_setting_right_dot)
    ImageView myTopLayoutIvSettingRightDot;
    //分享名片
    @BindView(R.id.my_custom_share_layout)
    RelativeLayout my_custom_share_layout;
    /**
     * Used instead of llShopkeperInfo for a partner whose gradeType is 0.
     */
    @BindView(R.id.ll_B0_invite_code_tv)
    TextView tvB0InviteCode;
    @BindView(R.id.ll_B0_invite_code_copy)
    TextView tvB0InviteCodeCopy;
    /**
     * VIP订单数
     */
    @BindView(R.id.ll_total_vip_order)
    LinearLayout llTotalVipOrder;
    @BindView(R.id.tv_total_vip_order)
    TextView tvTotalVipOrder;
    @BindView(R.id.ll_follow_fan)
    LinearLayout llFollowFan;


    /**
     * Every service tile that can appear, keyed by the int keys below; updateServiceLayout filters
     * these into myServices on each page load.
     */
    private SparseArray<MyServiceItemEntity> serviceMap;
    /**
     * The list handed to serviceAdapter; it is cleared and refilled in place rather than replaced.
     */
    private List<MyServiceItemEntity> myServices;
    /**
     * Null until the first non-null completeUserInfo; most click handlers and service tiles read
     * URLs and codes from it.
     */
    private MyPageEntity mMyPageEntity;
    /**
     * Created in initView; it can also be replaced through setPresenter. Subscribers that call it
     * check for null because they can fire before initView.
     */
    private MyPageContract.Presenter mMyPagePresenter;

    private Context mContext;
    private MyDiscountCouponAdapter mDiscountAdapter;

    private MyFragmentServiceAdapter serviceAdapter;

    /**
     * Set on every completeGrowUpInfo call, even to null. It is read by the grow-up clicks and by
     * the shopkeeper-upgrade dialog.
     */
    private RespGrowUpEntity.GrowUpEntity growUpEntity;

    /**
     * 是否读过未读消息
     */
    private boolean mIsRead;

    /**
     * The keys fix the order of the tiles, because updateServiceLayout checks them in this order.
     * No item is put under invoiceKey in initServiceView, so that slot is always skipped.
     */
    private int addressKey = 0;
    private int afterSaleKey = 1;
    private int invoiceKey = 2;
    private int aboutUsKey = 3;
    private int businessSchool = 4;
    private int liveKey = 5;
    private int supplerPartnerKey = 6;
    private int materialKey = 7;
    /**
     * Held so onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;

    /**
     * The service tiles are built as field initializers, so their labels are read when the
     * fragment object is created. Their click handlers run later, against whatever state the
     * fragment has at that time.
     */
    MyServiceItemEntity addressItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_address), null,
            R.drawable.my_service_receive_address, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AddressManagerActivity.gotoActivity(getActivity());
        }
    });//地址
    //售后
    MyServiceItemEntity afterSaleItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_aftersale_service), null,
            R.drawable.my_customer_service, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getConfig();
        }
    });
    //关于我们
    MyServiceItemEntity aboutUsItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_about_us), null,
            R.drawable.icon_about_new, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AboutUsActivity.gotoActivity(getActivity());
        }
    });
    //商学院
    MyServiceItemEntity businessItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_business_school), null,
            R.drawable.busines_school, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtility.skipSchoolBusiness(getActivity(), mMyPageEntity.businessSchoolUrl, "商学院");
        }
    });
    //开播
    MyServiceItemEntity liveItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_business_live), null,
            R.drawable.info_live, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getLivefindanchor();
        }
    });
    //合伙人供货
    MyServiceItemEntity partnerItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_partner_product), null,
            R.drawable.my_suppler, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtility.skipToWebViewActivity(getActivity(), mMyPageEntity.supplierImgUrl, "我要供货");
        }
    });

    //素材管理
    MyServiceItemEntity material = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_material_manager), null,
            R.drawable.upload_material, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MaterialYsActivity.gotoActivity(getActivity(), "", "", "", 2);
        }
    });

    /**
     * subsribe() runs during field initialization, so this subscriber exists before any view is
     * bound. The null check covers events that arrive before onCreateView or after onDestroyView,
     * because ButterKnife's unbind clears bound fields.
     */
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg msg) {
            if (commonHeadRightDot == null) return;
            if (msg != null && msg.isNew) {
                commonHeadRightDot.setVisibility(View.VISIBLE);
            } else {
                commonHeadRightDot.setVisibility(View.GONE);
            }
        }
    }.subsribe();


    /**
     * VIP状态变化时更新信息
     */
    private EventHub.Subscriber<VIPStatusMsg> classificationMsg = new EventHub.Subscriber<VIPStatusMsg>() {
        @Override
        public void onPublish(VIPStatusMsg msg) {
            if (msg == null) {
                return;
            }
            if (mMyPagePresenter == null) {
                return;
            }
            mMyPagePresenter.getUserInfo();
        }
    }.subsribe();

    /**
     * Reloads only when the message asks for it; load ignores its flag, so false here acts the
     * same as true.
     */
    private EventHub.Subscriber<UpdateFansFollowMsg> updateFan = new EventHub.Subscriber<UpdateFansFollowMsg>() {
        @Override
        public void onPublish(UpdateFansFollowMsg updateFansFollowMsg) {
            if (updateFansFollowMsg.isUpdate) {
                load(false);
            }
        }
    }.subsribe();

    /**
     * Writes the new avatar, nickname and mobile both into the shown entity and into the stored
     * login user. An empty field in the message leaves that value untouched. The whole update sits
     * in a catch that logs any exception.
     */
    private EventHub.Subscriber<AvatarMsg> mAvatarMsg = new EventHub.Subscriber<AvatarMsg>() {
        @Override
        public void onPublish(AvatarMsg msg) {
            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");
            try {
                // Each field is written only when the message carries it, and setUser is called
                // again after every change so the stored login user keeps pace with the screen.
                if (!TextUtils.isEmpty(msg.avatra)) {
                    LoginEngine.getUser().avatar = msg.avatra;
                    LoginEngine.setUser(LoginEngine.getUser());
                    if (mMyPageEntity != null) {
                        mMyPageEntity.avatar = msg.avatra;
                    }
                    if (myHeaderView != null) {
                        loadCircleImage(msg.avatra, myHeaderView);
                    }
                }
                if (!TextUtils.isEmpty(msg.nickName)) {
                    if (mMyPageEntity != null) {
                        mMyPageEntity.nickname = msg.nickName;
                    }
                    LoginEngine.getUser().nickname = msg.nickName;
                    LoginEngine.setUser(LoginEngine.getUser());
                    if (myUserNameTv != null) {
                        myUserNameTv.setText(StringUtils.nickNameUserCenter(msg.nickName));
                    }
                }
                if (!TextUtils.isEmpty(msg.mobile)) {
                    if (mMyPageEntity != null) {
                        mMyPageEntity.mobile = msg.mobile;
                    }
                    LoginEngine.getUser().mobile = msg.mobile;
                    LoginEngine.setUser(LoginEngine.getUser());
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();

    /**
     * 监听登录状态
     */
    private EventHub.Subscriber<LoginStatusUpdate> mLoginUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate msg) {
            if (msg.refresh) {
                load(true);
            }
        }
    }.subsribe();

    /**
     * Either a QR code or a WeChat id is enough to hide the settings dot. Both values are then
     * copied into the entity's wxEntity, created here if missing, so the iv_zxs_wx click publishes
     * the updated card. Empty values are copied as well.
     */
    private EventHub.Subscriber<ZxsWXInfoHasMsg> zxsWxInfoHas = new EventHub.Subscriber<ZxsWXInfoHasMsg>() {
        @Override
        public void onPublish(ZxsWXInfoHasMsg msg) {
            if ((!TextUtils.isEmpty(msg.wxCode) || !TextUtils.isEmpty(msg.wxNum)) && myTopLayoutIvSettingRightDot != null) {
                myTopLayoutIvSettingRightDot.setVisibility(View.GONE);
            }

            if (mMyPageEntity != null) {
                if (mMyPageEntity.wxEntity == null) {
                    mMyPageEntity.wxEntity = new RespSelectionWXCardEntity.SelectionWXEntity();
                }
                mMyPageEntity.wxEntity.weChatQRCode = msg.wxCode;
                mMyPageEntity.wxEntity.weChatId = msg.wxNum;
            }
        }
    }.subsribe();

    // 邀请码绑定成功消息
    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess status) {
            if (status.status) {
                if (mMyPagePresenter == null) {
                    return;
                }
                mMyPagePresenter.getUserInfo();
            }
        }
    }.subsribe();

    // 成长值弹窗关闭消息
    private EventHub.Subscriber<GrowUpDialogMsg> growUpDialogMsg = new EventHub.Subscriber<GrowUpDialogMsg>() {
        @Override
        public void onPublish(GrowUpDialogMsg growUpDialogMsg) {
            if (growUpDialogMsg.closeDialog) {
                load(true);
            }
        }
    }.subsribe();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initView and initData, since both touch bound views such as
        // mLoadingView and pullToRefresh.
        View view = inflater.inflate(R.layout.fragment_my_center_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes the page, so data changed on other screens shows up when the user
        // comes back.
        load(true);
    }

    /**
     * Hidden state changes when a host uses show or hide; onResume does not fire then, so
     * reloading here keeps the page current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            YiGuanAnalysisEngine.getInstance().pageView("personal");

            // Posting defers the read check and the reload until the view's pending work has run;
            // both branches call load, and load ignores the flag.
            mySettingLayout.post(new Runnable() {
                @Override
                public void run() {
                    MessageCountEngine.getInstante().checkIsRead();
                    if (mMyPageEntity == null) {
                        load(false);
                    } else {
                        load(true);
                    }
                }
            });
        }
        // Runs on both hide and show, redrawing the counts from the last entity; it does nothing
        // before the first load.
        updateFollowFans();
    }

    private void initView() {
        mMyPagePresenter = new MyPagePresenter(this);
        if (mLoadingView != null) {
            if (!mLoadingView.isShown()) {
                // The full-page loading view stays up until completeUserInfo hides it or swaps in
                // the error prompt.
                mLoadingView.prepareLoading().show();
            }
        }
    }

    /**
     * Called from onCreateView after binding. The refresh listener and the service adapter are set
     * up before the first load is posted, so the callbacks find them ready.
     */
    @Override
    public void initData() {
        super.initData();
        initPullToRefreshView();
        initServiceView();
        commonHeadRightDot.post(new Runnable() {
            @Override
            public void run() {
                MessageCountEngine.getInstante().checkIsRead();
                if (mMyPageEntity == null) {
                    load(false);
                } else {
                    load(true);
                }
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh action triggers a reload; any other action text on the loading
                // view is ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
    }

    /**
     * Builds the four-column service grid. Nested scrolling is turned off so the grid scrolls with
     * its parent instead of on its own. All seven tiles are registered in serviceMap here, and
     * which of them show is decided later by updateServiceLayout.
     */
    private void initServiceView() {
        myServices = new ArrayList<>();
        serviceAdapter = new MyFragmentServiceAdapter(R.layout.item_my_fragment_service, myServices);
        rlMyService.setAdapter(serviceAdapter);
        rlMyService.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        rlMyService.setNestedScrollingEnabled(false);
        serviceMap = new SparseArray<MyServiceItemEntity>();
        serviceMap.put(addressKey, addressItem);
        serviceMap.put(afterSaleKey, afterSaleItem);
        serviceMap.put(aboutUsKey, aboutUsItem);
        serviceMap.put(businessSchool, businessItem);
        serviceMap.put(liveKey, liveItem);
        serviceMap.put(supplerPartnerKey, partnerItem);
        serviceMap.put(materialKey, material);
    }

    /**
     * Pull-down refresh only, with load-more disabled. The spinner is stopped in completeUserInfo
     * whether or not an entity arrives.
     */
    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A zero delay still defers load to a later pass of the main looper, outside the
                // refresh callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        load(true);
                    }
                }, 0);
            }

            // Left empty because load-more is disabled above.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void load(boolean isFirst) {
        // Logged-out users get no request at all, so the loading view stays as it was; isFirst is
        // not read.
        if (!LoginEngine.isLogin()) {
            return;
        }

        //获取数据
        if (mMyPagePresenter != null) {
            mMyPagePresenter.getUserInfo();
            MessageCenterUtils.getReadCount();
        }
    }

    /**
     * ButterKnife routes every listed id to this method. Some of the ids have no field in this
     * class and are bound only for clicks.
     */
    @OnClick({R.id.my_setting_layout, R.id.my_unPay, R.id.my_unSend, R.id.my_unReceive, R.id.my_unEvaluation, R.id.my_refund, R.id.my_message_layout, R.id.my_custom_service_layout
            , R.id.my_partner_product_layout, R.id.my_allOrderTv, R.id.tv_go_to_invite, R.id.iv_invite_partner, R.id.iv_zxs_wx
            , R.id.ll_fans_item, R.id.ll_follow_item, R.id.ll_coupon, R.id.ll_deposit, R.id.ll_total_vip_order, R.id.ll_total_order
            , R.id.tv_partner_title, R.id.ll_video_item, R.id.lltotal, R.id.tv_today, R.id.tv_total_day, R.id.tv_month, R.id.tv_mm, R.id.ll_profit,
            R.id.my_transform_to_shopkeeper, R.id.my_grow_up_iv, R.id.tv_partner_code, R.id.ll_B0_invite_code_copy, R.id.tv_partner_copy, R.id.my_custom_share_layout
            ,R.id.my_grow_up_num

    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*设置*/
            case R.id.my_setting_layout:
                SettingActivity.gotoActivity(getActivity(), mMyPageEntity);
                break;
            /*我的订单--所有*/
            case R.id.my_allOrderTv:
                // The int picks the order list, from 0 for all orders through 5 for refunds and
                // after-sale, in the order of the cases below.
                OrderManagerActivity.gotoActivity(getActivity(), 0);
                break;
            /*我的订单--待付款*/
            case R.id.my_unPay:
                OrderManagerActivity.gotoActivity(getActivity(), 1);
                break;
            /*我的订单--待发货*/
            case R.id.my_unSend:
                OrderManagerActivity.gotoActivity(getActivity(), 2);
                break;
            /*我的订单--待收货*/
            case R.id.my_unReceive:
                OrderManagerActivity.gotoActivity(getActivity(), 3);
                break;
            /*我的订单--待评价*/
            case R.id.my_unEvaluation:
                OrderManagerActivity.gotoActivity(getActivity(), 4);
                break;
            /*我的订单--退款售后*/
            case R.id.my_refund:
                OrderManagerActivity.gotoActivity(getActivity(), 5);
                break;
            /*成长值详情*/
            case R.id.my_grow_up_iv:
            // Both grow-up views open the growth details with growthImg from the last
            // completeGrowUpInfo.
            case R.id.my_grow_up_num:
                GrowUpManagerActivity.gotoActivity(mContext, growUpEntity.growthImg);
                break;
            /*消息中心*/
            case R.id.my_message_layout:
                MessageCenterActivity.gotoActivity(getActivity());
                // Lets updateUnreadRedView hide the message dot later; the flag stays set until
                // that method clears it.
                mIsRead = true;
                break;
            /*客户服务*/
            case R.id.my_custom_service_layout:
                getConfig();
                break;
            case R.id.my_custom_share_layout:
                ShareDialogUtils.showMinProcedureDialog(getActivity());
                break;
            /*邀请会员*/
            case R.id.tv_go_to_invite:
                // The invite URL gets the token as its first query parameter through getWeChatUrl,
                // and the avatar, nickname and id come from the logged-in user.
                InviteSelectorActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),
                        MyInfoFragment.getWeChatUrl(mMyPageEntity.inviteMemberUrl),
                        LoginEngine.getUserInfo().avatar,
                        LoginEngine.getUserInfo().nickname,
                        LoginEngine.getUserInfo().userid);
                break;
            case R.id.iv_invite_partner:
                // Besides opening the invite page, this records an invitemembers_event with
                // invitetype_var set to banner.
                InviteSelectorWebActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), mMyPageEntity.inviteFeaturedUrl);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("invitetype_var", "banner");
                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "invitemembers_event", hashMap);
                break;
            /*合伙人商品*/
            case R.id.my_partner_product_layout:
                PartnerProductManager.gotoActivity(getContext(), new Bundle());
                break;
            /*显示微信信息*/
            case R.id.iv_zxs_wx:
                // Publishes the card last stored by completeZXSWXInfo, handlerManagerInfo or the
                // zxsWxInfoHas subscriber.
                new ZxsWXInfoShowMsg(true, mMyPageEntity.wxEntity).publish();
                break;
            case R.id.ll_fans_item:
                // skipToFans gets 1 for the fans list and 0 for the follow list.
                ViewUtility.skipToFans(getActivity(), 1);
                break;
            case R.id.ll_follow_item:
                ViewUtility.skipToFans(getActivity(), 0);
                break;
            case R.id.ll_coupon:
                DiscountManagerActivity.gotoActivity(getActivity());
                break;
            case R.id.ll_deposit:
                // Partners go to withdrawals; everyone else goes to the wallet, which receives the
                // loaded entity.
                if (BusinessUtils.isPartner()) {
                    WithdrawManagerActivity.gotoActivity(getActivity());
                } else {
                    WalletManagerActivity.gotoActivity(getActivity(), mMyPageEntity);
                }
                break;
            case R.id.ll_total_vip_order:
                // partnerIndex is the period tab last chosen through updateProfitInfo; while it is
                // still -1 no branch in the skip methods matches and nothing opens.
                skipToVipOrderPage(partnerIndex);
                break;
            case R.id.ll_total_order:
                skipToProfitAndOrderPage(partnerIndex, false);
                break;
            case R.id.ll_video_item:
                ViewUtility.skipToMyVideo(getActivity());
                break;
            case R.id.tv_partner_title:
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.memberUrl), "");
                break;
            case R.id.lltotal:
                skipToSalesPage(partnerIndex);
                break;
            case R.id.ll_profit:
                skipToProfitAndOrderPage(partnerIndex, true);
                break;
            case R.id.my_transform_to_shopkeeper:
                GrowUpDialogFragment fragment = new GrowUpDialogFragment();
                Bundle args = new Bundle();
                args.putString("grow_up_image", growUpEntity.upgradedSalerImg);
                fragment.setArguments(args);
                fragment.show(getFragmentManager(), "GrowUpDialogFragment");
                break;
            case R.id.tv_partner_code:
                //复制
                if (!TextUtils.isEmpty(mMyPageEntity.inviteCode)) {
                    CopyUtils.copyTextInviteCode(getActivity(), mMyPageEntity.inviteCode);
                }
                break;
            case R.id.tv_partner_copy:
            case R.id.ll_B0_invite_code_copy:
                CopyUtils.copyText(getActivity(), mMyPageEntity.inviteCode);
                break;
            // Tab mapping: tv_total_day is 0 (cumulative), tv_today is 1, tvMonth is 2 and reads
            // the week data, tv_mm is 3 and reads the month data.
            case R.id.tv_today:
                updateProfitInfo(1);
                break;
            case R.id.tv_total_day:
                updateProfitInfo(0);
                break;
            case R.id.tv_month:
                updateProfitInfo(2);
                break;
            case R.id.tv_mm:
                updateProfitInfo(3);
                break;
        }
    }

    /**
     * Index 0 to 3 picks the total, day, week or month VIP-order URL, each with the token appended
     * by getDataUrl; any other index does nothing.
     */
    private void skipToVipOrderPage(int index) {
        if (index == 0) {
            ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.vipOrderTotalUrl), "");
        } else if (index == 1) {
            ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.vipOrderDayUrl), "");
        } else if (index == 2) {
            ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.vipOrderWeekUrl), "");
        } else if (index == 3) {
            ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.vipOrderMonthUrl), "");
        }
    }

    /**
     * isProfit picks the rebate URLs, otherwise the order URLs; the index maps to total, day, week
     * or month as in skipToVipOrderPage.
     */
    private void skipToProfitAndOrderPage(int index, boolean isProfit) {
        if (isProfit) {
            if (index == 0) {
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.rebateTotalUrl), "");
            } else if (index == 1) {
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.rebateDayUrl), "");
            } else if (index == 2) {
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.rebateWeekUrl), "");
            } else if (index == 3) {
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.rebateMonthUrl), "");
            }
        } else {
            if (index == 0) {
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.orderTotalUrl), "");
            } else if (index == 1) {
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.orderDayUrl), "");
            } else if (index == 2) {
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.orderWeekUrl), "");
            } else if (index == 3) {
                ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.orderMonthUrl), "");
            }
        }
    }

    /**
     * Same index-to-period mapping, for the sales URLs behind lltotal.
     */
    private void skipToSalesPage(int index) {
        if (index == 0) {
            ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.salesTotalUrl), "");
        } else if (index == 1) {
            ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.salesDayUrl), "");
        } else if (index == 2) {
            ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.salesWeekUrl), "");
        } else if (index == 3) {
            ViewUtility.skipToWebViewActivity(getActivity(), getDataUrl(mMyPageEntity.salesMonthUrl), "");
        }
    }

    /**
     * 还原未读消息数量显示为隐藏
     */
    private void updateUnreadRedView() {
        // Hides the dot only when the message center was opened and the dot is still visible. The
        // flag is cleared only in that case, so a dot that is already hidden leaves it set.
        if (mIsRead) {
            if (commonHeadRightDot.getVisibility() == View.VISIBLE) {
                commonHeadRightDot.setVisibility(View.GONE);
                mIsRead = false;
            }
        }
    }

    /**
     * 显示红点数
     *
     * @param value      数量
     * @param targetView 显示红点的控件
     */
    private void isShowDot(int value, TextView targetView) {
        // Counts above 99 are capped: 5 shows "5", 150 shows "99+", and 0 or less hides the badge.
        if (value > 0) {
            if (value > 99) {
                targetView.setText("99+");
            } else {
                targetView.setText(String.valueOf(value));
            }
            targetView.setVisibility(View.VISIBLE);
        } else {
            targetView.setVisibility(View.GONE);
        }
    }

    /**
     * 粉丝跟关注数量
     */
    private void updateFollowFans() {
        // Does nothing until an entity has been loaded. The counts and revenue go straight to
        // setText, and the coupon count is turned into a string.
        if (mMyPageEntity != null) {
            tvVideoNum.setText(mMyPageEntity.videoNum);
            tvFansNum.setText(mMyPageEntity.fansNum);
            tvFollowNum.setText(mMyPageEntity.attentionNum);
            tvDeposit.setText(mMyPageEntity.revenue);
            tvCouponsNum.setText(mMyPageEntity.couponInfo.count + "");
            tvPartnerTitle.setText(YHDXUtils.getFormatResString(R.string.mypage_member_title, mMyPageEntity.memberNum));

            if (mMyPageEntity.toBeUpgradeCount <= 0) {
                tvVipWait.setVisibility(View.GONE);
            } else {
                tvVipWait.setVisibility(View.VISIBLE);
                tvVipWait.setText(YHDXUtils.getFormatResString(R.string.mypage_member_wait, mMyPageEntity.toBeUpgradeCount));
            }

            // The invite banner is drawn only when an image URL exists; GIFs go through
            // loadNetGif, and everything else is loaded as a rounded image with a default banner.
            if (!TextUtils.isEmpty(mMyPageEntity.inviteFeaturedImage)) {
                if (ImageLoader.isGif(mMyPageEntity.inviteFeaturedImage)) {
                    ImageLoader.loadNetGif(mMyPageEntity.inviteFeaturedImage, ivInvitePartner);
                } else {
                    ImageLoader.loadRoundImageView(mMyPageEntity.inviteFeaturedImage, ivInvitePartner,
                            10, "!/fw/640", R.drawable.default_banner_home, 365, 70);
                }
            }
        }
    }

    // 0 累计，1 今日，2 本周，3 本月
    private int partnerIndex = -1;

    /**
     * Highlights the chosen tab in color_333333 and greys the other three, then fills VIP orders,
     * orders, income and sales from the matching period. For example, index 2 highlights tvMonth
     * and shows the week figures. If that period is null, the four numbers keep their previous
     * values.
     */
    private void updateProfitInfo(int index) {
        partnerIndex = index;
        if (index == 0) {
            tvTotalDay.setTextColor(getResources().getColor(R.color.color_333333));
            tvToday.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tvMonth.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tv_mm.setTextColor(getResources().getColor(R.color.color_8C8C91));
            if (mMyPageEntity.grandTotal != null) {
                tvTotalVipOrder.setText(mMyPageEntity.grandTotal.vipOrderNum + "");
                tvTotalOrder.setText(mMyPageEntity.grandTotal.orderNum + "");
                tvProfit.setText(mMyPageEntity.grandTotal.income);
                tvTotalIncome.setText(StringUtils.getOrderSaleAmount(mMyPageEntity.grandTotal.sales));
            }
        } else if (index == 1) {
            tvToday.setTextColor(getResources().getColor(R.color.color_333333));
            tvTotalDay.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tvMonth.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tv_mm.setTextColor(getResources().getColor(R.color.color_8C8C91));
            if (mMyPageEntity.today != null) {
                tvTotalVipOrder.setText(mMyPageEntity.today.vipOrderNum + "");
                tvTotalOrder.setText(mMyPageEntity.today.orderNum + "");
                tvProfit.setText(mMyPageEntity.today.income);
                tvTotalIncome.setText(StringUtils.getOrderSaleAmount(mMyPageEntity.today.sales));
            }
        } else if (index == 2) {
            tvMonth.setTextColor(getResources().getColor(R.color.color_333333));
            tvToday.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tvTotalDay.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tv_mm.setTextColor(getResources().getColor(R.color.color_8C8C91));
            if (mMyPageEntity.week != null) {
                tvTotalVipOrder.setText(mMyPageEntity.week.vipOrderNum + "");
                tvTotalOrder.setText(mMyPageEntity.week.orderNum + "");
                tvProfit.setText(mMyPageEntity.week.income);
                tvTotalIncome.setText(StringUtils.getOrderSaleAmount(mMyPageEntity.week.sales));
            }
        } else if (index == 3) {
            tvMonth.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tvToday.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tvTotalDay.setTextColor(getResources().getColor(R.color.color_8C8C91));
            tv_mm.setTextColor(getResources().getColor(R.color.color_333333));
            if (mMyPageEntity.month != null) {
                tvTotalVipOrder.setText(mMyPageEntity.month.vipOrderNum + "");
                tvTotalOrder.setText(mMyPageEntity.month.orderNum + "");
                tvProfit.setText(mMyPageEntity.month.income);
                tvTotalIncome.setText(StringUtils.getOrderSaleAmount(mMyPageEntity.month.sales));
            }
        }
    }

    private void updateDiffIdentity() {
        // The partner check comes first, so a user who passes both checks gets the partner layout;
        // users who are neither partner nor VIP keep whatever layout the views already had.
        if (BusinessUtils.isPartner()) {//是否为合伙人
            llVIPView.setVisibility(View.GONE);
            llShopkeperInfo.setVisibility(View.VISIBLE);
            tvPartnerCode.setText(YHDXUtils.getFormatResString(R.string.my_fragment_invite_code, mMyPageEntity.inviteCode));
            rlPartnerInfo.setVisibility(View.VISIBLE);

            roundRelativeLayout.setVisibility(View.VISIBLE);
            // The layout params are changed and then set back, because setLayoutParams is what
            // makes the view lay itself out again at the new height.
            RelativeLayout.LayoutParams last = (RelativeLayout.LayoutParams) rlTopPersonal.getLayoutParams();
            // gradeType 0 swaps the shopkeeper info for the invite-code row, which needs the
            // taller 205 dp top area; other grades use 180 dp.
            if (mMyPageEntity.gradeType == 0) {
                llShopkeperInfo.setVisibility(View.GONE);
                llB0InviteCodeView.setVisibility(View.VISIBLE);
                tvB0InviteCode.setText(YHDXUtils.getFormatResString(R.string.my_fragment_invite_code, mMyPageEntity.inviteCode));
                last.height = ScreenUtils.dip2px(getContext(), 205);
            } else {
                last.height = ScreenUtils.dip2px(getContext(), 180);
                llB0InviteCodeView.setVisibility(View.GONE);
            }
            rlTopPersonal.setLayoutParams(last);
        } else if (BusinessUtils.isVIP()) {//是否为VIP
            llShopkeperInfo.setVisibility(View.GONE);
            ivzxs.setVisibility(View.VISIBLE);
            llVIPView.setVisibility(View.VISIBLE);
            rlPartnerInfo.setVisibility(View.GONE);
            llB0InviteCodeView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams last = (RelativeLayout.LayoutParams) rlTopPersonal.getLayoutParams();
            // A VIP who may upgrade (upgradedSaler 1) also gets the banner layout and the 205 dp
            // height; otherwise both are dropped.
            if (mMyPageEntity.upgradedSaler == 1) {
                roundRelativeLayout.setVisibility(View.VISIBLE);
                last.height = ScreenUtils.dip2px(getContext(), 205);
            } else {
                roundRelativeLayout.setVisibility(View.GONE);
                last.height = ScreenUtils.dip2px(getContext(), 180);
            }
            rlTopPersonal.setLayoutParams(last);
        } else if (BusinessUtils.isUserFans()) {//是否为普通粉丝 都不显示

        }
        // Only partners of grade 1 or 2 get the my_bg_up and my_bg_down backgrounds; every other
        // case, including the fans case, uses the original pair.
        if (BusinessUtils.isPartner() && (mMyPageEntity.gradeType == 1 || mMyPageEntity.gradeType == 2)) {
            myTopLayout.setBackgroundResource(R.drawable.my_bg_up);
            rlTopPersonal.setBackgroundResource(R.drawable.my_bg_down);
        } else {
            myTopLayout.setBackgroundResource(R.drawable.my_bg_up_original);
            rlTopPersonal.setBackgroundResource(R.drawable.my_bg_down_original);
        }
        // Runs last because the service tiles depend on the same identity and entity flags.
        updateServiceLayout();
    }

    /**
     * Rebuilds the visible tiles in key order from the current entity. For example, a partner with
     * a businessSchoolUrl, isShowAnchor 0, showedSupplier 1 and userType 1 gets address,
     * after-sale, about us, business school and supplier.
     */
    private void updateServiceLayout() {
        myServices.clear();

        if (serviceMap.get(addressKey) != null) {
            myServices.add(serviceMap.get(addressKey));
        }
        if (serviceMap.get(afterSaleKey) != null) {
            myServices.add(serviceMap.get(afterSaleKey));
        }
        if (serviceMap.get(invoiceKey) != null) {
            myServices.add(serviceMap.get(invoiceKey));
        }
        if (serviceMap.get(aboutUsKey) != null) {
            myServices.add(serviceMap.get(aboutUsKey));
        }
        if (serviceMap.get(businessSchool) != null) {
            //根据后台的数据进行控制是否显示
            if (!TextUtils.isEmpty(mMyPageEntity.businessSchoolUrl) && BusinessUtils.isPartner()) {
                myServices.add(serviceMap.get(businessSchool));
            }
        }
        if (serviceMap.get(liveKey) != null) {
            if (mMyPageEntity.isShowAnchor == 1) {
                myServices.add(serviceMap.get(liveKey));
            }
        }
        if (serviceMap.get(supplerPartnerKey) != null) {
            if (mMyPageEntity.showedSupplier == 1) {
                myServices.add(serviceMap.get(supplerPartnerKey));
            }
        }
        if (serviceMap.get(materialKey) != null) {
            if (mMyPageEntity.userType == 0) {
                myServices.add(serviceMap.get(materialKey));
            }
        }

        serviceAdapter.setNewData(myServices);
    }

    @Override
    public void completeEditinfo() {

    }

    @Override
    public void completeUserInfo(MyPageEntity entity) {
        // Results that arrive after the fragment has left its activity are dropped, since the
        // views and resources may no longer be usable.
        if (isAdded()) {
            if (entity != null) {
                mLoadingView.hide();
                mMyPageEntity = entity;

                // The refresh spinner is stopped on both the success and the error path.
                pullToRefresh.finishRefreshing();

                isShowDot(entity.toPayNum, tvUnpayRed);
                isShowDot(entity.toShipNum, tvUnSendRed);
                isShowDot(entity.toReceiptNum, tvUnReceiveRed);
                isShowDot(entity.toAfterSaleNum, tvRefundRed);

                // A valid evaluation tag takes priority over the numeric count; the count path
                // caps at "99+" like isShowDot, and with neither, both badges are hidden.
                if (entity.evaluationTag.valid == 1) {
                    tvUnEvaluationRed.setText(entity.evaluationTag.text);
                    tvUnEvaluationRed.setVisibility(View.VISIBLE);
                    tvUnEvaluationReds.setVisibility(View.GONE);
                } else {
                    if(entity.toEvaluationNum > 0){
                        tvUnEvaluationRed.setVisibility(View.GONE);
                        tvUnEvaluationReds.setVisibility(View.VISIBLE);
                        if (entity.toEvaluationNum > 99) {
                            tvUnEvaluationReds.setText("99+");
                        } else {
                            tvUnEvaluationReds.setText(String.valueOf(entity.toEvaluationNum));
                        }
                    }else {
                        tvUnEvaluationReds.setVisibility(View.GONE);
                        tvUnEvaluationRed.setVisibility(View.GONE);
                    }
                }

                // The server's userType is written into the stored login user, and the whole
                // entity is shared through UserInfoEngine.
                LoginEngine.getUser().userType = mMyPageEntity.userType;
                LoginEngine.setUser(LoginEngine.getUser());
                UserInfoEngine.getInstante().setMyPageEntity(mMyPageEntity);
                myUserNameTv.setText(StringUtils.nickNameUserCenter(entity.nickname));
                if (!TextUtils.isEmpty(entity.avatar)) {
                    loadCircleImage(entity.avatar, myHeaderView);
                }
                myUserIDTv.setText(YHDXUtils.getFormatResString(R.string.mypage_id, entity.userid));
                // Order matters here: updateDiffIdentity needs mMyPageEntity set above, and
                // updateProfitInfo(0) resets the tabs to cumulative on every load, so partnerIndex
                // returns to 0.
                isShowPartnerShop();
                updateDiffIdentity();
                updateProfitInfo(0);
                updateFollowFans();

                // For a VIP, llVIPView is decided again here by whether a leader name exists;
                // names longer than 8 characters are reformatted by partnerNameStyle.
                if (BusinessUtils.isVIP()) {
                    if (!TextUtils.isEmpty(mMyPageEntity.leaderName)) {
                        llVIPView.setVisibility(View.VISIBLE);
                        if (mMyPageEntity.leaderName.length() > 8) {
                            myZxsNametv.setText(StringUtils.partnerNameStyle(mMyPageEntity.leaderName));
                        } else {
                            myZxsNametv.setText(mMyPageEntity.leaderName);
                        }
                        loadCircleImage(mMyPageEntity.leaderAvatar, ivzxs);
                    } else {
                        llVIPView.setVisibility(View.GONE);
                    }
                } else {
                    //非VIP隐藏上级信息
                    llVIPView.setVisibility(View.GONE);
                    // Non-VIP users have allowVipUpgrade stored as a boolean under
                    // can_upgrade_to_shopkeeper for other screens to read.
                    SharedPreferencesUtils.setParam("can_upgrade_to_shopkeeper", mMyPageEntity.allowVipUpgrade == 1);
                }
                if (BusinessUtils.isPartner()) {
                    my_custom_share_layout.setVisibility(View.VISIBLE);
                } else {
                    my_custom_share_layout.setVisibility(View.GONE);
                }
            } else {
                //页面错误
                pullToRefresh.finishRefreshing();
                // A null entity leaves the previous mMyPageEntity in place and shows the error
                // prompt on the loading view.
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public void showErrorView() {

    }

    /**
     * Shows the partner product layout when the user has a showcase, and hides it otherwise.
     */
    private void isShowPartnerShop() {
        // Also hidden while no entity has been loaded.
        if (mMyPageEntity != null && mMyPageEntity.showedShowcase == 1) {
            myPartnerProductLayout.setVisibility(View.VISIBLE);
        } else {
            myPartnerProductLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void alertMessage(String title, String content, String btn1, String btn2) {

    }

    /**
     * 拼接token和平台参数
     */
    public static String getDataUrl(String url) {
        // The parameters are joined with "&", so the URL must already hold a query: "path?a=1"
        // becomes "path?a=1&token=T&platform=Android", where T is the current token.
        return url + "&token=" + HeaderUtils.getToken() + "&platform=Android";
    }
    public static  String getUrl(String url){
        // Starts the query with "?", so it is meant for URLs that have no query yet: "path"
        // becomes "path?utm_source=app&token=T".
        return url + "?utm_source=app&token=" + HeaderUtils.getToken();
    }

    public static String getWeChatUrl(String url){
        // An empty or null URL gives "", so no token is attached to nothing.
        if (TextUtils.isEmpty(url)){
            return "";
        }
        // The token comes from the stored user; without a user an empty token is sent, giving
        // "path?token=&utm_source=app".
        return url + "?token=" + (LoginEngine.getUser() != null ? LoginEngine.getUser().token : "")+ "&utm_source=app";
    }

    @Override
    public void showLoadingView() {
        try {
            // Any exception from getting or showing the dialog is swallowed, so a call that comes
            // too late cannot crash the screen.
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }


    /**
     * Shows the loading dialog, requests config type 1, and on success with code COMPLETE opens
     * the returned URL as the help page. Any other result shows the server's message as a toast.
     * The dialog is hidden first on every response.
     */
    public void getConfig() {
        showLoadingView();
        ReqConfigEntity reqEntity = new ReqConfigEntity(1);
        RequestHandler.configMisparamter(reqEntity, new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {
            @Override
            public void onResponse(RespConfigEntity entity, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        WebViewActivity.gotoActivity(getActivity(), entity.data.url, YHDXUtils.getResString(R.string.mypage_help));
                    } else {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }

            }
        }, this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        // Forwards the detach to the presenter, if one exists.
        if (mMyPagePresenter != null) {
            mMyPagePresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void setPresenter(MyPageContract.Presenter presenter) {
        mMyPagePresenter = presenter;
    }

    /**
     * 获取开通直播的状态
     */
    private void getLivefindanchor() {
        showLoadingView();
        // The request carries the logged-in user's id as a string.
        ReqLiveFindanchorEntity reqEntity = new ReqLiveFindanchorEntity("" + LoginEngine.getUser().userid);
        RequestHandler.vendor_live_findanchor(reqEntity, new HttpTaskListener<ReseLiveFindanchorEntity>(ReseLiveFindanchorEntity.class) {
            @Override
            public void onResponse(ReseLiveFindanchorEntity entity, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Status 2 or 4 opens the live manager with the status and reject reason.
                        // Any other status opens the application page at applyAnchorUrl, and only
                        // once the page entity has loaded.
                        if (entity.data.examineStatus == 2 || entity.data.examineStatus == 4) {//跳开播界面
                            LiveManagerActivity.gotoActivity(getActivity(), "" + entity.data.examineStatus, entity.data.rejectReason);
                        } else {
                            if(mMyPageEntity == null) return;
                            IntroduceWebViewActivity.gotoActivity(getActivity(), entity.data.applyAnchorUrl
                                    , "红人直播", "" + entity.data.examineStatus, entity.data.rejectReason);
                        }
                    } else {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are cleared, which is why the subscribers and the late
        // callbacks check views for null.
        unbinder.unbind();
    }

    @Override
    public void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity entity) {
        // The result is used only while the fragment is added, and any exception while handling it
        // is logged instead of thrown.
        try {
            if (isAdded()) {
                handlerZXSWXInfo(entity);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    private void handlerZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity entity) {
        // A null card only hides the WeChat button; the stored entity and the settings dot are
        // left alone.
        if (entity == null) {
            if (ivZxsWx != null) {
                ivZxsWx.setVisibility(View.GONE);
            }
        } else {
            // The WeChat button needs a VIP user and at least a QR code or an id.
            if (BusinessUtils.isVIP() && (!TextUtils.isEmpty(entity.weChatQRCode) || !TextUtils.isEmpty(entity.weChatId))) {
                if (ivZxsWx != null) {
                    ivZxsWx.setVisibility(View.VISIBLE);
                }
            } else {
                if (ivZxsWx != null) {
                    ivZxsWx.setVisibility(View.GONE);
                }
            }

            if (BusinessUtils.isPartner() && TextUtils.equals(entity.cue, "1")) {
                if (myTopLayoutIvSettingRightDot != null) {
                    myTopLayoutIvSettingRightDot.setVisibility(View.VISIBLE);
                }
            } else {
                if (myTopLayoutIvSettingRightDot != null) {
                    myTopLayoutIvSettingRightDot.setVisibility(View.GONE);
                }
            }

            // The UI flags above are applied even before the page entity exists, but storing the
            // card and the follow-up actions need it.
            if (mMyPageEntity == null) return;
            mMyPageEntity.wxEntity = entity;
            // show "1" opens the card view for a VIP and publishes the write prompt with
            // weChatHelp for a partner; show "2" opens the poster dialog with giftImgUrl and the
            // invite URL for any identity.
            if (BusinessUtils.isVIP()) {
                if (TextUtils.equals(entity.show, "1")) {
                    new ZxsWXInfoShowMsg(true, mMyPageEntity.wxEntity).publish();
                }
            }
            if (BusinessUtils.isPartner()) {
                if (TextUtils.equals(entity.show, "1")) {
                    new ZxsWXInfoWriteMsg(true, mMyPageEntity.wxEntity.weChatHelp).publish();
                }
            }
            if (TextUtils.equals(entity.show, "2")) {
                if (getActivity() != null) {
                    new BBPosterDialog(getActivity()).dialogShow(entity.giftImgUrl, mMyPageEntity.inviteFeaturedUrl);
                }
            }
        }
    }

    @Override
    public void completeManagerInfo(RespSelectionWXCardEntity.SelectionWXEntity entity) {
        try {
            if (isAdded()) {
                handlerManagerInfo(entity);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    private void handlerManagerInfo(RespSelectionWXCardEntity.SelectionWXEntity entity) {
        // The same card is stored as both the manager entity and the WeChat entity, so the
        // iv_zxs_wx click shows it.
        if (entity == null) return;
        if (mMyPageEntity != null) {
            mMyPageEntity.managerEntity = entity;
            mMyPageEntity.wxEntity = entity;
        }
        // Partners get neither the name nor the button; other users get the nickname, reformatted
        // by partnerNameStyle when longer than 8 characters, and the avatar.
        if (BusinessUtils.isPartner()) {
            myZxsNametv.setVisibility(View.GONE);
            ivZxsWx.setVisibility(View.GONE);
        } else {

            if (BusinessUtils.isVIP() && (!TextUtils.isEmpty(entity.weChatQRCode) || !TextUtils.isEmpty(entity.weChatId))) {
                if (ivZxsWx != null) {
                    ivZxsWx.setVisibility(View.VISIBLE);
                }
            } else {
                if (ivZxsWx != null) {
                    ivZxsWx.setVisibility(View.GONE);
                }
            }

            myZxsNametv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.nickname)) {
                if (entity.nickname.length() > 8) {
                    myZxsNametv.setText(StringUtils.partnerNameStyle(entity.nickname));
                } else {
                    myZxsNametv.setText(entity.nickname);
                }
            } else {
                myZxsNametv.setVisibility(View.GONE);
            }
            loadCircleImage(entity.avatar, ivzxs);
        }
    }

    @Override
    public void completeGrowUpInfo(RespGrowUpEntity.GrowUpEntity entity) {
        try {
            // Stored before any checks, so a null result also clears the value used by the grow-up
            // clicks.
            growUpEntity = entity;
            if (entity == null || llGrowUpView == null) {
                llGrowUpView.setVisibility(View.GONE);
                tvTransform.setVisibility(View.GONE);
            } else {
                // Grade 1 hides the grow-up row. Grade 0 shows progress as value/threshold, for
                // example 30 of 100 as "30/100". Any other grade shows the value alone.
                if (mMyPageEntity.gradeType == 1) {
                    llGrowUpView.setVisibility(View.GONE);
                } else {
                    llGrowUpView.setVisibility(View.VISIBLE);
                    if (mMyPageEntity.gradeType == 0) {
                        tvGrowUpNum.setText(YHDXUtils.getFormatResString(R.string.mypage_grow_up_num, entity.growthValue + "/" + entity.growthThreshold));
                    } else {
                        tvGrowUpNum.setText(YHDXUtils.getFormatResString(R.string.mypage_grow_up_num, entity.growthValue));
                    }
                }

                // The shopkeeper-upgrade button depends only on the grow-up data's upgradedSaler
                // flag.
                if (entity.upgradedSaler == 1) {//是否显示店主
                    tvTransform.setVisibility(View.VISIBLE);
                } else {
                    tvTransform.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while laying out the grow-up views is logged with the MyFragment tag.
            Logger.d("MyFragment", e.toString());
        }
    }

}
