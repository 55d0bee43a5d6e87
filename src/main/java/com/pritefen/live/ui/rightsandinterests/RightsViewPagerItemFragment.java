/*
 * Renders one page of a rights view pager for the signed-in user, covering an exclusive-membership
 * block and a selection block, each in several states. newInstance stores a Bundle whose "type",
 * "exclusive" and "selection" entries drive the page. onCreateView binds the views, initData reads
 * the bundle and picks which layout blocks are visible from the type, and updateUI then fills
 * text, avatars and clickability from the two data beans plus LoginEngine.getUserInfo(). onClick
 * routes taps to dialogs, screen jumps, a published apply message, a redemption-code request or
 * the rights-calculator presenter. The redemption dialog is kept in a field so the request
 * callback and the keyboard helper can reach it.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ExclusiveRedemptionCodeMsg;
import com.pritefen.live.common.event.msg.ImmediatelyApplyPracticeSelectionMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqExclusiveRedemptionCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveRedemptionCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsCalculatorEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.ui.dialog.TipsVIPDialog;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.DialogUtils;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;

/**
 * Acts as the RightsCalculatorContract.View for its own presenter and as the one click listener
 * for the views bound in initView, telling taps apart by view id in onClick.
 */
public class RightsViewPagerItemFragment extends BaseFragment implements View.OnClickListener, RightsCalculatorContract.View {
    /**
     * Page types read from the "type" argument in initData. They share that switch with the
     * private selection and exclusive constants below, so all case labels (0 through 6) must stay
     * distinct integers.
     */
    public static final int OPENEXCLUSIVEMEMBER = 0;
    public static final int OPENSELECTION = 1;
    public static final int OPENEDEXCLUSIVEMEMBER = 2;
    public static final int OPENEDSELECTION = 3;
    /**
     * Top-level blocks of the inflated layout. initData makes one block visible per recognised
     * type and sets most others to GONE. mApplyPracticeSelectionLayout is set only for type 0, and
     * mOpenSelectionLayout only for the other types, so in the remaining cases each keeps its
     * layout-file visibility.
     */
    private RelativeLayout mOpenExclusiveMemberLayout;
    private RelativeLayout mOpenSelectionLayout;
    private RelativeLayout mApplyPracticeSelectionLayout;
    private RelativeLayout mOpenedExclusiveMemberLayout;
    private RelativeLayout mOpenedSelectionLayout;
    private RelativeLayout mPracticeSelectionLayout;
    /**
     * Pre-purchase price and savings labels, filled in updateUI from before.price and before.save
     * through resource format strings.
     */
    private TextView mOpenExclusivePriceTv;
    private TextView mOpenExclusiveBottomTv;

    private SimpleDraweeView mOpenedExclusiveHeaderIcon;
    private TextView mOpenedExclusiveNameTv;
    private TextView mOpenedExclusiveExpTimeTv;
    private TextView mOpenedExclusiveSaveTv;
    private ImageView mOpenedExclusiveIsExpiredIcon;
    private TextView mOpenedExclusiveHaveRedemptionView;
    private TextView mOpenedExclusiveMemberRightTv;
    /**
     * Set by showRedemptionDialog and read by showInputSoftKey and by the redemption response
     * handler. Both dereference it, so they rely on the dialog having been shown first.
     */
    private Dialog mRightsRedemptionDialog;

    private SimpleDraweeView mApplyPracticeSelectionHeaderIcon;
    private TextView mApplyPracticeSelectionUserNameTv;
    private SimpleDraweeView mApplyPracticeSelectionReferrerHeaderIcon;
    private TextView mApplyPracticeSelectionReferrerNameTv;
    private TextView mApplyPracticeSelectionView;
    private View mApplyPracticeSelectionLayout1;

    private SimpleDraweeView mOpenedSelectionHeaderIcon;
    private TextView mOpenedSelectionNameTv;
    private TextView mOpenedSelectionLevelTv;
    private TextView mOpenedSelectionInviteCodeTv;
    private SimpleDraweeView mOpenedSelectionReferrerHeaderIcon;
    private TextView mOpenedSelectionReferrerNameTv;
    private TextView mExpTimeTv;
    private View mExpiredSelectionLayout;
    private TextView mExpiredSelectionTv;
    private SimpleDraweeView mExpiredSelectionHeaderIcon;
    private TextView mExpiredSelectionUserName;
    private SimpleDraweeView mExpiredSelectionReferrerHeaderIcon;
    private TextView mExpiredSelectionReferrerUserName;

    private SimpleDraweeView mPracticeSelectionHeaderIcon;
    private TextView mPracticeSelectionName;
    private TextView mPracticeSelectionUserState;
    private SimpleDraweeView mPracticeSelectionReferrerHeaderIcon;
    private TextView mPracticeSelectionReferrerName;
    private TextView mPracticeSelectionExpTimeTv;

    /**
     * Beans taken from the arguments in initData. Either may be null, in which case updateUI skips
     * its section.
     */
    private RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean mExclusiveMemberData;
    private RespSelectionRightsEntity.SelectionRightsBean mSelectionData;
    /**
     * Created in initView with this fragment as its view. A tap on the savings layout asks it for
     * calculator data.
     */
    private RightsCalculatorPresenter mRightsCalculatorpresenter;

    private RelativeLayout mExpiredSelectionLaouy;
    private RelativeLayout mExpiredPracticeSelectionLayout;
    private SimpleDraweeView mExpiredPracticeSelectionHeaderIcon;
    private TextView mExpiredPracticeSelectionNameTv;
    private SimpleDraweeView mExpiredPracticeSelectionReferrerHeaderIcon;
    private TextView mExpiredPracticeSelectionReferrerNameTv;
    private View mExpiredPracticeSelectionApplyLayout;
    private TextView mExpiredPracticeSelectionApplyView;
    private Boolean selectionIsExpired;

    /**
     * Codes compared against bean fields in updateUI. SHOW is checked against showed, BEFORE and
     * AFTER against the exclusive bought flag, and NOT_EXPIRED (0) against overdueStatus and the
     * selection status fields.
     */
    private static final int EXCLUSIVE_BEFORE = 3;
    private static final int EXCLUSIVE_AFTER = 4;
    private static final int SHOW = 1;
    private static final int BEFORE = 0;
    private static final int AFTER = 1;
    private static final int NOT_EXPIRED = 0;

    /**
     * Values of the selection salerStatus field tested in updateUI (0, 1, 2). SELECTION_AFTER,
     * SELECTION_EXPIRED and SELECTION_BETWEEN_EXPIRED also serve as page types in initData's
     * switch.
     */
    private static final int SELECTION_BEFORE = 0;
    private static final int SELECTION_BETWEEN = 1;
    private static final int SELECTION_AFTER = 2;
    private static final int SELECTION_EXPIRED = 5;
    private static final int SELECTION_BETWEEN_EXPIRED = 6;
    /**
     * The bundle becomes the fragment's arguments, so the framework keeps it when it re-creates
     * the fragment. initData expects "type" as an Integer and "exclusive"/"selection" as the
     * matching beans, either of which may be absent.
     */
    public static RightsViewPagerItemFragment newInstance(Bundle bundle){
        RightsViewPagerItemFragment fragment = new RightsViewPagerItemFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * The order of steps matters. initView must bind the fields before initData toggles layout
     * visibility, and initData must load the beans before updateUI reads them. updateUI also runs
     * after the click listeners are attached, so its setClickable(false) calls are not undone by
     * setOnClickListener, which marks a view clickable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_rights_view_pager_item,container,false);
        initView(view);
        initData();
        updateUI();
        return view;
    }

    /**
     * Binds every view field and attaches this fragment as click listener to each of the ten ids
     * handled in onClick. It also creates the presenter, so it must run before any tap can reach
     * the calculator case.
     */
    private void initView(View view) {
        //exclusive_member
        mOpenExclusiveMemberLayout = (RelativeLayout) view.findViewById(R.id.open_exclusive_member_layout);
        mOpenSelectionLayout = (RelativeLayout) view.findViewById(R.id.open_selection_layout);
        mApplyPracticeSelectionLayout = (RelativeLayout) view.findViewById(R.id.apply_practice_selection_layout);
        mOpenedExclusiveMemberLayout = (RelativeLayout)view.findViewById(R.id.opened_exclusive_member_layout);
        mOpenedSelectionLayout = (RelativeLayout)view.findViewById(R.id.opened_selection_layout);
        mPracticeSelectionLayout = (RelativeLayout)view.findViewById(R.id.opened_practice_selection_layout);
        mExpiredSelectionLaouy = (RelativeLayout) view.findViewById(R.id.expired_selection_layout);
        mExpiredPracticeSelectionLayout = (RelativeLayout) view.findViewById(R.id.expired_practice_selection_layout);


        // The savings label doubles as a button; its click opens the VIP tips dialog with the
        // calculator list.
        view.findViewById(R.id.open_exclusive_memberBottomTV).setOnClickListener(this);
        mOpenExclusivePriceTv = (TextView) view.findViewById(R.id.rights_firstOpenExclusive_priceTv);
        view.findViewById(R.id.rights_openExclusiveImmediatelyTv).setOnClickListener(this);
        mOpenExclusiveBottomTv = (TextView) view.findViewById(R.id.open_exclusive_memberBottomTV);
        view.findViewById(R.id.rights_detail_ruleTv).setOnClickListener(this);
        view.findViewById(R.id.rights_openExclusive_redemption).setOnClickListener(this);
        mOpenedExclusiveHeaderIcon = (SimpleDraweeView) view.findViewById(R.id.exclusive_member_headerImg_open);
        mOpenedExclusiveNameTv = (TextView) view.findViewById(R.id.exclusive_member_userNameTv);
        mOpenedExclusiveExpTimeTv = (TextView) view.findViewById(R.id.exclusive_member_expTime);
        mOpenedExclusiveSaveTv = (TextView) view.findViewById(R.id.exclusive_member_saveTv);
        view.findViewById(R.id.exclusive_member_saveBottomLayout).setOnClickListener(this);

        mOpenedExclusiveIsExpiredIcon = (ImageView) view.findViewById(R.id.opened_exclusive_member_isExpiredIcon);
        mOpenedExclusiveHaveRedemptionView = (TextView) view.findViewById(R.id.exclusive_member_expired_redemptionCode);
        mOpenedExclusiveMemberRightTv = (TextView)view.findViewById(R.id.opened_exclusive_member_rightText);
        // Made visible only when the exclusive membership is overdue (see updateUI). Tapping it
        // opens the same redemption dialog as the pre-purchase redemption link.
        mOpenedExclusiveHaveRedemptionView.setOnClickListener(this);

        //apply_practice_selection
        mApplyPracticeSelectionHeaderIcon = (SimpleDraweeView)view.findViewById(R.id.apply_practice_selection_headerImg_open);
        mApplyPracticeSelectionUserNameTv = (TextView)view.findViewById(R.id.apply_practice_selection_userNameTv);
        mApplyPracticeSelectionReferrerHeaderIcon = (SimpleDraweeView)view.findViewById(R.id.apply_practice_selection_referrerHeaderImg);
        mApplyPracticeSelectionReferrerNameTv = (TextView)view.findViewById(R.id.apply_practice_selection_referrerNameTv);
        mApplyPracticeSelectionView = (TextView)view.findViewById(R.id.apply_practice_selectionView);
        mApplyPracticeSelectionLayout1 = view.findViewById(R.id.apply_practice_selection_inviteCodeLayout);
        // One of three apply layouts that all publish the same apply message. updateUI may later
        // disable it with setClickable(false) while approval is pending.
        mApplyPracticeSelectionLayout1.setOnClickListener(this);

        //selected_opened
        mOpenedSelectionHeaderIcon = (SimpleDraweeView)view.findViewById(R.id.selection_headerImg_open);
        mOpenedSelectionNameTv = (TextView)view.findViewById(R.id.selection_userNameTv);
        mOpenedSelectionLevelTv = (TextView)view.findViewById(R.id.selection_userLevelTv);
        mOpenedSelectionInviteCodeTv = (TextView)view.findViewById(R.id.selection_inviteCodeTv);
        view.findViewById(R.id.selection_inviteCodeLayout).setOnClickListener(this);
        mOpenedSelectionReferrerHeaderIcon = (SimpleDraweeView)view.findViewById(R.id.selection_referrerHeaderImg);
        mOpenedSelectionReferrerNameTv = (TextView)view.findViewById(R.id.selection_referrerNameTv);
        mExpTimeTv = (TextView)view.findViewById(R.id.selection_expTimeTv);
        mExpiredSelectionLayout = view.findViewById(R.id.expired_selection_applyLayout);
        // Same apply message as the other two apply layouts; the after branch of updateUI toggles
        // its clickability by status.
        mExpiredSelectionLayout.setOnClickListener(this);
        mExpiredSelectionHeaderIcon = (SimpleDraweeView)view.findViewById(R.id.expired_selection_headerImg_open);
        mExpiredSelectionUserName = (TextView)view.findViewById(R.id.expired_selection_userNameTv);
        mExpiredSelectionReferrerHeaderIcon = (SimpleDraweeView)view.findViewById(R.id.expired_selection_referrerHeaderImg);
        mExpiredSelectionReferrerUserName = (TextView)view.findViewById(R.id.expired_selection_referrerNameTv);
        mExpiredSelectionTv = (TextView)view.findViewById(R.id.expired_selection_applyView);

        //opend it selection
        mPracticeSelectionHeaderIcon = (SimpleDraweeView)view.findViewById(R.id.opened_practice_selection_headerImg_open);
        mPracticeSelectionName = (TextView)view.findViewById(R.id.opened_practice_selection_userNameTv);
        mPracticeSelectionUserState = (TextView)view.findViewById(R.id.opened_practice_selection_userStateTv);
        mPracticeSelectionReferrerHeaderIcon = (SimpleDraweeView)view.findViewById(R.id.opened_practice_selection_referrerHeaderImg);
        mPracticeSelectionReferrerName = (TextView)view.findViewById(R.id.opened_practice_selection_referrerNameTv);
        mPracticeSelectionExpTimeTv = (TextView)view.findViewById(R.id.opened_practice_selection_expTimeTv);

        mExpiredPracticeSelectionHeaderIcon = (SimpleDraweeView) view.findViewById(R.id.expired_practice_selection_headerImg_open);
        mExpiredPracticeSelectionNameTv = (TextView) view.findViewById(R.id.expired_practice_selection_userNameTv);
        mExpiredPracticeSelectionReferrerHeaderIcon = (SimpleDraweeView) view.findViewById(R.id.expired_practice_selection_referrerHeaderImg);
        mExpiredPracticeSelectionReferrerNameTv = (TextView) view.findViewById(R.id.expired_practice_selection_referrerNameTv);
        mExpiredPracticeSelectionApplyLayout = view.findViewById(R.id.expired_practice_selection_applyLayout);
        mExpiredPracticeSelectionApplyLayout.setOnClickListener(this);
        mExpiredPracticeSelectionApplyView = (TextView) view.findViewById(R.id.expired_practice_selection_applyView);

        // The presenter receives this fragment as its view. completeRightsCalculatorData below is
        // the callback that shows its result.
        mRightsCalculatorpresenter = new RightsCalculatorPresenter(this);


    }

    /**
     * Fills the exclusive section first, then the selection section, each only when its bean is
     * non-null and showed equals SHOW (1). Several null checks return from the whole method rather
     * than from their branch, so a missing exclusive before or after bean also leaves the
     * selection section unfilled. Each selection state writes the same user and referrer data into
     * both its normal and its expired layout, so whichever block initData made visible shows it.
     */
    private void updateUI() {
            //exclusive_member update
        if (mExclusiveMemberData != null && mExclusiveMemberData.showed == SHOW) {
            //没有开通
            if (mExclusiveMemberData.bought == BEFORE){
                // bought == BEFORE (0): the price and savings are substituted into the
                // open_exclusive_price and open_exclusive_save_price format strings.
                RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.Before before = mExclusiveMemberData.before;
                // Returning here ends updateUI, skipping the selection section too.
                if (before == null)
                    return;
                // getActivity() supplies the resources; it is attached here because updateUI runs
                // from onCreateView.
                String price = String.format(getActivity().getResources().getString(R.string.open_exclusive_price),before.price);
                mOpenExclusivePriceTv.setText(price);
                String save = String.format(getActivity().getResources().getString(R.string.open_exclusive_save_price),before.save);
                mOpenExclusiveBottomTv.setText(save);

            // 已经开通
            }else if (mExclusiveMemberData.bought == AFTER){
                // bought == AFTER (1): the avatar and nickname come from the logged-in profile
                // rather than the bean, so they render even when after is null.
                RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After after = mExclusiveMemberData.after;
                // With no profile or an empty avatar, the default avatar drawable is loaded as a
                // circle. An empty nickname hides the name view (GONE) instead of showing blank
                // text.
                MyPageEntity myPageEntity = LoginEngine.getUserInfo();
                if (myPageEntity != null && !TextUtils.isEmpty(myPageEntity.avatar))
                    loadCircleImage(myPageEntity.avatar,mOpenedExclusiveHeaderIcon);
                else
                    ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mOpenedExclusiveHeaderIcon);
                if (myPageEntity == null || TextUtils.isEmpty(myPageEntity.nickname)){
                    mOpenedExclusiveNameTv.setVisibility(View.GONE);
                }else {
                    mOpenedExclusiveNameTv.setVisibility(View.VISIBLE);
                    mOpenedExclusiveNameTv.setText(myPageEntity.nickname);
                }

                // Returning here, after the profile is drawn, also skips the selection section
                // below.
                if (after == null)
                    return;
                // Falls back to a fixed label when the server sends no svipText.
                mOpenedExclusiveMemberRightTv.setText(TextUtils.isEmpty(after.svipText) ? "尊享会员":after.svipText);
                //会员是否过期
                if (mExclusiveMemberData.after.overdueStatus == NOT_EXPIRED){
                    // overdueStatus 0 counts as active: the redemption link is hidden, the active
                    // icon is used, and "<expire>到期" appears only when an expire string exists.
                    // Any other value counts as expired: the redemption link is shown, the expired
                    // icon is used, and a fixed expired message replaces the date.
                    mOpenedExclusiveHaveRedemptionView.setVisibility(View.GONE);
                    mOpenedExclusiveIsExpiredIcon.setImageResource(R.drawable.rights_exclusive_member_icon);
                    if (TextUtils.isEmpty(mExclusiveMemberData.after.expire))
                        mOpenedExclusiveExpTimeTv.setVisibility(View.GONE);
                    else {
                        mOpenedExclusiveExpTimeTv.setVisibility(View.VISIBLE);
                        mOpenedExclusiveExpTimeTv.setText(mExclusiveMemberData.after.expire + "到期");
                    }

                }else {
                    mOpenedExclusiveHaveRedemptionView.setVisibility(View.VISIBLE);
                    mOpenedExclusiveIsExpiredIcon.setImageResource(R.drawable.rights_exclusive_expired_icon);
                    mOpenedExclusiveExpTimeTv.setVisibility(View.VISIBLE);
                    mOpenedExclusiveExpTimeTv.setText("尊享会员服务已过期");
                }
                // The savings text is set in both the active and the expired case.
                String saveStr = String.format(getActivity().getResources().getString(R.string.exclusive_member_save),after.save);
                mOpenedExclusiveSaveTv.setText(saveStr);
            }

        }

        //selection update

        if (mSelectionData!=null&&mSelectionData.showed == SHOW){

            // salerStatus 0 renders the apply block through setSelectionBeforeViewPagerUI, while 2
            // and 1 are handled inline below. Any other value leaves the selection views
            // untouched.
            if (mSelectionData.salerStatus == SELECTION_BEFORE){
                setSelectionBeforeViewPagerUI(mSelectionData.before);

            }else if (mSelectionData.salerStatus == SELECTION_AFTER){

                RespSelectionRightsEntity.SelectionRightsBean.After after = mSelectionData.after;
                // Avatar and nickname go into both the opened and the expired selection layouts,
                // so either can be the visible one. The rank text is set only when the profile
                // exists.
                MyPageEntity mSelectionUserInfo = LoginEngine.getUserInfo();
                if (mSelectionUserInfo != null){
                    if (!TextUtils.isEmpty(mSelectionUserInfo.avatar)){
                        loadCircleImage(mSelectionUserInfo.avatar,mOpenedSelectionHeaderIcon);
                        loadCircleImage(mSelectionUserInfo.avatar,mExpiredSelectionHeaderIcon);
                    }else {
                        ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mOpenedSelectionHeaderIcon);
                        ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mExpiredSelectionHeaderIcon);
                    }

                    if (TextUtils.isEmpty(mSelectionUserInfo.nickname)){
                        mOpenedSelectionNameTv.setVisibility(View.GONE);
                        mExpiredSelectionUserName.setVisibility(View.GONE);
                    }else {
                        mOpenedSelectionNameTv.setVisibility(View.VISIBLE);
                        mOpenedSelectionNameTv.setText(mSelectionUserInfo.nickname);
                        mExpiredSelectionUserName.setVisibility(View.VISIBLE);
                        mExpiredSelectionUserName.setText(mSelectionUserInfo.nickname);
                    }
                    mOpenedSelectionLevelTv.setText(mSelectionUserInfo.rank);
                }

                // A null after bean returns here once the profile is drawn, leaving invite code,
                // referrer and expiry unset.
                if (after == null)
                    return;

                // status 0 enables the expired-selection apply layout with the apply prompt. Any
                // other status disables it and shows the waiting-for-approval text.
                if (after.status == NOT_EXPIRED){
                    mExpiredSelectionLayout.setClickable(true);
                    mExpiredSelectionTv.setText("申请成为实习甄选师");

                }else {
                    mExpiredSelectionLayout.setClickable(false);
                    mExpiredSelectionTv.setText("等待上级甄选师审批");
                }

                // An empty inviteCode is replaced by a fixed code. For example, inviteCode ""
                // yields the label "邀请码：888999".
                String code;
                if (TextUtils.isEmpty(after.inviteCode))
                    code = "888999";
                else
                    code = after.inviteCode;
                mOpenedSelectionInviteCodeTv.setText("邀请码："+code);
                RespSelectionRightsEntity.SelectionRightsBean.After.RecommendUser recommendUser = after.recommendUser;
                // With no recommendUser, the referrer views keep whatever state they already had.
                if (recommendUser != null){
                    // INVISIBLE keeps the referrer slot's space in the layout when both avatar and
                    // nickname are empty. If only one is present, both views stay visible: a
                    // missing avatar falls back to the default image and a missing name to "".
                    if (TextUtils.isEmpty(recommendUser.avatar)&&TextUtils.isEmpty(recommendUser.nickname)){
                        mOpenedSelectionReferrerHeaderIcon.setVisibility(View.INVISIBLE);
                        mOpenedSelectionReferrerNameTv.setVisibility(View.INVISIBLE);
                        mExpiredSelectionReferrerHeaderIcon.setVisibility(View.INVISIBLE);
                        mExpiredSelectionReferrerUserName.setVisibility(View.INVISIBLE);
                    }else {
                        mOpenedSelectionReferrerHeaderIcon.setVisibility(View.VISIBLE);
                        mOpenedSelectionReferrerNameTv.setVisibility(View.VISIBLE);
                        mExpiredSelectionReferrerHeaderIcon.setVisibility(View.VISIBLE);
                        mExpiredSelectionReferrerUserName.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(recommendUser.avatar)){
                        loadCircleImage(recommendUser.avatar,mOpenedSelectionReferrerHeaderIcon);
                        loadCircleImage(recommendUser.avatar,mExpiredSelectionReferrerHeaderIcon);
                    }else {
                        ImageLoader.loadImageResAsCircle(AppContext.getApp(), R.drawable.img_avatar_default,
                                mOpenedSelectionReferrerHeaderIcon);
                        ImageLoader.loadImageResAsCircle(AppContext.getApp(), R.drawable.img_avatar_default,
                                mExpiredSelectionReferrerHeaderIcon);
                    }

                    mOpenedSelectionReferrerNameTv.setText(TextUtils.isEmpty(recommendUser.nickname)? "":recommendUser.nickname);
                    mExpiredSelectionReferrerUserName.setText(TextUtils.isEmpty(recommendUser.nickname)? "":recommendUser.nickname);
                }

                // The expiry label is hidden when expire is empty; otherwise it shows the expire
                // string followed by "到期".
                if (!TextUtils.isEmpty(after.expire)){
                    mExpTimeTv.setVisibility(View.VISIBLE);
                    String expireTime = (TextUtils.isEmpty(after.expire))?"":after.expire;
                    mExpTimeTv.setText(expireTime + "到期");
                }else {
                    mExpTimeTv.setVisibility(View.GONE);
                }


            }else if (mSelectionData.salerStatus == SELECTION_BETWEEN){
                // salerStatus 1: everything below depends on the profile existing. With no
                // profile, nothing in this block is drawn, including the practice expiry.
                MyPageEntity myPageEntity = LoginEngine.getUserInfo();
                if (myPageEntity != null){
                    if (!TextUtils.isEmpty(myPageEntity.avatar)){
                        loadCircleImage(myPageEntity.avatar,mPracticeSelectionHeaderIcon);
                        loadCircleImage(myPageEntity.avatar,mExpiredPracticeSelectionHeaderIcon);
                    }else {
                        ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mPracticeSelectionHeaderIcon);
                        ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mExpiredPracticeSelectionHeaderIcon);
                    }

                    if (TextUtils.isEmpty(myPageEntity.nickname)){
                        mPracticeSelectionName.setVisibility(View.GONE);
                        mExpiredPracticeSelectionNameTv.setVisibility(View.GONE);
                    }else {
                        mPracticeSelectionName.setVisibility(View.VISIBLE);
                        mPracticeSelectionName.setText(myPageEntity.nickname);
                        mExpiredPracticeSelectionNameTv.setVisibility(View.VISIBLE);
                        mExpiredPracticeSelectionNameTv.setText(myPageEntity.nickname);
                    }

                    RespSelectionRightsEntity.SelectionRightsBean.Between between = mSelectionData.between;
                    // A null between bean here, or a null recommendUser below, returns before the
                    // expiry label is set, so that label keeps its previous visibility.
                    if (between == null)
                        return;
                    // Same status rule as the after branch: 0 enables the apply layout, and
                    // anything else disables it pending approval.
                    if (between.status == NOT_EXPIRED){
                        mExpiredPracticeSelectionApplyLayout.setClickable(true);
                        mExpiredPracticeSelectionApplyView.setText("申请成为实习甄选师");
                    }else {
                        mExpiredPracticeSelectionApplyLayout.setClickable(false);
                        mExpiredPracticeSelectionApplyView.setText("等待上级甄选师审批");
                    }

                    RespSelectionRightsEntity.SelectionRightsBean.Between.RecommendUser recommendUser = between.recommendUser;
                    if (recommendUser == null)
                        return;
                    // As in the after branch, INVISIBLE keeps the referrer space when avatar and
                    // nickname are both empty, and both the normal and the expired practice
                    // layouts get the same values.
                    if (TextUtils.isEmpty(recommendUser.avatar)&&TextUtils.isEmpty(recommendUser.nickname)){
                        mPracticeSelectionReferrerHeaderIcon.setVisibility(View.INVISIBLE);
                        mPracticeSelectionReferrerName.setVisibility(View.INVISIBLE);
                        mExpiredPracticeSelectionReferrerHeaderIcon.setVisibility(View.INVISIBLE);
                        mExpiredPracticeSelectionReferrerNameTv.setVisibility(View.INVISIBLE);
                    }else {
                        mPracticeSelectionReferrerHeaderIcon.setVisibility(View.VISIBLE);
                        mPracticeSelectionReferrerName.setVisibility(View.VISIBLE);
                        mExpiredPracticeSelectionReferrerHeaderIcon.setVisibility(View.VISIBLE);
                        mExpiredPracticeSelectionReferrerNameTv.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(recommendUser.avatar)){
                        loadCircleImage(recommendUser.avatar,mPracticeSelectionReferrerHeaderIcon);
                        loadCircleImage(recommendUser.avatar,mExpiredPracticeSelectionReferrerHeaderIcon);
                    }else {
                        ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mPracticeSelectionReferrerHeaderIcon);
                        ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mExpiredPracticeSelectionReferrerHeaderIcon);
                    }

                    mPracticeSelectionReferrerName.setText(TextUtils.isEmpty(recommendUser.nickname)?"":recommendUser.nickname);
                    mExpiredPracticeSelectionReferrerNameTv.setText(TextUtils.isEmpty(recommendUser.nickname)?"":recommendUser.nickname);
                    // expireDate is numeric and formatted by DateUtils.formatDate behind a fixed
                    // prefix. A zero or negative value hides the label.
                    if (between.expireDate>0){
                        mPracticeSelectionExpTimeTv.setVisibility(View.VISIBLE);
                        String time = "实习到期时间："+ DateUtils.formatDate(between.expireDate);
                        mPracticeSelectionExpTimeTv.setText(time);
                    }else {
                        mPracticeSelectionExpTimeTv.setVisibility(View.GONE);
                    }
                }
        }
    }
}

    /**
     * Fills the apply-practice-selection block for salerStatus 0. Nothing is drawn when before is
     * null or no profile is logged in. Otherwise the user avatar and nickname, the apply-button
     * state and then the referrer are set, and a null recommendUser returns before any referrer
     * view is touched.
     */
    private void setSelectionBeforeViewPagerUI(RespSelectionRightsEntity.SelectionRightsBean.Before before)  {
        if (before == null)
            return;
        MyPageEntity myPageEntity = LoginEngine.getUserInfo();
        if (myPageEntity != null){
            if (!TextUtils.isEmpty(myPageEntity.avatar))
                loadCircleImage(myPageEntity.avatar,mApplyPracticeSelectionHeaderIcon);
            else
                ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mApplyPracticeSelectionHeaderIcon);

            if (TextUtils.isEmpty(myPageEntity.nickname))
                mApplyPracticeSelectionUserNameTv.setVisibility(View.GONE);
            else {
                mApplyPracticeSelectionUserNameTv.setVisibility(View.VISIBLE);
                mApplyPracticeSelectionUserNameTv.setText(myPageEntity.nickname);
            }
            // Status 0 keeps the apply layout clickable with the apply prompt. Any other value
            // disables it and shows the waiting text.
            if (before.status == NOT_EXPIRED){
                mApplyPracticeSelectionLayout1.setClickable(true);
                mApplyPracticeSelectionView.setText("申请成为实习甄选师");
            }else {
                mApplyPracticeSelectionLayout1.setClickable(false);
                mApplyPracticeSelectionView.setText("等待上级甄选师审批");
            }
            RespSelectionRightsEntity.SelectionRightsBean.Before.RecommendUser recommendUser = before.recommendUser;
            if (recommendUser == null)
                return;
            // INVISIBLE rather than GONE, so the empty referrer slot keeps its space.
            if (TextUtils.isEmpty(recommendUser.avatar)&&TextUtils.isEmpty(recommendUser.nickname)){
                mApplyPracticeSelectionReferrerHeaderIcon.setVisibility(View.INVISIBLE);
                mApplyPracticeSelectionReferrerNameTv.setVisibility(View.INVISIBLE);
            }else {
                mApplyPracticeSelectionReferrerHeaderIcon.setVisibility(View.VISIBLE);
                mApplyPracticeSelectionReferrerNameTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(recommendUser.avatar))
                loadCircleImage(recommendUser.avatar,mApplyPracticeSelectionReferrerHeaderIcon);
            else
                ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,mApplyPracticeSelectionReferrerHeaderIcon);
            mApplyPracticeSelectionReferrerNameTv.setText(TextUtils.isEmpty(recommendUser.nickname)?"":recommendUser.nickname);
        }
    }

    /**
     * Reads the three argument entries and sets block visibility per page type. getArguments() and
     * its "type" entry must be present, because the Integer is unboxed by the switch and a missing
     * one throws a NullPointerException. A type with no case leaves every block at its layout-file
     * visibility.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        Integer type = (Integer) bundle.get("type");
        mExclusiveMemberData = (RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean) bundle.get("exclusive");
        // The beans are stored whatever the type is; updateUI fills all sections from them
        // regardless of which block is visible.
        mSelectionData = (RespSelectionRightsEntity.SelectionRightsBean) bundle.get("selection");;

        switch (type){
            // Type 0 shows the apply-practice-selection block; mOpenSelectionLayout is not set in
            // this case.
            case OPENEXCLUSIVEMEMBER:
                mOpenExclusiveMemberLayout.setVisibility(View.GONE);
                mApplyPracticeSelectionLayout.setVisibility(View.VISIBLE);
                mOpenedExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenedSelectionLayout.setVisibility(View.GONE);
                mPracticeSelectionLayout.setVisibility(View.GONE);
                mExpiredSelectionLaouy.setVisibility(View.GONE);
                mExpiredPracticeSelectionLayout.setVisibility(View.GONE);

                break;
            // Type 1 shows the practice selection block filled by the salerStatus 1 branch.
            case OPENSELECTION:
                mOpenExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenSelectionLayout.setVisibility(View.GONE);
                mOpenedExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenedSelectionLayout.setVisibility(View.GONE);
                mPracticeSelectionLayout.setVisibility(View.VISIBLE);
                mExpiredSelectionLaouy.setVisibility(View.GONE);
                mExpiredPracticeSelectionLayout.setVisibility(View.GONE);

                break;
            // Type 2 shows the opened selection block filled by the salerStatus 2 branch.
            case SELECTION_AFTER:
                mOpenExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenSelectionLayout.setVisibility(View.GONE);
                mOpenedExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenedSelectionLayout.setVisibility(View.VISIBLE);
                mPracticeSelectionLayout.setVisibility(View.GONE);
                mExpiredSelectionLaouy.setVisibility(View.GONE);
                mExpiredPracticeSelectionLayout.setVisibility(View.GONE);

                break;
            // Type 3 shows the pre-purchase exclusive-member block with price and savings.
            case OPENEDSELECTION:
                mOpenExclusiveMemberLayout.setVisibility(View.VISIBLE);
                mOpenSelectionLayout.setVisibility(View.GONE);
                mOpenedExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenedSelectionLayout.setVisibility(View.GONE);
                mPracticeSelectionLayout.setVisibility(View.GONE);
                mExpiredSelectionLaouy.setVisibility(View.GONE);
                mExpiredPracticeSelectionLayout.setVisibility(View.GONE);
                break;
            // Type 4 shows the purchased exclusive-member block.
            case EXCLUSIVE_AFTER:
                mOpenExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenSelectionLayout.setVisibility(View.GONE);
                mOpenedExclusiveMemberLayout.setVisibility(View.VISIBLE);
                mOpenedSelectionLayout.setVisibility(View.GONE);
                mPracticeSelectionLayout.setVisibility(View.GONE);
                mExpiredSelectionLaouy.setVisibility(View.GONE);
                mExpiredPracticeSelectionLayout.setVisibility(View.GONE);
                break;
            // Type 5 shows the expired selection block, which the salerStatus 2 branch also fills.
            case SELECTION_EXPIRED:
                mOpenExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenSelectionLayout.setVisibility(View.GONE);
                mOpenedExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenedSelectionLayout.setVisibility(View.GONE);
                mPracticeSelectionLayout.setVisibility(View.GONE);
                mExpiredSelectionLaouy.setVisibility(View.VISIBLE);
                mExpiredPracticeSelectionLayout.setVisibility(View.GONE);
                break;
            // Type 6 shows the expired practice-selection block, filled by the salerStatus 1
            // branch.
            case SELECTION_BETWEEN_EXPIRED:
                mOpenExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenSelectionLayout.setVisibility(View.GONE);
                mOpenedExclusiveMemberLayout.setVisibility(View.GONE);
                mOpenedSelectionLayout.setVisibility(View.GONE);
                mPracticeSelectionLayout.setVisibility(View.GONE);
                mExpiredSelectionLaouy.setVisibility(View.GONE);
                mExpiredPracticeSelectionLayout.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Dispatches by view id. Several taps pass through YHDXUtils.isFastClick with a window in
     * milliseconds (800 or 1000) and return early on a repeat. The buy-now link, the apply layouts
     * and the redemption links have no such check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.open_exclusive_memberBottomTV:
                if (YHDXUtils.isFastClick(800L)) {
                    return;
                }
                // The dialog is constructed on each accepted tap but shown only when the
                // calculator list exists. An empty save and remark fall back to "0" and "", so the
                // dialog gets "0" instead of an empty amount.
                TipsVIPDialog tipsVIPDialog = new TipsVIPDialog(getActivity());
                if (mExclusiveMemberData != null && mExclusiveMemberData.before != null && mExclusiveMemberData.before.calculatorList != null)
                    tipsVIPDialog.dialogShow(null, mExclusiveMemberData.before.calculatorList,
                        TextUtils.isEmpty(mExclusiveMemberData.before.save)? "0":mExclusiveMemberData.before.save,
                        TextUtils.isEmpty(mExclusiveMemberData.before.calculatorRemark)?"":mExclusiveMemberData.before.calculatorRemark);
                break;
            case R.id.rights_detail_ruleTv:
                if (YHDXUtils.isFastClick(1000L)){
                    return;
                }
                // The rule dialog opens only when the pre-purchase bean carries a non-empty rule
                // text.
                if (mExclusiveMemberData==null||mExclusiveMemberData.before == null || TextUtils.isEmpty(mExclusiveMemberData.before.rule))
                    return;
                DialogUtils.showRightsDetailRule(getActivity(), 1,mExclusiveMemberData.before.rule);
                break;
            // Opens the purchase screen with argument 1, without a repeat-tap guard.
            case R.id.rights_openExclusiveImmediatelyTv:
                ViewUtility.skipToSupreVIPBuyActivity(getActivity(), 1);
                break;
            // Opens the invite-code share screen, guarded against repeat taps within 1000 ms.
            case R.id.selection_inviteCodeLayout:
                if (YHDXUtils.isFastClick(1000L))
                    return;
                ViewUtility.skipToShareInviteCodeActivity(getActivity());
                break;
            // All three apply layouts publish the same ImmediatelyApplyPracticeSelectionMsg. The
            // fragment does no further work, leaving the apply flow to whatever subscribes.
            case R.id.apply_practice_selection_inviteCodeLayout:
            case R.id.expired_practice_selection_applyLayout:
            case R.id.expired_selection_applyLayout:
               new ImmediatelyApplyPracticeSelectionMsg(true).publish();
                break;
            // Both the pre-purchase redemption link and the expired-member link open the same
            // redemption dialog.
            case R.id.rights_openExclusive_redemption:
            case R.id.exclusive_member_expired_redemptionCode:
                showRedemptionDialog();
                break;
            // The calculator request goes through the presenter, and the result comes back through
            // completeRightsCalculatorData.
            case R.id.exclusive_member_saveBottomLayout:
                if (YHDXUtils.isFastClick(1000L))
                    return;
                mRightsCalculatorpresenter.getRightsCalculator();

                break;
            default:
                break;
        }
    }

    /**
     * Overwrites any earlier dialog reference each time, so later callbacks act on the most
     * recently shown dialog.
     */
    private void showRedemptionDialog() {
        mRightsRedemptionDialog = DialogUtils.showRightsRedemptionCode(getContext(),new RightsRedemptionListener());
    }

    /**
     * Handles the two buttons of the redemption dialog: the left one hides the keyboard, and the
     * right one checks and submits the code.
     */
    private class RightsRedemptionListener implements DialogUtils.IRightsClickListener{

        @Override
        public void onLeftClick() {
            showInputSoftKey(false);
        }

        @Override
        public void onRightClick(String code) {
            // An empty code only shows a toast; the dialog stays open for another try.
            if (TextUtils.isEmpty(code))
                ToastUtils.showToast("请输入兑换码");
            else {
                requestExclusiveRedemptionCode(code);
            }
        }
    }

    /**
     * Sends the code to the server and handles the reply by its code. Success closes the dialog
     * and publishes ExclusiveRedemptionCodeMsg(true) for other screens to react to. 500074 shows
     * the dialog's inline error with the server message as tip. 500076 toasts, closes and
     * publishes. Any other code toasts and shows the inline error. A failed status toasts the
     * server message or a fallback text.
     */
    private void requestExclusiveRedemptionCode(String code) {
        RequestHandler.exclusiveRedemptionCode(new ReqExclusiveRedemptionCodeEntity(code), new HttpTaskListener<RespExclusiveRedemptionCodeEntity>(RespExclusiveRedemptionCodeEntity.class){

            @Override
            public void onResponse(RespExclusiveRedemptionCodeEntity response, ResponseStatus status) {
                // A null response on a succeeded status toasts a fallback error and leaves the
                // dialog open.
                if (ResponseStatus.isSucceed(status)){
                    if (response==null){
                        ToastUtils.showToast("申请出错");
                        return;
                    }
                    // On success the inline error is cleared and the keyboard is hidden before
                    // dismiss, because showInputSoftKey reads the dialog's window.
                    if (response.code == Constants.COMPLETE){
                        ToastUtils.showToast("兑换成功");
                        new ExclusiveRedemptionCodeMsg(true).publish();
                        DialogUtils.showRedemptionErrorView(false);
                        showInputSoftKey(false);
                        mRightsRedemptionDialog.dismiss();
                    }else if (response.code == 500074){
                        DialogUtils.showRedemptionErrorView(true);
                        DialogUtils.setRedemptionCodeTip(response.msg);
                    }else if (response.code == 500076){
                        ToastUtils.showToast(response.msg);
                        mRightsRedemptionDialog.dismiss();
                        new ExclusiveRedemptionCodeMsg(true).publish();
                    }else {
                        ToastUtils.showToast(response.msg);
                        DialogUtils.showRedemptionErrorView(true);
                    }
                }else {
                    ToastUtils.showToast(response == null ? "申请出错" : response.msg);
                }
            }
        },this);
    }
    /**
     * Only hides the keyboard; with isShow true nothing happens. It reads the redemption dialog's
     * window, so mRightsRedemptionDialog must already be set, and it fetches the input service
     * from the application context.
     */
    private void showInputSoftKey(boolean isShow){
        InputMethodManager imm = (InputMethodManager) AppContext.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = mRightsRedemptionDialog.getWindow().peekDecorView();
        if (imm == null)
            return;
        if (!isShow){
            imm.hideSoftInputFromWindow(decorView.getWindowToken(),0);
        }
    }

    /**
     * Presenter messages are shown as toasts.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The error and empty callbacks leave the page unchanged.
     */
    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    /**
     * Shows the calculator dialog for the presenter's result; a null bean is ignored.
     */
    @Override
    public void completeRightsCalculatorData(RespRightsCalculatorEntity.RightsCalculatorBean rightsCalculatorBean) {
        if (rightsCalculatorBean == null)
            return;
        DialogUtils.dialogRightsCalculatorView(getActivity(),rightsCalculatorBean);
    }


}
