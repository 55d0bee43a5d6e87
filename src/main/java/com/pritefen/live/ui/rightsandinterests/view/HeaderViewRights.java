/*
 * Shows the header of a rights screen built from a RespRightsEntity.Data. The inflated layout
 * holds two alternative panels, an active one and an expired one, and setRightsData shows one and
 * fills it while hiding the other. The data is kept in mData, and the channel consultant in
 * mConsultantData. onClick later reads those fields to open web pages, dialogs and invite screens,
 * so the clicks that reach them expect setRightsData to have stored data first. Construction
 * inflates the layout, looks up the children and sizes the two invite images, then registers this
 * view as the click listener for its clickable children.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.RightsSelectionUpgradeCloseMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;
import com.pritefen.live.ui.inviteselector.InviteSelectorWebActivity;
import com.pritefen.live.ui.rights.InviteSelectorActivity;
import com.pritefen.live.utils.DialogUtils;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.levelprogressview.LevelProgressLayout;

/**
 * Acts as its own OnClickListener, so one switch on the view id in onClick serves every child
 * registered in initListener.
 */
public class HeaderViewRights extends LinearLayout implements View.OnClickListener {

    private FrameLayout flTips;
    private TextView tvTips;
    private LinearLayout mSelectionLayout;
    private LinearLayout mSelectionExpiredLayout;
    private SimpleDraweeView mSelectionHeaderImg;
    private TextView mSelectionName; //第一行名称
    private TextView mSelectionLevel; //第二行竞选进度展示
    private LinearLayout mRightSelectionReferrerLayout; //第三行代理人整排
    private View mRightSelectionReferrerDividerView; //第三行推荐人顾问的分割线
    private TextView mSelectionReferrerName; //第三行代理人推荐人
    private TextView mSelectionConsultantName; //第三行代理人顾问
    private View mRightsTopImgTopView;
    private LinearLayout mSelectionConsultantLayout; //第三行代理人顾问整排
    private ImageView mSelectionConsultantQrCode;//顾问二维码
    private LinearLayout rightsSelectionReferrerLayout;
    private ConstraintLayout rightsSelectionInviteLayout; //代理人邀请图片整排
    private SimpleDraweeView mSelectionInviteSelectionImg;
    private SimpleDraweeView mSelectionInviteMemberImg;
    private RightsIncomePercentView mRightsIncomePercentView;
    private RightsDetailView mSelectionIncomeDetail;
    private RightsDetailView mSelectionOrderDetail;
    private RightsDetailView mSelectionTeamNum;
    private LinearLayout rightsMySelectionLayout;
    private RightsSelectionDetailView mRightsSelectionDetailView;
    private LevelProgressLayout levelProgress;
    private TextView tvSelectionTitle;// 顾问就在身边

    /**
     * Holds the last non-null data given to setRightsData; onClick and inviteMember read their
     * URLs and user fields from it.
     */
    private RespRightsEntity.Data mData;
    /**
     * Assigned only when data.channel is non-null, so a later data whose channel is null leaves
     * the earlier consultant here.
     */
    private RespRightsEntity.Data.Consultant mConsultantData;

    //竞选过期
    private SimpleDraweeView mSelectionExpiredTopImg; //我的竞选头部图片
    private SimpleDraweeView mSelectionExpiredHeaderImg;
    private TextView mSelectionExpiredName; //竞选失效
    private TextView mSelectionExpiredMySelectionName; //我所在的竞选
    private RightsDetailView mSelectionExpiredIncomeDetail;
    private View mSelectionExpiredIncomeDetailTopView;
    private ImageView mRightsMemberTag; //普通会员标志
    private ImageView mRightsExclusiveMemberTag; //尊享会员标志

    /**
     * inviteMember returns at once while this is null, so tapping the invite-member image
     * navigates only after a listener has been set.
     */
    private IInviteMemberListener listener;

    public HeaderViewRights(Context context) {
        this(context, null);
    }

    public HeaderViewRights(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view. initView must
     * run before initListener, because the listeners are set on the views it looks up.
     */
    public HeaderViewRights(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = LayoutInflater.from(context).inflate(R.layout.rights_header_view_layout, this);
        initView(rootView);
        initListener();
    }

    public void setOnInviteMemberListener(IInviteMemberListener listener) {
        this.listener = listener;
    }

    /**
     * Callback carrying an invite URL, a head image URL and a display name.
     */
    public interface IInviteMemberListener {
        void onInviteListener(String url, String headUrl, String name);
    }

    /**
     * Looks up every child view once and keeps them in fields. The invite images are resized last,
     * after both images and their ConstraintLayout parent have been found.
     */
    private void initView(View rootView) {
        flTips = rootView.findViewById(R.id.fl_tips_right);
        tvTips = rootView.findViewById(R.id.tv_tips_right);

        /**
         * 代理人
         */
        mSelectionLayout = rootView.findViewById(R.id.rights_selection_layout);
        mSelectionExpiredLayout = rootView.findViewById(R.id.rights_selection_expired_layout);
        mSelectionHeaderImg = rootView.findViewById(R.id.rights_selection_headImg);
        mSelectionName = rootView.findViewById(R.id.rights_selection_name);
        mSelectionLevel = rootView.findViewById(R.id.rights_selection_level);
        mRightSelectionReferrerLayout = rootView.findViewById(R.id.rights_selection_referrerLayout);
        mRightSelectionReferrerDividerView = rootView.findViewById(R.id.rights_selection_referrer_dividerView);
        mSelectionReferrerName = rootView.findViewById(R.id.rights_selection_referrer_name);
        mSelectionConsultantName = rootView.findViewById(R.id.rights_selection_consultant_name);
        mSelectionConsultantLayout = rootView.findViewById(R.id.rights_selection_consultantLayout);
        mSelectionConsultantQrCode = rootView.findViewById(R.id.rights_selection_consultant_QR_code);
        mSelectionInviteSelectionImg = rootView.findViewById(R.id.rights_selection_inviteSelection);
        mSelectionInviteMemberImg = rootView.findViewById(R.id.rights_selection_inviteMember);
        mSelectionIncomeDetail = rootView.findViewById(R.id.rights_selection_income_detail);
        mSelectionOrderDetail = rootView.findViewById(R.id.rights_selection_order_detail);
        mSelectionTeamNum = rootView.findViewById(R.id.rights_selection_team_number);
        /**
         * 代理人失效
         */
        mSelectionExpiredHeaderImg = rootView.findViewById(R.id.rights_selection_expired_headImg);
        mSelectionExpiredName = rootView.findViewById(R.id.rights_selection_expired_name);
        mSelectionExpiredMySelectionName = rootView.findViewById(R.id.rights_selection_expired_my_selection_name);
        mSelectionExpiredIncomeDetail = rootView.findViewById(R.id.rights_selection_expired_income_detail);
        mSelectionExpiredIncomeDetailTopView = rootView.findViewById(R.id.rights_income_detail_topView);
        mSelectionExpiredTopImg = rootView.findViewById(R.id.rights_selection_expired_topImg);
        mRightsTopImgTopView = rootView.findViewById(R.id.rights_topImg_topView);
        mRightsMemberTag = rootView.findViewById(R.id.rights_memberTag);
        mRightsExclusiveMemberTag = rootView.findViewById(R.id.rights_exclusive_memberTag);

        rightsSelectionReferrerLayout = rootView.findViewById(R.id.rights_selection_referrer_layout);
        rightsSelectionInviteLayout = rootView.findViewById(R.id.rights_selection_invite_layout);
        rightsMySelectionLayout = rootView.findViewById(R.id.rights_my_selection_layout);
        mRightsSelectionDetailView = rootView.findViewById(R.id.rights_selection_detailView);
        mRightsIncomePercentView = rootView.findViewById(R.id.rights_selection_income_percentView);
        levelProgress = rootView.findViewById(R.id.levelProgress);

        tvSelectionTitle = rootView.findViewById(R.id.rights_selection_consultant_title);

        // Runs only after both invite images and rightsSelectionInviteLayout are assigned above,
        // because the sizing reads their ids and applies to that parent.
        changeInviteImageLayout(mSelectionInviteSelectionImg);
    }

    /**
     * Every tap on these views goes to onClick. The consultant title, name and QR code all lead to
     * the same consultant dialog.
     */
    private void initListener() {
        flTips.setOnClickListener(this);
        //代理人顾问二维
        mSelectionConsultantQrCode.setOnClickListener(this);
        //代理人顾问名字
        mSelectionConsultantName.setOnClickListener(this);
        //代理人顾问就在你身边
        tvSelectionTitle.setOnClickListener(this);
        mRightsIncomePercentView.setOnClickListener(this);
        mSelectionInviteSelectionImg.setOnClickListener(this);
        mSelectionInviteMemberImg.setOnClickListener(this);
        mRightsSelectionDetailView.setOnClickListener(this);
    }

    /**
     * 设置数据
     * @param data
     */
    public void setRightsData(RespRightsEntity.Data data){
        // A null argument is ignored, which keeps the previous mData and leaves the visible panels
        // unchanged.
        if(data == null){
            return;
        }
        this.mData = data;
        // An identityType of 0 selects the active panel; any other value shows the expired panel.
        // Only the active path checks for the upgrade dialog.
        if(data.identityType == 0){
            //正常身份代理人
            mSelectionLayout.setVisibility(View.VISIBLE);
            mSelectionExpiredLayout.setVisibility(View.GONE);
            updateSelectionView(data);
            // Every call with a non-empty popRank opens the dialog again, so repeated refreshes
            // with the same data show it repeatedly.
            isShowUpgradeDialog(data.popRank);
        }else{
            //身份失效
            mSelectionLayout.setVisibility(View.GONE);
            mSelectionExpiredLayout.setVisibility(View.VISIBLE);
            updateNoSelectionView(data);
        }
    }

    /**
     * An empty or null popRank shows nothing. Otherwise the left button publishes
     * RightsSelectionUpgradeCloseMsg(true), and the right button does nothing here.
     */
    private void isShowUpgradeDialog(String popRank) {
        if (!TextUtils.isEmpty(popRank)) {
            DialogUtils.showSelectionUpgradeDialog(getContext(), popRank, new DialogUtils.IRightsClickListener() {
                @Override
                public void onLeftClick() {
                    new RightsSelectionUpgradeCloseMsg(true).publish();
                }

                @Override
                public void onRightClick(String content) {

                }
            });
        }
    }

    /**
     * 显示失效代理人信息
     * @param data
     */
    private void updateNoSelectionView(RespRightsEntity.Data data) {
        // The caller has already rejected null; this guard repeats the check.
        if(data == null){
            return;
        }
        // Loads the circular avatar at 49 by 49 with the "!/fw/49" suffix, using the default
        // avatar drawable as the fallback image.
        ImageLoader.loadCircleImageView(data.avatar, mSelectionExpiredHeaderImg,
                "!/fw/49", R.drawable.img_avatar_default, 49, 49);
        mSelectionExpiredName.setText(TextUtils.isEmpty(data.nickName) ? "" : data.nickName);
        // The row showing the user's saler is hidden when salerName is empty and shown with that
        // name otherwise.
        if(TextUtils.isEmpty(data.salerName)){
            rightsMySelectionLayout.setVisibility(View.GONE);
        }else{
            rightsMySelectionLayout.setVisibility(View.VISIBLE);
            mSelectionExpiredMySelectionName.setText(data.salerName);
        }

        // An isValid of 0 shows the income detail in mode 0 together with its top spacer; any
        // other value hides both.
        if(data.isValid == 0){
            //显示总收益
            mSelectionExpiredIncomeDetail.setVisibility(View.VISIBLE);
            mSelectionExpiredIncomeDetailTopView.setVisibility(View.VISIBLE);
            mSelectionExpiredIncomeDetail.updateView(0, "收益详情", data.expectedProfits,
                    data.revenue, data);
        }else{
            mSelectionExpiredIncomeDetail.setVisibility(View.GONE);
            mSelectionExpiredIncomeDetailTopView.setVisibility(View.GONE);
        }

        // An svip of 1 shows the exclusive tag and any other value shows the regular tag, so
        // exactly one tag is visible.
        if(data.svip == 1){
            mRightsExclusiveMemberTag.setVisibility(View.VISIBLE);
            mRightsMemberTag.setVisibility(View.GONE);
        }else{
            mRightsExclusiveMemberTag.setVisibility(View.GONE);
            mRightsMemberTag.setVisibility(View.VISIBLE);
        }
        // The spacer above the top image follows whether aboveImage is empty. loadImage is still
        // called with an empty URL.
        if(TextUtils.isEmpty(data.aboveImage)){
            mRightsTopImgTopView.setVisibility(GONE);
        }else {
            mRightsTopImgTopView.setVisibility(VISIBLE);
        }
        // Once the image arrives, loadImage resizes this view to the full screen width and keeps
        // the image's aspect ratio.
        loadImage(mSelectionExpiredTopImg, data.aboveImage);
    }

    /**
     * 显示代理人信息
     * @param data
     */
    private void updateSelectionView(RespRightsEntity.Data data) {
        if(data == null){
            return;
        }
        // 头像
        ImageLoader.loadCircleImageView(data.avatar, mSelectionHeaderImg,
                "!/fw/49", R.drawable.img_avatar_default, 49, 49);

        // 第一行名称
        mSelectionName.setText(TextUtils.isEmpty(data.nickName) ? "" : data.nickName);
        // 第二行竞选进度展示
        mSelectionLevel.setText(TextUtils.isEmpty(data.grade) ? "" : data.grade);

        // When channel is null, the consultant row is hidden and mConsultantData keeps any earlier
        // value.
        RespRightsEntity.Data.Consultant consultant = data.channel;
        if(consultant != null){
            mConsultantData = consultant;

            if(TextUtils.isEmpty(consultant.nickname)){
                mSelectionConsultantLayout.setVisibility(View.GONE);
            }else{
                mSelectionConsultantName.setText(consultant.nickname);
                mSelectionConsultantLayout.setVisibility(View.VISIBLE);
            }
        }else{
            mSelectionConsultantLayout.setVisibility(View.GONE);
        }

        // The referrer row is shown only for a non-empty superiorName, so the empty check inside
        // the else branch always sees a value.
        if(TextUtils.isEmpty(data.superiorName)){
            mRightSelectionReferrerLayout.setVisibility(GONE);
        }else{
            mRightSelectionReferrerLayout.setVisibility(VISIBLE);
            // 第三行代理人推荐人
            mSelectionReferrerName.setText(TextUtils.isEmpty(data.superiorName) ? "" : data.superiorName);
        }

        // 顾问和推荐人都显示时才显示分割线
        if(mSelectionConsultantLayout.getVisibility() == GONE || mRightSelectionReferrerLayout.getVisibility() == GONE){
            // The divider appears only when both the consultant row and the referrer row are
            // visible. This check must come after both visibilities are set above.
            mRightSelectionReferrerDividerView.setVisibility(GONE);
        }else{
            mRightSelectionReferrerDividerView.setVisibility(VISIBLE);
        }

        // The income percent view receives the current grade and rate, the next rank and rate, and
        // the low-reward tip.
        mRightsIncomePercentView.updateView(data.grade, data.currentRate, data.nextRank, data.nextRate, data.lowRewardTip);

        // data.grade is passed twice, as both the first and the third argument.
        mRightsSelectionDetailView.updateView(data.grade, data.isRelegation, data.grade, data.relegationAmount, data.nextRank, data.upgradeAmount);
        // Both invite images load with 2dp corners and a 170 by 80 request size. The size they are
        // shown at comes from the constraints set in changeInviteImageLayout.
        ImageLoader.loadRoundImageView(data.inviteSalerImage, mSelectionInviteSelectionImg,
                YHDXUtils.dip2px(2), "!/fw/170", R.drawable.img_avatar_default, 170, 80);
        ImageLoader.loadRoundImageView(data.inviteMemberImage, mSelectionInviteMemberImg,
                YHDXUtils.dip2px(2), "!/fw/170", R.drawable.img_avatar_default, 170, 80);

        // Mode 0 is the income detail, with expected profits and revenue as its two values.
        mSelectionIncomeDetail.updateView(0, "收益详情", data.expectedProfits, data.revenue, data);

        // The numeric counts are turned into strings by concatenation with an empty string, so a
        // dayOrderNum of 5 becomes "5". Mode 1 is the order detail.
        mSelectionOrderDetail.updateView(1, "订单详情", data.dayOrderNum + "", data.monthOrderNum + "", data);

        // Mode 2 is the team count and is given an empty title; member and saler counts are passed
        // as strings.
        mSelectionTeamNum.updateView(2, "", data.memberNum + "", data.salerNum + "", data);
    }

    /**
     * Reads mConsultantData, which only updateSelectionView assigns and only when channel is
     * non-null. An empty QR code shows a toast instead of the dialog.
     */
    private void showConsultantDialog() {
        if(TextUtils.isEmpty(mConsultantData.qrCode)){
            ToastUtils.showToast("找不到顾问二维码！");
            return;
        }
        DialogUtils.showSelectionConsultantDialog(getContext(), mConsultantData.qrCode);
    }

    /**
     * Needs both a listener and mData. It opens InviteSelectorActivity only when inviteMemberWxUrl
     * is non-empty, passing the user's avatar, nickname and id.
     */
    private void inviteMember(){
        if(listener == null){
            return;
        }
        if(mData != null){
            if(!TextUtils.isEmpty(mData.inviteMemberWxUrl)){
                // Starts from the app's current activity rather than this view's context.
                InviteSelectorActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), mData.inviteMemberWxUrl, mData.avatar, mData.nickName, mData.userId);
            }
        }
    }

    /**
     * Loads url into the given view through a Fresco controller, whose listener resizes the view
     * once the final image is known.
     */
    private void loadImage(final SimpleDraweeView simpleDraweeView, String url) {
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, final ImageInfo info, Animatable animatable) {
                // When the final image comes with no info, the view keeps its current size.
                if (info == null) {
                    return;
                }

                int oldH = info.getHeight();
                int oldW = info.getWidth();

                int newW = YHDXUtils.m_widthPixels;
                // Scales to the screen width while keeping the aspect ratio. For a 1080 pixel
                // screen and a 750 by 300 image, the scale is 1.44 and the new height is 432.
                float scale = (newW * 1.0f) / oldW;
                int newH = (int) (oldH * scale);

                // The cast needs the view's parent to give it RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                lp.width = newW;
                lp.height = newH;
                simpleDraweeView.setLayoutParams(lp);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace, and the view keeps its size.
                throwable.printStackTrace();
            }
        };

        // The URL goes through ImageLoaderConfig.backgroundRuleStyle before it is parsed into a
        // Uri.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(url));
        DraweeController mDrawController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build();

        simpleDraweeView.setController(mDrawController);
    }
    /**
     * Dispatches on the id of the tapped child. Every branch except the tips and consultant ones
     * reads mData.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_tips_right:{
                // Stores a per-user flag whose key is "hasShowTips" followed by the user id, for
                // example "hasShowTips42" for user 42, and then hides the tips bar.
                SharedPreferencesUtils.setParam(String.format("%s%s", "hasShowTips", UserInfoEngine.getInstante().getMyPageEntity().userid), true);
                showRightsTips(false, null);
                break;
            }
            case R.id.rights_selection_consultant_title:
            case R.id.rights_selection_consultant_name:
            case R.id.rights_selection_consultant_QR_code:{
                showConsultantDialog();
                break;
            }
            case R.id.rights_selection_income_percentView: {
                // With no rate URL the tap does nothing. Otherwise it opens the rules web page,
                // and the detail view below does the same.
                if(TextUtils.isEmpty(mData.salerRateUrl)){
                    return;
                }
                ViewUtility.skipToWebViewActivity(getContext(), mData.salerRateUrl, "晋级规则说明");
                break;
            }
            case R.id.rights_selection_inviteMember:{
                // Without a network a toast is shown instead. The statistics click below is
                // recorded either way.
                if (NetworkUtils.isOpenNetwork()) {
                    inviteMember();
                } else {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.network_no_work));
                }
                DataStatisticsEngine.getInstance().clickRightsInviteMemberOrSelection(""+ LoginEngine.getUser().userid,"goInviteVip");
                break;
            }
            case R.id.rights_selection_inviteSelection:{
                // Opens the invite page at inviteFeaturedUrl with no empty check, then records a
                // "goInviteSelector" click for the logged-in user.
                InviteSelectorWebActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), mData.inviteFeaturedUrl);
                DataStatisticsEngine.getInstance().clickRightsInviteMemberOrSelection(""+ LoginEngine.getUser().userid,"goInviteSelector");
                break;
            }
            case R.id.rights_selection_detailView: {
                if(TextUtils.isEmpty(mData.salerRateUrl)){
                    return;
                }
                ViewUtility.skipToWebViewActivity(getContext(), mData.salerRateUrl, "晋级规则说明");
                break;
            }
        }
    }

    /**
     * 显示tips
     */
    public void showRightsTips(boolean isShow, String msg){
        // A null or empty msg changes only the visibility and keeps the previous tip text.
        flTips.setVisibility(isShow ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(msg)){
            tvTips.setText(msg);
        }
    }

    /**
     * 修改代理人公用邀请图片尺寸
     * @param siv
     */
    private void changeInviteImageLayout(SimpleDraweeView siv) {
        // Subtracts the total margins, in pixels, from the screen width and splits what remains
        // between the two images.
        int hasMarginW = YHDXUtils.dip2px(48);//边距总和
        // Integer arithmetic: a 1080 pixel screen with 48dp at density 3 (144 pixels) gives (1080
        // - 144) / 2 = 468.
        int width = (YHDXUtils.m_widthPixels - hasMarginW) / 2;
        //宽=340 高=160

        int height = width * 160 / 340;
        // Gives both images the computed width and height, pins the selection image to the
        // parent's left and the member image to the parent's right, then applies this to the
        // invite layout.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.constrainHeight(mSelectionInviteSelectionImg.getId(), height);
        constraintSet.constrainWidth(mSelectionInviteMemberImg.getId(), width);
        constraintSet.constrainHeight(mSelectionInviteMemberImg.getId(), height);
        constraintSet.constrainWidth(mSelectionInviteSelectionImg.getId(), width);
        constraintSet.connect(mSelectionInviteSelectionImg.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(mSelectionInviteMemberImg.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.applyTo(rightsSelectionInviteLayout);
    }
}
