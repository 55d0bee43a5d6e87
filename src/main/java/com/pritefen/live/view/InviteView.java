/*
 * Header of an invite screen that shows a banner, an invite-count and reward line, rule and help
 * links, and share buttons. initEntity stores the server entity and fills the views. onViewClicked
 * reads the same entity, so clicks do nothing until initEntity has stored a non-null one. Share
 * clicks go through share, which by type opens the buy-VIP dialog activity, calls
 * WechatUtils.shareWeb, or copies a link. Each matched click also sends a tracking event, and
 * mContext is cast to Activity for these actions.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.live.ui.invite.DialogBuyVIPActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.SCrdStorageUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

public class InviteView extends LinearLayout {
    /**
     * Type codes accepted by share: 0 opens DialogBuyVIPActivity, 1 and 2 go to shareDialog, and 3
     * copies the share link. Any other value does nothing.
     */
    public static final int SHARE_CIRCLE = 1;
    public static final int SHARE_FREIND = 2;
    public static final int SHARE_IMAGE = 0;
    public static final int SHARE_LINK = 3;
    @BindView(R.id.ivBanner)
    SimpleDraweeView ivHeader;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    /**
     * Used for inflation, string lookup and every Activity cast. The three- and four-argument
     * constructors take it from their last parameter, not from the context passed to super.
     */
    private Context mContext;
    /**
     * Last entity given to initEntity. It may be null, and then onViewClicked returns early.
     */
    private RespInviteListEntity.Entity mInviterEntity;
    @BindView(R.id.rlLayoutTips)
    RelativeLayout rlLayoutTips;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_copy_layout)
    LinearLayout shareCopyLayout;
    @BindView(R.id.share_copy_tv)
    TextView shareCopyTv;
    @BindView(R.id.share_img_tv)
    TextView shareImgTv;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.tvHelp)
    TextView tvHelp;
    @BindView(R.id.tvInviteMoney)
    TextView tvInviteMoney;
    @BindView(R.id.tvRule)
    TextView tvRule;

    public InviteView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public InviteView(Context context, AttributeSet attributeSet, Context context2) {
        super(context, attributeSet);
        this.mContext = context2;
        initView();
    }

    public InviteView(Context context, AttributeSet attributeSet, int defStyleAttr, Context context2) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context2;
        initView();
    }

    private void initView() {
        // Inflates view_invite_header into this layout, then binds the annotated fields and the
        // click handler against the inflated root.
        ButterKnife.bind(this, ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_invite_header, this));
    }

    /**
     * A null entity is still stored, but every view stays as it was.
     */
    public void initEntity(RespInviteListEntity.Entity entity) {
        this.mInviterEntity = entity;
        RespInviteListEntity.Entity entity2 = this.mInviterEntity;
        if (entity2 != null) {
            // loadSquareImage returns without touching the view when bannerUrl is empty, yet the
            // banner is still made visible.
            loadSquareImage(entity2.bannerUrl, this.ivHeader);
            this.ivHeader.setVisibility(View.VISIBLE);
            this.rlLayoutTips.setVisibility(View.VISIBLE);
            String inviteCount = this.mInviterEntity.inviteCount;
            String rewardAmount = this.mInviterEntity.rewardAmount;
            // The literal text "null" also counts as missing, so for example a rewardAmount of
            // "null" becomes "0".
            if (TextUtils.isEmpty(inviteCount) || TextUtils.equals(inviteCount, "null")) {
                inviteCount = "0";
            }
            if (TextUtils.isEmpty(rewardAmount) || TextUtils.equals(rewardAmount, "null")) {
                rewardAmount = "0";
            }
            // invite_award is formatted with the count as its first argument and the amount as its
            // second.
            String awardText = this.mContext.getString(R.string.invite_award, inviteCount, rewardAmount);
            SpannableString spannableString = new SpannableString(awardText);
            // The count is assumed to start at index 5 of the formatted text. For example, count
            // "12" gets the span 5..7. The amount is taken as the last rewardAmount.length() characters,
            // so the template must end with it.
            spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_991F5C)), 5, inviteCount.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: if the text ends in "30.5", rewardAmount.length() is 4 and this span covers
            // the last four characters.
            spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_991F5C)), awardText.length() - rewardAmount.length(), awardText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans use one colour, and the rest of the text keeps the TextView's own colour.
            this.tvInviteMoney.setText(spannableString);
            // INVISIBLE keeps the link's space, and this method never makes it visible again.
            if (TextUtils.isEmpty(this.mInviterEntity.ruleUrl)) {
                this.tvRule.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(this.mInviterEntity.helpUrl)) {
                this.tvHelp.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Any exception, such as a failed Activity cast, is logged and dropped, so callers get no
     * signal that the share did not happen.
     */
    public void share(int type, String title, String description, String image, String url, String price) {
        try {
            if (type == 0) {
                // The image type adds the current user's avatar to the entity data chosen by the
                // caller.
                DialogBuyVIPActivity.gotoActivity((Activity) this.mContext, title, image, url, price, LoginEngine.getUser().avatar, description);
            } else if (type == 1) {
                shareDialog(type, title, description, image, url);
            } else if (type == 2) {
                shareDialog(type, title, description, image, url);
            } else if (type != 3) {
            } else {
                // Copies the entity's shareUrl rather than url. onViewClicked passes the same
                // value in both.
                CopyUtils.copysText((Activity) this.mContext, this.mInviterEntity.shareUrl);
                ToastUtils.showToast(R.string.seek_tips_copyss);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Type 2 calls shareWeb with false, and every other type with true. The arguments are passed
     * in the order title, url, image, description.
     */
    public void shareDialog(int type, String title, String description, String image, String url) {
        if (type == 2) {
            WechatUtils.shareWeb(title, url, image, description, false);
        } else {
            WechatUtils.shareWeb(title, url, image, description, true);
        }
    }

    public void setClick(View.OnClickListener onClickListener) {
    }

    /**
     * Sets both the hierarchy and a fresh controller on each call, and an empty url leaves the
     * view's previous image in place. ImageLoaderConfig.allWidthStyle rewrites the url before it
     * is parsed.
     */
    public void loadSquareImage(String url, SimpleDraweeView simpleDraweeView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The listener only logs load progress and failures and does not change the view.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override // com.facebook.drawee.controller.BaseControllerListener, com.facebook.drawee.controller.ControllerListener
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A null ImageInfo is ignored before quality details are read from it.
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! Size %d x %dQuality level %d, good enough: %s, full quality: %s" + imageInfo.getWidth() + imageInfo.getHeight() + qualityInfo.getQuality() + qualityInfo.isOfGoodEnoughQuality() + qualityInfo.isOfFullQuality());
            }

            @Override // com.facebook.drawee.controller.BaseControllerListener, com.facebook.drawee.controller.ControllerListener
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override // com.facebook.drawee.controller.BaseControllerListener, com.facebook.drawee.controller.ControllerListener
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", throwable.getMessage() + "Error loading %s" + id);
            }
        }).setUri(Uri.parse(ImageLoaderConfig.allWidthStyle(url))).build();
        // Placeholder and failure images use the same drawable, and both it and the loaded image
        // are centre-cropped.
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default2).setFailureImage(R.drawable.img_product_default2).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build());
        simpleDraweeView.setController(controller);
    }

    /**
     * Handles the share, rule and help views. Every matched case runs its action, sends one
     * tracking event and returns.
     */
    @OnClick({2131299225, 2131299208, 2131299229, 2131299210, 2131299552, 2131299537, 2131299631})
    public void onViewClicked(View view) {
        // Clicks before initEntity, or after it was given null, are ignored.
        if (this.mInviterEntity == null) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.share_circle_layout:
                // Type 1 uses shareIcon and realUrl, the formatted title, the fixed
                // invite_share_info description and an empty price. The wechat case below differs
                // only in using type 2, which makes shareDialog pass false.
                share(1, YHDXUtils.getFormatResString(R.string.invite_dialog_titless, LoginEngine.getUser().nickname), YHDXUtils.getResString(R.string.invite_share_info), this.mInviterEntity.shareIcon, this.mInviterEntity.realUrl, "");
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_circle_count));
                return;
            case R.id.share_copy_layout:
                // Type 3, whose branch in share uses neither the empty image argument nor the
                // title.
                share(3, YHDXUtils.getFormatResString(R.string.invite_dialog_titless, LoginEngine.getUser().nickname), YHDXUtils.getResString(R.string.invite_share_info), "", this.mInviterEntity.shareUrl, "");
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_copy_count));
                return;
            default:
                switch (id) {
                    case R.id.share_qrcode_layout:
                        // The storage check runs first. When it fails, a toast is shown instead of
                        // sharing, and the click is still tracked below.
                        if (SCrdStorageUtils.checkScrdStorage((Activity) this.mContext)) {
                            // The image share uses a different title resource, with shareTitle as
                            // the description, itemImage as the image and the entity's price.
                            share(0, YHDXUtils.getFormatResString(R.string.invite_share_title, LoginEngine.getUser().nickname), this.mInviterEntity.shareTitle, this.mInviterEntity.itemImage, this.mInviterEntity.shareUrl, this.mInviterEntity.price);
                        } else {
                            Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                        }
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_image_count));
                        return;
                    case R.id.share_wechat_layout:
                        share(2, YHDXUtils.getFormatResString(R.string.invite_dialog_titless, LoginEngine.getUser().nickname), YHDXUtils.getResString(R.string.invite_share_info), this.mInviterEntity.shareIcon, this.mInviterEntity.realUrl, "");
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_wechatfriend_count));
                        return;
                    default:
                        switch (id) {
                            case R.id.tvHelp:
                                // Opens helpUrl in WebViewActivity under the invite_help title,
                                // and the rule case below does the same with ruleUrl and
                                // invite_tipss.
                                WebViewActivity.gotoActivity((Activity) this.mContext, this.mInviterEntity.helpUrl, this.mContext.getString(R.string.invite_help));
                                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_tips_count));
                                return;
                            case R.id.tvRule:
                                WebViewActivity.gotoActivity((Activity) this.mContext, this.mInviterEntity.ruleUrl, this.mContext.getString(R.string.invite_tipss));
                                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_rule_count));
                                return;
                            default:
                                return;
                        }
                }
        }
    }
}
