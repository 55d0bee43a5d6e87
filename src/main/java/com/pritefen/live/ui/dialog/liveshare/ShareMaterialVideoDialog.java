/*
 * Shows a share sheet, anchored to the bottom of the screen, for a story's video material.
 * requestData asks ShareManager for the share details, and the onFinish callback passes them to
 * dealData. dealData fills the product card with prices, cover, code image, avatar, tags and
 * promotion badge, and only then attaches the click handlers. The views are bound in onCreate,
 * which show triggers, and dealData writes to them, so the dialog must be created before the
 * details arrive. The isSuccess flag is set by the cover image load and cleared by onError, and it
 * gates the image-based share actions. Saving the video starts a download task and disables its
 * button until a VideoPlayDownloadMsg arrives.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.VideoPlayDownloadMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DonwloadEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.HashMap;

/**
 * @description: 分享视频Dialog
 */
public class ShareMaterialVideoDialog extends Dialog implements ShareManager.onShareInfoListener {
    /**
     * These views are filled in by ShareMaterialVideoDialog_ViewBinding when onCreate calls
     * ButterKnife.bind. Every lookup is required, so a layout that lacks any of these ids fails at
     * bind time.
     */
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_recommend_for_u)
    TextView tvRecommendForU;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_product_bg)
    SimpleDraweeView ivProductBg;
    @BindView(R.id.iv_label)
    SimpleDraweeView ivLabel;
    @BindView(R.id.iv_new_reward)
    ImageView ivNewReward;
    @BindView(R.id.product_promotion_status)
    SimpleDraweeView productPromotionStatus;
    @BindView(R.id.tv_promotion_status)
    TextView tvPromotionStatus;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.home_tag_manager_view)
    HomeTagsManagerView homeTagManagerView;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.tv_product_abbreviation)
    TextView tvProductAbbreviation;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.iv_share_save_video)
    SimpleDraweeView ivShareSaveVideo;
    @BindView(R.id.ll_share_save_video)
    LinearLayout llShareSaveVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Only the one-argument constructor assigns this context. It is later passed to
     * ShareDialogUtils when the ivShareWechat icon is tapped.
     */
    private Context mContext;
    private String storyId;
    /**
     * Set by dealData from the response and read by the share click handlers, which are attached
     * only at the end of dealData, after this assignment.
     */
    RespShareDetailsEntity.StoryMaterialBean mVideoEntity;
    /**
     * Gates the wechat, circle and save-image actions. It becomes true only when the cover image's
     * final frame is set, and returns to false on a load failure or on onError.
     */
    boolean isSuccess = false;
    /**
     * Holds the cover URL with a fixed suffix appended in dealData; it stays empty when the entity
     * has no imgUrl.
     */
    String coverImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // window's decor view and throws if a required id is absent.
        setContentView(R.layout.activity_live_material_video_layout);
        ButterKnife.bind(this);
    }

    public ShareMaterialVideoDialog(Context mContext, int theme) {
        super(mContext, theme);
    }

    /**
     * Applies the CustomDialogStyle theme through the two-argument constructor, then keeps the
     * context.
     */
    public ShareMaterialVideoDialog(Context mContext) {
        this(mContext, R.style.CustomDialogStyle);
        this.mContext = mContext;
    }

    /**
     * The listener is set before the request is issued, so this dialog is registered when the
     * request starts. Results come back through onFinish or onError.
     */
    public void requestData(String storyId, int activityId) {
        this.storyId = storyId;
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData(storyId, activityId);
        ShareManager.getInstance().setDialog(this);
    }

    /**
     * Reports a share action under one fixed event name. type_var is always "video" and the
     * argument goes into share_var, so track("savevideo") sends share_var=savevideo.
     */
    private void track(String type_var) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("type_var", "video");
        hashMap.put("share_var", type_var);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "shareassets_enent", hashMap);
    }

    /**
     * Fills the share card from the response and attaches every click handler last, so no handler
     * can run before mVideoEntity is set.
     */
    private void dealData(RespShareDetailsEntity.ShareDetailEntity shareDetailsBean) {
        mVideoEntity = shareDetailsBean.storyShareInfo;
        // The share text is the user name, then a fixed phrase, then the title in double quotes,
        // so name A and title B give A + phrase + "B". It is stored on the entity so the wechat
        // handler can pass it on.
        String shareContent = shareDetailsBean.shareUserName + "发现超值好物分享给您\"" + mVideoEntity.merchandiseTitle + "\"";
        mVideoEntity.shareContent = shareContent;

        if (!TextUtils.isEmpty(mVideoEntity.merchandiseTitle)) {
            HomeUtils.getInstance().setTitle(mVideoEntity.merchandiseTitle, "", mVideoEntity.merchandiseType + "", tvProductAbbreviation, 8);
        }
        // A missing price hides its view with INVISIBLE rather than GONE, so the view keeps its
        // space in the layout.
        if (!TextUtils.isEmpty(mVideoEntity.originalPrice)) {
            tvNormalPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvNormalPrice, mVideoEntity.originalPrice);
            // ORs the strike-through bit into the existing paint flags without clearing the
            // others.
            tvNormalPrice.setPaintFlags(tvNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvNormalPrice.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mVideoEntity.vipPrice)) {
            tvVipPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvVipPrice, mVideoEntity.vipPrice);
        } else {
            tvVipPrice.setVisibility(View.INVISIBLE);
        }

        // Only a non-empty imgUrl starts the load. With no cover the callbacks never fire,
        // isSuccess stays false, and the three image actions stay inert.
        if (!TextUtils.isEmpty(mVideoEntity.imgUrl)) {
            coverImg =  mVideoEntity.imgUrl + "!shareSqwtr";
            // The load callbacks drive isSuccess: a failure clears it, the final image sets it,
            // and intermediate frames only log.
            ImageLoader.loadCarouselItemVideoFitCenter(coverImg, ivProductBg, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    isSuccess = false;
                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    isSuccess = true;
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    Logger.d("TAG", "Intermediate image received");
                }
            }, YHDXUtils.dip2px(0), YHDXUtils.dip2px(0), 0, 0);
        }
        if (!TextUtils.isEmpty(mVideoEntity.videoWeappQrCodeImage)) {
            ImageLoader.loadQRcode(mVideoEntity.videoWeappQrCodeImage, ivMiniCode);
        }

        // The avatar and the styled nickname are set only when an avatar URL exists.
        if (!TextUtils.isEmpty(shareDetailsBean.shareUserAvatar)) {
            ImageLoader.loadCircleImageView(shareDetailsBean.shareUserAvatar, ivAvatar, "!/fw/120", R.drawable.qr_code_default_icon, 38, 38);
            tvNickname.setText(StringUtils.nickNameStyle(shareDetailsBean.shareUserName));

        }

        if (mVideoEntity != null && mVideoEntity.labelText != null && mVideoEntity.labelText.size() > 0) {
            homeTagManagerView.setVisibility(View.VISIBLE);
            homeTagManagerView.setData(mVideoEntity.isPromotion, ivLabel, ivLabel, mVideoEntity.labelImage, mVideoEntity.labelText);
        }

        if (mVideoEntity != null && !TextUtils.isEmpty(mVideoEntity.sellingPoint)) {
            tvDesc.setText(mVideoEntity.sellingPoint);
        }

        // This runs after the avatar block, so whenever the name is non-empty the plain name
        // replaces the styled one.
        if (!TextUtils.isEmpty(shareDetailsBean.shareUserName)) {
            tvNickname.setText(shareDetailsBean.shareUserName);
        }

        // Hidden when the value is empty or "0"; a value of 20 shows the fixed text wrapped around
        // 20.
        if (mVideoEntity != null && !TextUtils.isEmpty(mVideoEntity.growthValue) && !TextUtils.equals(mVideoEntity.growthValue, "0")) {
            tvGrowthValue.setVisibility(View.VISIBLE);
            tvGrowthValue.setText("最多可获得" + mVideoEntity.growthValue + "成长值");
        } else {
            tvGrowthValue.setVisibility(View.GONE);
        }

        // promoteStatus 4 or 5 shows the badge with the start or end time, 6 hides it, and any
        // other value leaves the badge as it was.
        if (mVideoEntity != null) {
            if (mVideoEntity.promoteStatus == 4) { // 即将开始显示
                productPromotionStatus.setVisibility(View.VISIBLE);
                productPromotionStatus.setImageResource(R.drawable.promotion_pre_heat_belt);
                tvPromotionStatus.setText(mVideoEntity.promoteStartTime+"开始");
            } else if (mVideoEntity.promoteStatus == 5) { // 活动进行中
                productPromotionStatus.setVisibility(View.VISIBLE);
                productPromotionStatus.setImageResource(R.drawable.promotion_ing_bg);
                tvPromotionStatus.setText(mVideoEntity.promoteEndTime+"结束");
            } else if (mVideoEntity.promoteStatus == 6) { // 活动结束
                productPromotionStatus.setVisibility(View.GONE);
            }
            // This is checked after the status branch, so allowActivityPrice == 1 overrides it.
            // The badge switches to the live image, becomes visible even for status 6, and its
            // text is cleared.
            if (mVideoEntity.allowActivityPrice == 1) { // 标签改为满足定价条件
                productPromotionStatus.setImageResource(R.drawable.promotion_live_belt);
                productPromotionStatus.setVisibility(View.VISIBLE);
                tvPromotionStatus.setText("");
            }
        }
        if (mVideoEntity != null && !TextUtils.isEmpty(mVideoEntity.labelImage)) {
            ivLabel.setVisibility(View.VISIBLE);
            ImageLoader.loadNetImage(mVideoEntity.labelImage, ivLabel);
        } else {
            ivLabel.setVisibility(View.GONE);
        }

        // Each delivered response calls this again, which replaces the handlers set by the
        // previous call.
        setListener();
    }

    private void setListener() {
        // Copies the fields the mini-program card needs into a new MerchandiseBean flagged as
        // video. It then opens that dialog with storyBody for both text arguments, closes this
        // dialog, and tracks the tap.
        ivShareWechat.setOnClickListener((v) -> {
            if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                RespShareDetailsEntity.MerchandiseBean bean = new RespShareDetailsEntity.MerchandiseBean();
                bean.labelText = mVideoEntity.labelText;
                bean.originalPrice = mVideoEntity.originalPrice;
                bean.isPromotion = mVideoEntity.isPromotion;
                bean.allowActivityPrice = mVideoEntity.allowActivityPrice;
                bean.isVideo = true;
                ShareDialogUtils.createMiniProgramDialog(mContext, mVideoEntity.imgUrl, mVideoEntity.price, mVideoEntity.vipPrice, mVideoEntity.weappUrl
                        , mVideoEntity.storyBody, mVideoEntity.storyBody, mVideoEntity.isPromotion, mVideoEntity.tags, mVideoEntity.shareContent, bean, true);
                dismiss();
                track("wxfriend");
            }
        });
        // The circle and save-image actions both render rlProductShareMain through
        // ShareManager.saveImage and differ only in the code passed, 102 or 103.
        ivShareCircle.setOnClickListener((v) -> {
            if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                ShareManager.getInstance().saveImage(rlProductShareMain, mVideoEntity.imgUrl, 102);
                track("wxCircl");
            }
        });
        ivShareSaveImg.setOnClickListener((v) -> {
            if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                ShareManager.getInstance().saveImage(rlProductShareMain, mVideoEntity.imgUrl, 103);
            }
            // This call sits outside the check, so the tap is tracked whether or not the save
            // runs.
            track("saveimage");
        });
        // Gated only on storage, not on isSuccess. The button stays unclickable until the download
        // subscriber below re-enables it, so repeated taps are ignored until then.
        ivShareSaveVideo.setOnClickListener((v) -> {
            if (ShareManager.getInstance().checkScrdStorage()) {
                ivShareSaveVideo.setClickable(false);
                ToastUtils.showToast("开始下载");
                // The task key is the URL's String.hashCode as text, so the same video URL always
                // yields the same key; the task is added under the video_play tag.
                DonwloadEngine.getInstante().addVideoTask(String.valueOf(mVideoEntity.videoUrl.hashCode()), mVideoEntity.videoUrl, "video_play");
                track("savevideo");
            } else {
                ToastUtils.showToast("请授权存储权限");
            }
        });
        ivClose.setOnClickListener((v) -> {
            dismiss();
        });

        // Taps on the outer areas, rlWhole and rlMain, close the dialog.
        rlWhole.setOnClickListener((v) -> {
            dismiss();
        });
        // The empty listener makes the card clickable, so taps on it are consumed here rather than
        // passed on to enclosing views.
        rlProductShareMain.setOnClickListener((v) -> {

        });

        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Prefixes the ¥ sign and shrinks that one character to 13dp. For example, "99" becomes "¥99"
     * with only the sign at 13dp and the digits at the view's own size. The string is never
     * shorter than one character, so the else branch runs only for an empty price.
     */
    private void setSpannableStr(TextView view, String price) {
        String price1 = "¥" + price;
        view.setText(price1);
        if (price1.length() > 1) {
            SpannableString styledText = new SpannableString(price1);
            styledText.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(styledText);
        } else {
            view.setText(price1);
        }
    }

    /**
     * The window attributes are applied after show, once the dialog's window and content exist.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    /**
     * Makes the dialog as wide as the screen, pins it to the bottom and applies the dialogAnim
     * transitions. It does nothing when there is no window.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(params);
    }


    /**
     * Passes this dialog to EventHub.deactivate after the normal dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventHub.deactivate(this);
    }

    /**
     * Left empty, because the details arrive through onFinish.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity shareDetailsBean) {
        // A null response is ignored, so the card stays unfilled and no click handlers are
        // attached.
        if (shareDetailsBean == null) return;
        dealData(shareDetailsBean);
    }

    @Override
    public void onError() {
        // Keeps the image share actions disabled after a failed request.
        isSuccess = false;
    }

    /**
     * This is a field initializer, so the subscriber is registered when the dialog is constructed.
     * Each message re-enables the save-video button, and a state of 1 also closes the dialog.
     */
    private EventHub.Subscriber<VideoPlayDownloadMsg> videoPalyDownloadMsg = new EventHub.Subscriber<VideoPlayDownloadMsg>() {
        @Override
        public void onPublish(VideoPlayDownloadMsg msg) {
            ivShareSaveVideo.setClickable(true);
            if(msg.state == 1) {
                dismiss();
            }
        }
    }.subsribe();
}
