/*
 * Builds the user-center page: after ButterKnife binds the layout, it fills the header, balances
 * and counters from a MyPageEntity and shows or hides sections according to the user's identity.
 * The first fill uses the entity cached in LoginEngine; later fills come through completeUserInfo,
 * the View callback of the MyPageContract presenter that load asks for user info on every resume
 * or re-show. The last entity received is kept in mMyPageEntity, which the click handlers,
 * withdrawEntity and the event subscribers read and update. Subscribers for avatar, push,
 * expiration and invite-code events are registered when the fragment is constructed and
 * deactivated in onDestroyView. Separate requests fetch the invite banner gallery and the help
 * page URL.
 */
package com.pritefen.live.ui.mypage;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AvatarMsg;
import com.pritefen.live.common.event.msg.CheckExpirationMsg;
import com.pritefen.live.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.live.common.event.msg.PushMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.BalancepayEngine;
import com.pritefen.live.engine.CheckExpirationEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.MessageCountEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.ReqConfigEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserCenterGalleryEntity;
import com.pritefen.live.protocol.entity.resp.RespConfigEntity;
import com.pritefen.live.protocol.entity.resp.RespGrowUpEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.protocol.entity.resp.RespUserCenterGalleryEntity;
import com.pritefen.live.ui.address.AddressManagerActivity;
import com.pritefen.live.ui.coupon.MyCouponActivity;
import com.pritefen.live.ui.discount.DiscountManagerActivity;
import com.pritefen.live.ui.favorite.FavoirteActivity;
import com.pritefen.live.ui.giftcard.GiftCardManagerActivity;
import com.pritefen.live.ui.gold.GoldInfoActivity;
import com.pritefen.live.ui.invite.InviteActivity;
import com.pritefen.live.ui.invite.InviteCodeActivity;
import com.pritefen.live.ui.invite.InviteCodePageActivity;
import com.pritefen.live.ui.message.MessageCenterActivity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.myselect.MySelectManagerActivity;
import com.pritefen.live.ui.order.BuyVIPActivity;
import com.pritefen.live.ui.order.OrderManagerActivity;
import com.pritefen.live.ui.setting.SettingActivity;
import com.pritefen.live.ui.wallet.WalletManagerActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.SpannalUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.InfoImageToolBar;
import com.pritefen.live.view.RenewVIPBarView;
import com.pritefen.live.view.UserCenterBannerSlider;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

/**
 * Implements the view side of MyPageContract; setPresenter must run before load can do anything,
 * because load checks the presenter for null first.
 */
public class MyPageManagerOperationFragment extends BaseFragment implements MyPageContract.View {

    @BindView(R.id.ivPortrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivUp)
    ImageView ivUp;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.rlMyselect)
    LinearLayout rlMyselect;
    @BindView(R.id.tvMyselectNumber)
    TextView tvMyselectNumber;
    @BindView(R.id.rlMoney)
    LinearLayout rlMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    /**
     * The renewal bar is touched by two methods: isidentityMode hides it for the VIP and non-VIP
     * identities, while expirtationTime can show it again when a renewal reminder is active.
     */
    @BindView(R.id.rlRenewssd)
    RenewVIPBarView rlRenew;//续费条
    @BindView(R.id.rlHeaer)
    RelativeLayout rlHeaer;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.llReceive)
    LinearLayout llReceive;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.llAftersale)
    LinearLayout llAftersale;
    @BindView(R.id.itb_address)
    InfoImageToolBar itbAddress;
    @BindView(R.id.itb_award)
    InfoImageToolBar itbAward;
    @BindView(R.id.itb_gold)
    InfoImageToolBar itbGold;
    @BindView(R.id.itb_wallet)
    InfoImageToolBar itb_wallet;
    @BindView(R.id.itb_counselor)
    InfoImageToolBar itbCounselor;
    @BindView(R.id.itb_material)
    InfoImageToolBar itbMaterial;
    @BindView(R.id.itb_discount)
    InfoImageToolBar itbDiscount;
    @BindView(R.id.itb_giftcard)
    InfoImageToolBar itbGiftcard;
      @BindView(R.id.itb_help)
    InfoImageToolBar itbHelp;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_call_serive)
    RelativeLayout rlCallSerive;
    @BindView(R.id.flMessage)
    RelativeLayout flMessage;
    /**
     * Red dot beside the message entry, shown or hidden only by the PushMsg subscriber.
     */
    @BindView(R.id.common_head_right_dot)
    ImageView mDotImage;
    @BindView(R.id.tvIdentity)
    TextView tvIdentity;
    @BindView(R.id.llOptionBar)
    LinearLayout llOptionBar;
    @BindView(R.id.ivVIP)
    TextView ivVIP;
    @BindView(R.id.vp_invite_banner)
    AutoScrollViewPager vpInviteBanner;
    @BindView(R.id.banner_indicator)
    LinearLayout bannerIndicator;
    @BindView(R.id.tvRecommendMode)
    TextView tvRecommendMode;
    @BindView(R.id.rl_invite_banner)
    RelativeLayout rlInviteBanner;
    @BindView(R.id.ll_vip_card_money)
    LinearLayout llVipCardMoney;
    /**
     * Holds the last value passed to onHiddenChanged.
     */
    private boolean mHidden;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which
     * every bound view field is null.
     */
    private Unbinder bind;
    /**
     * Becomes true only after onCreateView has bound views and applied the cached data, so
     * onResume and onHiddenChanged never start a load against unbound views.
     */
    private boolean isCreateView = false;

    /**
     * Replaced by a new slider on every successful gallery response that has items.
     */
    private UserCenterBannerSlider mBannerSlider;

    public static MyPageManagerOperationFragment newInstance() {
        return new MyPageManagerOperationFragment();
    }

    /**
     * Null until setPresenter is called; while it is null, load does nothing.
     */
    private MyPageContract.Presenter mMyPagePresenter;
    /**
     * Last non-null entity passed to completeUserInfo; it stays null until the first fill, which
     * is why the wallet, counselor and money clicks check it before use.
     */
    private MyPageEntity mMyPageEntity;
    private String mInviteImgUrl;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mypage_operates_layout, container, false);
        // Binding must come before initData, because initData may call completeUserInfo, which
        // writes to the bound views.
        bind = ButterKnife.bind(this, root);
        initData();
        // Set after the initial fill, so lifecycle callbacks that arrive during initData cannot
        // trigger a network load.
        isCreateView = true;
        // Runs the identity layout even when no cached entity exists; completeUserInfo also runs
        // it at the end of each fill.
        isidentityMode();
        return root;
    }

    private void immersionBarInit() {
    }

    /**
     * Fires when the fragment is shown or hidden in a hide/show container; only the transition to
     * visible refreshes the unread state and reloads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (!hidden) {
            if (isCreateView) {
                MessageCountEngine.getInstante().checkIsRead();
                // load does not read its argument, so both branches issue the same presenter
                // request.
                if(mMyPageEntity==null){
                    load(false);
                }else {
                    load(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same refresh as in onHiddenChanged, skipped until onCreateView has finished.
        if (isCreateView) {
            MessageCountEngine.getInstante().checkIsRead();
            if(mMyPageEntity==null){
                load(false);
            }else {
                load(true);
            }
        }
    }

    @Override
    public void initData() {
        // Uses the page entity cached in LoginEngine, which lets the page show data before the
        // presenter's request returns.
        MyPageEntity entity = LoginEngine.myPageEntity;
        if (entity != null) {
            // When the cached entity has no nickname, both nickname and avatar are overwritten
            // from the stored login user, even if the entity already had an avatar.
            if(TextUtils.isEmpty(entity.nickname)){
                entity.nickname = LoginEngine.getUser().nickname;
                entity.avatar = LoginEngine.getUser().avatar;
            }
            completeUserInfo(entity);
        }

        // check balancepay
        BalancepayEngine.getInstante().checkBalancepay(false);
    }
    /**
     * Subscribed at field initialization, so it can receive events before views are bound or after
     * they are unbound; EventHub.deactivate(this) in onDestroyView ends it.
     */
    private EventHub.Subscriber<AvatarMsg> mAvatarMsg = new EventHub.Subscriber<AvatarMsg>() {
        @Override
        public void onPublish(AvatarMsg msg) {
            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");
            // The avatar is applied only while the portrait view is bound; the entity field, the
            // LoginEngine user and its persisted copy through setUser are updated together.
            if (!TextUtils.isEmpty(msg.avatra)) {
                if (ivPortrait!=null){
                    mMyPageEntity.avatar = msg.avatra;
                    loadCircleImage(msg.avatra, ivPortrait);
                    LoginEngine.getUser().avatar = mMyPageEntity.avatar;
                    LoginEngine.setUser(LoginEngine.getUser());
                }
            }
            // Nickname and mobile follow the same pattern: update the entity, copy the value to
            // the LoginEngine user, then save that user again.
            if (!TextUtils.isEmpty(msg.nickName)) {
                mMyPageEntity.nickname = msg.nickName;
                LoginEngine.getUser().nickname = mMyPageEntity.nickname;
                tvNickName.setText(StringUtils.nickNameStyle(mMyPageEntity.nickname));
                LoginEngine.setUser(LoginEngine.getUser());
            }

            if (!TextUtils.isEmpty(msg.mobile)) {
                mMyPageEntity.mobile = msg.mobile;
                LoginEngine.getUser().mobile = mMyPageEntity.mobile;
                LoginEngine.setUser(LoginEngine.getUser());
            }
        }
    }.subsribe();
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg msg) {
            // Returns early when views are not bound, since this subscriber lives from
            // construction to onDestroyView.
            if (mDotImage == null) {
                return;
            }
            // A null message or one with isNew false hides the dot.
            if (msg != null && msg.isNew) {
                mDotImage.setVisibility(View.VISIBLE);
            } else {
                mDotImage.setVisibility(View.GONE);
            }
        }
    }.subsribe();

    private EventHub.Subscriber<CheckExpirationMsg> mCheckExpirationMsg = new EventHub.Subscriber<CheckExpirationMsg>() {
        @Override
        public void onPublish(CheckExpirationMsg msg) {
            // Re-evaluates the renewal bar from the latest expiration state whenever the
            // expiration engine publishes a result.
            expirtationTime();
            Logger.e(CheckExpirationEngine.TAG,"mypage refresh:" + msg.data.toString());
        }
    }.subsribe();

    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess success) {
            // A successful invite-code bind triggers a full reload, so the page picks up the
            // changed user data.
            if (success.status) {
                load(false);
            }
        }
    }.subsribe();

    /**
     * Writes coupon, gift-card and gold counts into the right-hand text of their rows, colouring
     * only the number and not the unit suffix. For example couponNum "12" becomes "12 张" with
     * characters 0–2 coloured; a null count becomes "0 张" with only the single "0" coloured.
     */
    public void DiscountGiftGoldView(MyPageEntity entity) {
        if (entity.couponNum != null) {
            int length = entity.couponNum.length();
            SpannableString spanString = SpannalUtils.setInfoSpanableString(entity.couponNum + " 张", 0, length, R.color.color_ed5252);
            itbDiscount.getRightView().setText(spanString);
            itbDiscount.getRightView().setVisibility(View.VISIBLE);
        } else {
            SpannableString spanString = SpannalUtils.setInfoSpanableString("0 张", 0, 1, R.color.color_ed5252);
            itbDiscount.getRightView().setText(spanString);
            itbDiscount.getRightView().setVisibility(View.VISIBLE);
        }

        if (entity.giftCardNum != null) {
            int length = entity.giftCardNum.length();
            SpannableString spanString = SpannalUtils.setInfoSpanableString(entity.giftCardNum + " 张", 0, length, R.color.color_ed5252);
            itbGiftcard.getRightView().setText(spanString);
            itbGiftcard.getRightView().setVisibility(View.VISIBLE);
        } else {
            SpannableString spanString = SpannalUtils.setInfoSpanableString("0 张", 0, 1, R.color.color_ed5252);
            itbGiftcard.getRightView().setText(spanString);
            itbGiftcard.getRightView().setVisibility(View.VISIBLE);
        }

        // Gold uses the unit " 个" instead of " 张"; the null fallback works the same way.
        if (entity.goldNum != null) {
            int length = entity.goldNum.length();
            SpannableString spanString = SpannalUtils.setInfoSpanableString(entity.goldNum + " 个", 0, length, R.color.color_ed5252);
            itbGold.getRightView().setText(spanString);
            itbGold.getRightView().setVisibility(View.VISIBLE);
        } else {
            SpannableString spanString = SpannalUtils.setInfoSpanableString("0 个", 0, 1, R.color.color_ed5252);
            itbGold.getRightView().setText(spanString);
            itbGold.getRightView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the expiration check with the page as source, asks the presenter for user info, and
     * refreshes the unread message count; when no presenter is set, none of these run.
     */
    public void load(boolean loadCache) {
        if (mMyPagePresenter != null) {
            CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_PAGE);
            mMyPagePresenter.getUserInfo();
            // refresh the read
            MessageCenterUtils.getReadCount();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by the presenter side; load depends on this reference.
     */
    @Override
    public void setPresenter(MyPageContract.Presenter presenter) {
        mMyPagePresenter = presenter;
    }

    /**
     * Uses the BaseFragment loading dialog; getConfig shows it before its request and hides it on
     * every response.
     */
    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void detach() {
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void alertMessage(String title, String desc, String positiveDesc, String negativeDesc) {
    }

    @Override
    public void completeEditinfo() {

    }

    @Override
    public void completeGrowUpInfo(RespGrowUpEntity.GrowUpEntity growUpEntity) {

    }

    @Override
    public void completeManagerInfo(RespSelectionWXCardEntity.SelectionWXEntity growUpEntity) {

    }

    @Override
    public void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity growUpEntity) {

    }

    /**
     * fill the data
     */
    @Override
    public void completeUserInfo(MyPageEntity entity) {
        // Returns if the fragment is no longer attached, because this callback can arrive after
        // the user has left the page.
        if (!isAdded()) return;
        if (entity != null) {
            // Each non-null fill starts a fresh banner gallery request, so repeated resumes
            // refetch the banners.
            inviteCodeAndVip();
            if (TextUtils.isEmpty(mInviteImgUrl)) {

            }
            // Status "0" hides the option bar; any other value, including null, shows it.
            if (TextUtils.equals(entity.status, "0")) {
                llOptionBar.setVisibility(View.GONE);
            } else {
                llOptionBar.setVisibility(View.VISIBLE);
            }
            // The entity is stored before isidentityMode runs at the end, because withdrawEntity,
            // called from there, returns early while mMyPageEntity is null.
            this.mMyPageEntity = entity;
            // Copies the user type into the stored login user, saves it, and shares the entity
            // through UserInfoEngine for other screens.
            LoginEngine.getUser().userType = mMyPageEntity.userType;
            LoginEngine.setUser(LoginEngine.getUser());
            UserInfoEngine.getInstante().setMyPageEntity(mMyPageEntity);
            tvNickName.setText(StringUtils.nickNameStyle(entity.nickname));
            if (!TextUtils.isEmpty(entity.avatar)) {
                loadCircleImage(entity.avatar, ivPortrait);
            }
            // The ID line is built from the mypage_id format resource with the entity's user id.
            tvID.setText(YHDXUtils.getFormatResString(R.string.mypage_id, entity.userid));

            tvMyselectNumber.setText(String.valueOf(entity.grouponnum));

            // The withdrawable amount is formatted by BigDecimalUtils.toMinute before display;
            // withdrawEntity uses the same format for the wallet row.
            tvMoney.setText(BigDecimalUtils.toMinute(entity.withdrawamount));
            // The award count uses the same number-plus-unit colouring as DiscountGiftGoldView,
            // and both branches also refresh the coupon, gift-card and gold rows.
            if (entity.couponCodeNum != null) {
                SpannableString spanString = SpannalUtils.setInfoSpanableString(entity.couponCodeNum + " 张", 0, entity.couponCodeNum.length(), R.color.color_ed5252);
                itbAward.getRightView().setText(spanString);
                itbAward.getRightView().setVisibility(View.VISIBLE);
                //优惠券,礼品卡,金币
                DiscountGiftGoldView(entity);
            } else {
                //优惠券,礼品卡,金币
                DiscountGiftGoldView(entity);
                SpannableString spanString = SpannalUtils.setInfoSpanableString("0" + " 张", 0, 1, R.color.color_ed5252);
                itbAward.getRightView().setText(spanString);
                itbAward.getRightView().setVisibility(View.VISIBLE);
            }
            // Re-applies the renewal bar on each fill, since isidentityMode may hide it at the end
            // of this method.
            expirtationTime();
        } else {
            // With a null entity, an error toast is shown and the header falls back to the stored
            // login user. mMyPageEntity keeps its previous value, so earlier data stays usable for
            // clicks.
            ToastUtils.showToast(YHDXUtils.getResString(R.string.server_error));
            if (!TextUtils.isEmpty(LoginEngine.getUser().nickname)) {
                tvNickName.setText(StringUtils.nickNameStyle(LoginEngine.getUser().nickname));
            }

            if (!TextUtils.isEmpty(LoginEngine.getUser().avatar)) {
                loadCircleImage(LoginEngine.getUser().avatar, ivPortrait);
            } else {
                // No stored avatar URL means the default avatar drawable is loaded as a circle.
                ImageLoader.loadImageResAsCircle(AppContext.getApp(), R.drawable.img_avatar_default, ivPortrait);
            }
            int userid = LoginEngine.getUser().userid;
            // A user id of 0 leaves the ID text unchanged.
            if (userid != 0) {
                tvID.setText(YHDXUtils.getFormatResString(R.string.mypage_id, String.valueOf(userid)));
            }
        }
        // Runs for both null and non-null entities, after the entity and the stored user type have
        // been updated.
        isidentityMode();
    }

    /**
     * Shows the renewal bar only when the expiration engine's reminder flag is "1". Any exception
     * is caught and ignored, which leaves the bar as it was; this covers a non-numeric leftTime
     * and calls from the expiration subscriber while the views are unbound.
     */
    public void expirtationTime() {
        try {
            if (TextUtils.equals("1", CheckExpirationEngine.getInstante().getCheckExpiration().renewFeeReminder)) {
                // A track event is sent each time the reminder flag is evaluated as active, not
                // only when the bar is clicked.
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_renew_count));
                // show renew vip
                rlRenew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_renew));
                        BuyVIPActivity.gotoActivity(getActivity());
                    }
                });
                String leftTime = CheckExpirationEngine.getInstante().getCheckExpiration().leftTime;
                String expiredTime = CheckExpirationEngine.getInstante().getCheckExpiration().expiredTime;
                // An empty leftTime counts as "0". For example, leftTime "5" with a non-empty
                // expiredTime shows the bar with the formatted date, while leftTime "0" or a
                // negative value leaves visibility unchanged.
                if (Integer.valueOf(TextUtils.isEmpty(leftTime) ? "0" : leftTime) > 0) {
                    if (!TextUtils.isEmpty(expiredTime)) {
                        rlRenew.setVisibility(View.VISIBLE);
                        rlRenew.renewMode(true, StringUtils.fomatDate(expiredTime));
                    } else {
                        rlRenew.setVisibility(View.GONE);
                    }
                }
            } else {
                rlRenew.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows or hides the page sections according to the user's identity.
     */
    public void isidentityMode() {
        // The identity checks run in order and the first match wins; if none matches, no section
        // visibility changes and only the two row backgrounds at the end are reset.
        if (BusinessUtils.isUsertypeVip()) {
            llVipCardMoney.setVisibility(View.GONE);
            rlInviteBanner.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
            rlRenew.setVisibility(View.GONE);
            tvRecommendMode.setVisibility(View.GONE);
            tvIdentity.setVisibility(View.GONE);
            ivVIP.setVisibility(View.GONE);
            // Under the VIP identity, the identity line is shown only when the login info has a
            // leader name, formatted through mypage_select_title.
            if (!TextUtils.isEmpty(LoginEngine.getUserInfo().leaderName)) {
                tvIdentity.setVisibility(View.VISIBLE);
                tvIdentity.setText(YHDXUtils.getFormatResString(R.string.mypage_select_title, LoginEngine.getUserInfo().leaderName));
            }else {
                tvIdentity.setVisibility(View.GONE);
            }
            // Runs after the other sections are hidden; it only changes the wallet row.
            withdrawEntity();
        } else if (BusinessUtils.isNoVipIdentity()) {
            // For a non-VIP identity the wallet is hidden first, but withdrawEntity may show it
            // again when showBalance is 1.
            itb_wallet.setVisibility(View.GONE);
            llVipCardMoney.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
            rlInviteBanner.setVisibility(View.GONE);
            rlRenew.setVisibility(View.GONE);
            tvIdentity.setVisibility(View.GONE);
            ivVIP.setVisibility(View.GONE);
            tvRecommendMode.setVisibility(View.VISIBLE);
            // The recommend-mode text opens the invite-code entry page.
            tvRecommendMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteCodeActivity.gotoActivty(getActivity());
                }
            });
            withdrawEntity();
        } else if (BusinessUtils.checkSelectIdentity()) {
            itb_wallet.setVisibility(View.GONE);
            llVipCardMoney.setVisibility(View.VISIBLE);
            rlInviteBanner.setVisibility(View.VISIBLE);
            bannerIndicator.setVisibility(View.VISIBLE);
            tvRecommendMode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(LoginEngine.getUserInfo().ranktitle)) {
                tvIdentity.setVisibility(View.GONE);
                // A rank title shorter than three characters gets the vip_level_pic background,
                // e.g. "V1" (length 2) gets it and a five-character title does not; longer titles
                // keep their current background.
                if (LoginEngine.getUserInfo().ranktitle.length() < 3) {
                    ivVIP.setBackgroundResource(R.drawable.vip_level_pic);
                }
                ivVIP.setText(LoginEngine.getUserInfo().ranktitle);
            }
            // The VIP label is made visible even when the rank title is empty, in which case its
            // text is left unchanged.
            ivVIP.setVisibility(View.VISIBLE);
        }
        // Row backgrounds are reset on every call, whatever the identity.
        itbAward.setBackgrounds(R.drawable.info_image_top_btn_white);
        itbMaterial.setBackgrounds(R.drawable.info_image_bottom_btn_white);
    }

    /**
     * Returns without changes until an entity has been received. showBalance 1 shows the wallet
     * row with the amount and " 元", colouring only the amount; e.g. a formatted "12.50" becomes
     * "12.50 元" with characters 0–5 coloured. Any other value hides the row.
     */
    public void withdrawEntity() {
        if (mMyPageEntity == null)
            return;
        if (mMyPageEntity.showBalance == 1) {
            String WithdrawTips = BigDecimalUtils.toMinute(mMyPageEntity.withdrawamount);
            itb_wallet.setVisibility(View.VISIBLE);
            int length = WithdrawTips.length();
            SpannableString spanString = SpannalUtils.setInfoSpanableString(WithdrawTips + " 元", 0, length, R.color.color_ed5252);
            itb_wallet.getRightView().setText(spanString);
            itb_wallet.getRightView().setVisibility(View.VISIBLE);
            // The listener checks mMyPageEntity again when clicked, because the field can change
            // after the listener is set.
            itb_wallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMyPageEntity != null) {
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_money));
                        WalletManagerActivity.gotoActivity(getActivity(), mMyPageEntity);
                    } else {
                        BusinessUtils.optionFailToast("网络异常，请重试");
                    }
                }
            });
        } else {
            itb_wallet.setVisibility(View.GONE);
        }
    }

    /**
     * For a selector, the money block and banner container are shown but the indicator's
     * visibility is left as it is; otherwise all three are hidden.
     */
    public void isShowSelectorPage() {
        if (BusinessUtils.isSelector()) {
            llVipCardMoney.setVisibility(View.VISIBLE);
            rlInviteBanner.setVisibility(View.VISIBLE);

        } else {
            llVipCardMoney.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
            rlInviteBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound view fields are null after this, which is why the async callbacks check isAdded or
        // test views for null.
        bind.unbind();
        // Ends every EventHub subscriber registered at field initialization for this fragment.
        EventHub.deactivate(this);
    }

    @OnClick({R.id.rlSetting, R.id.ivMessage, R.id.rlMyselect, R.id.rlMoney, R.id.itb_award, R.id.itb_material,
            R.id.itb_counselor, R.id.itb_address, R.id.itb_help, R.id.ll_pay, R.id.llSend, R.id.llReceive, R.id.llEvaluate, R.id.llAftersale,
            R.id.itb_gold, R.id.itb_giftcard, R.id.tvAllOrder, R.id.itb_discount, R.id.rl_call_serive})
    public void onViewClicked(View view) {
        // The five order entries and "all orders" each pass their own tab index to
        // OrderManagerActivity: 0 for all orders and 1 to 5 in the order pay, send, receive,
        // evaluate, after-sale.
        switch (view.getId()) {
            case R.id.ll_pay:
                OrderManagerActivity.gotoActivity(getActivity(), 1);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_wait_pay));
                break;
            case R.id.llSend:
                OrderManagerActivity.gotoActivity(getActivity(), 2);
                break;
            case R.id.llReceive:
                OrderManagerActivity.gotoActivity(getActivity(), 3);
                break;
            case R.id.llEvaluate:
                OrderManagerActivity.gotoActivity(getActivity(), 4);
                break;
            case R.id.llAftersale:
                OrderManagerActivity.gotoActivity(getActivity(), 5);
                break;
            // Opening the wallet needs the current entity; without one, a retry toast is shown.
            case R.id.rlMoney:
                if (mMyPageEntity != null) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_money));
                    WalletManagerActivity.gotoActivity(getActivity(), mMyPageEntity);
                } else {
                    BusinessUtils.optionFailToast("网络异常，请重试");
                }
                break;
            // The customer-service entry and the help row both fetch the help URL through
            // getConfig before opening the web page.
            case R.id.rl_call_serive:
                getConfig();
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_help));
                break;
            case R.id.itb_help:
                // The help row also refreshes the shopping-cart count before fetching the help
                // config.
                ShoppingCarEngine.getInstante().getShoppingCarCount();
                getConfig();
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_help));
                break;
            case R.id.itb_address:
                AddressManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_address));
                break;
            case R.id.itb_award:
                MyCouponActivity.gotoActivity(getActivity(), 0);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_award));
                break;
            case R.id.itb_gold:
                GoldInfoActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_gold));
                break;
            // The counselor page receives the current entity, so it is blocked with a toast until
            // one has been received.
            case R.id.itb_counselor:
                if (mMyPageEntity != null) {
                    CounselorActivity.gotoActivity(getActivity(), mMyPageEntity);
                } else {
                    BusinessUtils.optionFailToast("网络异常，请重试");
                }
                break;
            case R.id.itb_material:
                FavoirteActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_material));
                break;

            case R.id.itb_discount:
                DiscountManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_discount));
                break;
            case R.id.itb_giftcard:
                GiftCardManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_gift_card));
                break;

            case R.id.tvAllOrder:
                OrderManagerActivity.gotoActivity(getActivity(), 0);
                break;
            case R.id.rlMyselect:
                MySelectManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_select));
                break;
            case R.id.ivMessage:
                MessageCenterActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message));
                break;
            case R.id.rlSetting:
                // The settings page receives mMyPageEntity as it stands, which may still be null.
                SettingActivity.gotoActivity(getActivity(), mMyPageEntity);
                break;
        }
    }

    /**
     * Fetches the user-center banner gallery. A successful response with items builds a new slider
     * whose clicks open InviteActivity for items of type "vip" and InviteCodePageActivity for any
     * other type. A failed status, a non-COMPLETE code or an empty list hides the banner.
     */
    public void inviteCodeAndVip() {
        ReqUserCenterGalleryEntity req = new ReqUserCenterGalleryEntity();
        RequestHandler.UserCenterGallery(req, new HttpTaskListener<RespUserCenterGalleryEntity>(RespUserCenterGalleryEntity.class) {
            @Override
            public void onResponse(final RespUserCenterGalleryEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // Returns before touching views if the fragment has been detached while
                        // the request was running.
                        if (!isAdded()) return;
                        if (result != null && result.data.size() > 0) {
                            mBannerSlider = new UserCenterBannerSlider(vpInviteBanner, bannerIndicator);
                            mBannerSlider.setData(result.data, new UserCenterBannerSlider.OnClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    if (TextUtils.equals(result.data.get(pos).type, "vip")) {
                                        InviteActivity.gotoActivity(getActivity());
                                    } else {
                                        InviteCodePageActivity.gotoActivity(getActivity());
                                    }
                                }
                            });
                        // The slider is filled for every identity, but the pager and indicator are
                        // made visible only for a selector.
                        if (BusinessUtils.isSelector()) {
                            bannerIndicator.setVisibility(View.VISIBLE);
                            vpInviteBanner.setVisibility(View.VISIBLE);
                        }
                        } else {
                            setBannerStatus();
                        }
                    } else {
                        setBannerStatus();
                    }
                } else {
                    setBannerStatus();
                }
            }
        }, null);
    }


    /**
     * Checks for null because gallery callbacks can arrive after onDestroyView has unbound the
     * views.
     */
    private void setBannerStatus() {
        if (bannerIndicator == null || vpInviteBanner == null)
            return;
        bannerIndicator.setVisibility(View.GONE);
        vpInviteBanner.setVisibility(View.GONE);
    }

    /**
     * Shows the loading dialog, then requests the config; every response hides the dialog. On
     * success with code COMPLETE, the returned URL opens in a web page titled with the mypage_help
     * string; otherwise the response message is shown as a toast.
     */
    public void getConfig() {
        showLoadingView();
        ReqConfigEntity req = new ReqConfigEntity(1);
        RequestHandler.configMisparamter(req, new HttpTaskListener<RespConfigEntity>(
                RespConfigEntity.class) {
            @Override
            public void onResponse(RespConfigEntity result, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        WebViewActivity.gotoActivity(getActivity(),result.data.url,YHDXUtils.getResString(R.string.mypage_help));
                    } else {
                        ToastUtils.showToast(result.msg);
                    }
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }
        }, null);
    }

    /**
     * Opens the base message dialog with an empty title, only a confirm button and the tag "bigv".
     */
    private void startBigVDialog(String msg) {
        startMessageDialog("", msg, "", "我知道了", "bigv");
    }

    /**
     * Colours characters from start up to end (exclusive) with the given colour resource;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge uncoloured.
     */
    private SpannableString setInfoSpanableString(String msg, int start, int end, int colorID) {
        SpannableString spanableInfo = new SpannableString(msg);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(colorID));
        spanableInfo.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Loads an image through Fresco and, once the final image arrives, resizes the view to the
     * given width while keeping the image's aspect ratio.
     */
    public static void setControllerListener(SimpleDraweeView dv, String url, final int width) {
        final ViewGroup.LayoutParams layoutParams = dv.getLayoutParams();
        BaseControllerListener controller = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int imageHeight = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                // Only the layout params captured before the load are changed, and they are
                // applied once the final image is known.
                layoutParams.width = width;

                // Height is width × imageHeight / imageWidth, e.g. width 300 for a 600×400 image
                // gives (300 × 400) / 600 = 200.
                layoutParams.height = (int) ((float) (layoutParams.width * imageHeight) / imageWidth);
                dv.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace, so the view keeps its previous size.
                throwable.printStackTrace();
            }
        };
        // The URL passes through ImageLoaderConfig.backgroundStyle before it is parsed and handed
        // to the controller.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        DraweeController controllerDv = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controller).setUri(uri).build();
        dv.setController(controllerDv);
    }

}
