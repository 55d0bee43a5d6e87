/*
 * Builds a product share poster inside a bottom-aligned, full-width dialog from share details that
 * ShareManager fetches, then offers share, save-image and save-video actions. Views exist only
 * after onCreate binds them, and the requestData overloads register this dialog as ShareManager's
 * listener so that onFinish hands the response to dealData, which fills the poster and only then
 * attaches the click handlers. For video shares, a separate share-type request fills videoImg,
 * videoUrl and videoWebUrl, which dealData and the handlers read afterwards. The isSuccess flag,
 * cleared by a failed cover load or a request error, gates the share and save-image actions.
 */
package com.pritefen.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.Spannable;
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
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqShareTypeEntity;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.HashMap;

/**
 * Acts as ShareManager's info listener, so the result of any requestData overload arrives through
 * onFinish or onError.
 */
public class ProductDetailPosterDialog extends Dialog implements ShareManager.onShareInfoListener {

    private ShareManager.onShareInfoListener onShareInfoListener;
    @BindView(R.id.iv_product_bg)
    SimpleDraweeView ivProductBg;
    @BindView(R.id.tv_product_abbreviation)
    TextView tvProductAbbreviation;
    @BindView(R.id.tv_recommend_for_u)
    TextView tvRecommendForU;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.ll_share_save_video)
    LinearLayout llShareSaveVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.iv_share_save_video)
    SimpleDraweeView ivShareSaveVideo;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_label)
    SimpleDraweeView ivLabel;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.product_promotion_status)
    SimpleDraweeView productPromotionStatus;
    @BindView(R.id.tv_promotion_status)
    TextView tvPromotionStatus;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.iv_new_reward)
    ImageView ivNewReward;
    @BindView(R.id.home_tag_manager_view)
    HomeTagsManagerView homeTagManagerView;
    private Context mContext;
    /**
     * Replaced wholesale by each dealData call and, for video shares, created on demand by the
     * share-type response, so it can be null until one of those runs.
     */
    private volatile RespShareDetailsEntity.MerchandiseBean mProductEntity;
    private String merchandiseId;
    private boolean isVideo;
    private String videoId;
    private String roomId;
    private String storyId;

    /**
     * Subscribed as soon as the dialog is constructed; each download message re-enables the
     * save-video controls that the save-video handler disabled, and a state of 1 also closes the
     * dialog.
     */
    private EventHub.Subscriber<VideoPlayDownloadMsg> videoPalyDownloadMsg = new EventHub.Subscriber<VideoPlayDownloadMsg>()
    {
        @Override
        public void onPublish(VideoPlayDownloadMsg event) {
            ivShareSaveVideo.setClickable(true);
            llShareSaveVideo.setEnabled(true);
            if (event.state == 1){
                dismiss();
            }
        }
    }.subsribe();
    /**
     * Starts true and follows the last cover load: a failed load or onError sets it false, a final
     * image sets it true again, and the share and save-image handlers do nothing while it is
     * false.
     */
    boolean isSuccess = true;
    /**
     * Video data from the share-type response; they outlive dealData replacing mProductEntity,
     * which is why dealData and the share handler read them rather than the bean.
     */
    String coverImg = "";
    String videoImg = "";
    String videoUrl = "";
    String videoWebUrl = "";
    /**
     * Set only by the two shareTraceId overloads; it switches the analytics events, the share
     * title and the poster belt.
     */
    boolean isFeature;

    public ProductDetailPosterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor stores the context, so a dialog built with the theme constructor keeps
     * mContext null and dialogShow returns without showing it.
     */
    public ProductDetailPosterDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail_product_poster_layout);
        // Binding happens here, on the first show, so every method that touches a bound view must
        // run after that.
        ButterKnife.bind(this);
    }

    /**
     * Fills the poster from the response in a fixed order where later blocks may overwrite earlier
     * ones, then installs the click handlers; it reads the merchandise fields of data directly.
     */
    private void dealData(final RespShareDetailsEntity.ShareDetailEntity data) {
        mProductEntity = data.merchandise;
        if (!TextUtils.isEmpty(mProductEntity.title)) {
            String tagTitle = "";
            // Only the first merchandise tag's title is passed to the title formatter; with no
            // tags an empty tag title is used.
            if (mProductEntity.merchandiseTags != null && mProductEntity.merchandiseTags.size() > 0){
                tagTitle = mProductEntity.merchandiseTags.get(0).merchandiseTagTitle;
            }
            HomeUtils.getInstance().setTitle(mProductEntity.title,tagTitle,mProductEntity.merchandiseType+"",tvProductAbbreviation, 8);
        }
        // An empty price hides its view with INVISIBLE rather than GONE, so the layout keeps its
        // space; a present original price is drawn struck through.
        if (!TextUtils.isEmpty(mProductEntity.originalPrice)) {
            tvNormalPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvNormalPrice, mProductEntity.originalPrice);
            tvNormalPrice.setPaintFlags(tvNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            tvNormalPrice.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mProductEntity.vipPrice)) {
            tvVipPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvVipPrice, mProductEntity.vipPrice);
        }else {
            tvVipPrice.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mProductEntity.coverImage)) {
            if (isVideo) {
                // For video shares the cover prefers videoImg from the share-type response over
                // the product cover, and a fixed suffix is appended to the URL; plain product
                // shares load coverImage unchanged.
                if (TextUtils.isEmpty(videoImg)) {
                    coverImg = mProductEntity.coverImage + "!shareSqwtr";
                } else {
                    coverImg = videoImg + "!shareSqwtr";
                }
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
                },YHDXUtils.dip2px(0),YHDXUtils.dip2px(0),0,0);
            } else {
                coverImg = mProductEntity.coverImage;
                ImageLoader.loadCarouselItemFitCenter(coverImg, ivProductBg, new BaseControllerListener<ImageInfo>() {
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
                },YHDXUtils.dip2px(0),YHDXUtils.dip2px(0),0,0);
            }
        }
        if (!TextUtils.isEmpty(mProductEntity.merchandiseQrcodeImage))
        {
            ImageLoader.loadQRcode(mProductEntity.merchandiseQrcodeImage, ivMiniCode);
        }
        // The avatar and a styled nickname are set only when an avatar URL exists.
        if (!TextUtils.isEmpty(data.shareUserAvatar)) {
            ImageLoader.loadCircleImageView(data.shareUserAvatar, ivAvatar, "!/fw/120", R.drawable.qr_code_default_icon, 38, 38);
            tvNickname.setText(StringUtils.nickNameStyle(data.shareUserName));
        }
        if (mProductEntity != null && mProductEntity.labelText != null &&  mProductEntity.labelText.size() > 0){
            homeTagManagerView.setVisibility(View.VISIBLE);
            homeTagManagerView.setData(mProductEntity.isPromotion,ivLabel, ivLabel, mProductEntity.labelImage, mProductEntity.labelText);
        }
        if (mProductEntity != null && !TextUtils.isEmpty(mProductEntity.sellingPoint)){
            tvDesc.setText(mProductEntity.sellingPoint);
        }
        // Runs after the avatar block, so a non-empty raw share user name replaces the styled
        // nickname set above.
        if (!TextUtils.isEmpty(data.shareUserName)) {
            tvNickname.setText(data.shareUserName);
        }
        // Hidden when the growth value is empty or exactly "0"; any other string, such as "15", is
        // shown inside the sentence.
        if (mProductEntity != null && !TextUtils.isEmpty(mProductEntity.growthValue) && !TextUtils.equals(mProductEntity.growthValue,"0")){
            tvGrowthValue.setVisibility(View.VISIBLE);
            tvGrowthValue.setText("购买单件最多可获得" + mProductEntity.growthValue + "成长值");
        }else {
            tvGrowthValue.setVisibility(View.GONE);
        }
        if (mProductEntity != null){
            // Status 4 shows the pre-heat belt with the start time and 5 the ongoing belt with the
            // end time, while 6 hides the belt; any other value leaves the belt as it was.
            if (mProductEntity.promoteStatus == 4) {

                productPromotionStatus.setVisibility(View.VISIBLE);
                productPromotionStatus.setImageResource(R.drawable.promotion_pre_heat_belt);
                tvPromotionStatus.setText(mProductEntity.promoteStartTime + "开始");

            } else if (mProductEntity.promoteStatus == 5) {

                productPromotionStatus.setVisibility(View.VISIBLE);
                productPromotionStatus.setImageResource(R.drawable.promotion_ing_bg);
                tvPromotionStatus.setText(mProductEntity.promoteEndTime + "结束");
            }else if (mProductEntity.promoteStatus == 6){
                productPromotionStatus.setVisibility(View.GONE);
            }

            // Checked after promoteStatus, so a value of 1 replaces whichever belt was chosen with
            // the live belt and clears the status text.
            if (mProductEntity.allowActivityPrice == 1){ //直播商品
                productPromotionStatus.setImageResource(R.drawable.promotion_live_belt);
                productPromotionStatus.setVisibility(View.VISIBLE);
                tvPromotionStatus.setText("");
            }

        }

        if (mProductEntity != null && !TextUtils.isEmpty(mProductEntity.labelImage)){
            ivLabel.setVisibility(View.VISIBLE);
            ImageLoader.loadNetImage(mProductEntity.labelImage,ivLabel);
        }else {
            ivLabel.setVisibility(View.GONE);
        }

        // Checked last, so in the shareTraceId flows the growth belt wins over both the promotion
        // and the live belt.
        if (isFeature)
        {
            productPromotionStatus.setImageResource(R.drawable.direct_grow_belt);
            productPromotionStatus.setVisibility(View.VISIBLE);
            tvPromotionStatus.setText("");
        }

        // Listeners are attached only here, so before data arrives, taps on the share buttons do
        // nothing; each later dealData call replaces them.
        setListener();

    }

    private void setListener() {
        ivShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires both a successful cover load and storage access; otherwise the tap is
                // ignored without feedback.
                if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                    // Writes the feature flag, video flag, video cover and video mini-program URL
                    // into the shared bean before it is handed to the share dialog, so the share
                    // uses the video data when present.
                    mProductEntity.isFeatured = isFeature;
                    if (isFeature)
                    {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("pattern_var", "growth");
                        map.put("producttype_var", "wxfriend");
                        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "productshare_event", map);
                    }else
                    {
                        GrowIngStatisticEngine.getInstance().getEventGoodsShare(merchandiseId,"wxfriend");
                    }
                    if (isVideo) {
                        mProductEntity.isVideo = true;
                    }
                    if(!TextUtils.isEmpty(videoImg)){
                        mProductEntity.coverImage = videoImg;
                    }
                    if(!TextUtils.isEmpty(videoWebUrl)){
                        mProductEntity.merchWeappUrl = videoWebUrl;
                        Logger.d("share_dev",videoWebUrl);
                    }
                    // Feature shares take the share title, other shares take the share detail
                    // text.
                    String title =isFeature?mProductEntity.shareTitle:mProductEntity.shareDetailText;
                    ShareDialogUtils.createMiniProgramDialog(mContext,mProductEntity.coverImage,mProductEntity.price,mProductEntity.vipPrice,mProductEntity.merchWeappUrl,mProductEntity.title
                            ,"",mProductEntity.isPromotion,mProductEntity.tags,title,mProductEntity, isVideo);
                    dismiss();
                }
            }
        });

        ivShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches save the rlWhole view with code 102 and differ only in the
                // analytics event sent first; the save-image handler below does the same with 103.
                if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {

                    if (isFeature)
                    {
                        HashMap <String,Object> map = new HashMap<>();
                        map.put("pattern_var", "growth");
                        map.put("producttype_var", "wxfriend");
                        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),"productshare_event",map);
                        ShareManager.getInstance().saveImage(rlWhole,mProductEntity.coverImage,102);
                    }else
                    {
                        ShareManager.getInstance().saveImage(rlWhole,mProductEntity.coverImage,102);
                    }
                }
            }
        });
        ivShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                    if (isFeature)
                    {
                        HashMap <String,Object> map = new HashMap<>();
                        map.put("pattern_var", "growth");
                        map.put("producttype_var", "wxfriend");
                        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),"productshare_event",map);
                        ShareManager.getInstance().saveImage(rlWhole,mProductEntity.coverImage,103);
                    }else
                    {
                        ShareManager.getInstance().saveImage(rlWhole,mProductEntity.coverImage,103);
                    }
                }
            }
        });

        llShareSaveVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the image actions, a missing storage permission here shows a prompt
                // instead of silently doing nothing.
                if (!ShareManager.getInstance().checkScrdStorage()){
                    ToastUtils.showToast("请授权存储权限");
                    return;
                }
                // Without a play URL from the share-type response there is nothing to download, so
                // the tap is ignored.
                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                // Both controls stay disabled until the download subscriber re-enables them, which
                // blocks repeated downloads from repeated taps.
                ivShareSaveVideo.setClickable(false);
                llShareSaveVideo.setEnabled(false);
                ToastUtils.showToast("开始下载");
                // The task id is the URL's hash code as a string, so saving the same URL again
                // produces the same id.
                DonwloadEngine.getInstante().addVideoTask(String.valueOf(videoUrl.hashCode()), videoUrl,"video_play");
                track("savevideo");
            }
        });

        // Tapping the root area outside the poster closes the dialog.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty listener still makes rlWhole clickable, so taps on the poster are consumed by
        // it rather than passed on to views beneath it.
        rlWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The storyId argument is not used; the request sends whatever roomId an earlier call stored,
     * which is null if none has run.
     */
    public void requestData(final String merchandiseId,final String activityId, String storyId, int type) {
            this.merchandiseId = merchandiseId;
            ShareManager.getInstance().setOnShareInfoListener(this);
            ShareManager.getInstance().requestData(merchandiseId, activityId,"","",roomId, type);
            ShareManager.getInstance().setDialog(this);

    }

    /**
     * Stores the video context and touches llShareSaveVideo directly, so it needs bound views;
     * with isVideo false it stores fields but sends no request.
     */
    public void requestData(final String merchandiseId, String activityId, String roomId, String videoId, int type, final boolean isVideo) {
            this.merchandiseId = merchandiseId;
            this.roomId = roomId;
            this.videoId = videoId;
            this.isVideo = isVideo;
            ShareManager.getInstance().setOnShareInfoListener(this);
            ShareManager.getInstance().setDialog(this);
        if(isVideo){
            llShareSaveVideo.setVisibility(View.VISIBLE);
            // After a 300 ms delay the share-type request runs with videoId in place of the
            // activity id and share type 1; its success path starts the ShareManager request that
            // eventually reaches onFinish.
            llBottom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestData(merchandiseId, videoId, 1);
                }
            },300);
            }
    }

    /**
     * Same request as the four-argument overload, but it stores roomId and isVideo first so the
     * request and dealData see them.
     */
    public void requestData(String merchandiseId, String activityId, String roomId, int type, boolean isVideo){
            this.merchandiseId = merchandiseId;
            this.roomId = roomId;
            this.isVideo = isVideo;
            ShareManager.getInstance().setOnShareInfoListener(this);
            ShareManager.getInstance().requestData(merchandiseId, activityId,"","",roomId, type);
            ShareManager.getInstance().setDialog(this);
    }

    /**
     * Forces a non-video feature share and uses ShareManager's separate request keyed by the share
     * trace id.
     */
    public void requestData(String merchandiseId, String shareTraceId) {
        this.merchandiseId = merchandiseId;
        this.isVideo = false;
        this.isFeature = true;
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestCouDanData(merchandiseId,shareTraceId);
        ShareManager.getInstance().setDialog(this);
    }

    /**
     * Same as the two-argument feature overload, with couDanWho also forwarded to ShareManager.
     */
    public void requestData(String merchandiseId, String shareTraceId, String couDanWho) {
        this.merchandiseId = merchandiseId;
        this.isVideo = false;
        this.isFeature = true;
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestCouDanData(merchandiseId,shareTraceId,couDanWho);
        ShareManager.getInstance().setDialog(this);
    }

    /**
     * Prefixes the yuan sign and shrinks only that first character to 13 dp; for "99.00" the text
     * becomes "¥99.00" with just "¥" small.
     */
    private void setSpannableStr(TextView textView, String price) {
        String str = "¥" + price;
        //¥符号变小
        textView.setText(str);
        // The prefix alone has length 1, so this branch is taken whenever price is non-empty,
        // which the callers already ensure.
        if (str.length() > 1) {
            SpannableString spannableString = new SpannableString(str);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(str);
        }
    }

    public void dialogShow() {
        // Returns without showing when the theme-only constructor was used, since mContext is then
        // null.
        if (mContext == null) return;
        show();
        setDialogWindowAttr();
    }

    /**
     * Stretches the window to the screen's pixel width, pins it to the bottom and applies the
     * dialog animation style; the attributes are written back only after the changes.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity data) {
        // A null payload is ignored, leaving the poster unchanged.
        if (data != null){
            dealData(data);
        }
    }

    @Override
    public void onError() {
        // A failed share-info request blocks the share and save-image actions until a later cover
        // load succeeds.
        isSuccess = false;
    }

    private void dealData() {

    }

    /**
     * Asks the share-type endpoint for the video's share data; a successful answer carrying a
     * video share image seeds the cover and video fields and then starts the ShareManager request
     * with type 2.
     */
    public void requestData(final String merchandiseId,String videoId, int shareType){
        this.videoId = videoId;
        RequestHandler.getLiveShareType(new ReqShareTypeEntity(shareType, merchandiseId, "", videoId,"",""), new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {

            @Override
            public void onResponse(RespShareDetailsEntity t, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // A succeeded response without videoInformation or without a share image does
                    // nothing at all, with no toast and no follow-up request.
                    if (t.code == Constants.COMPLETE && t.data != null) {
                        if(t.data.videoInformation != null && !TextUtils.isEmpty(t.data.videoInformation.videoShareImage)) {

                            // A bean is created here when dealData has not run yet, so the cover
                            // URL has somewhere to live until dealData replaces the bean.
                            if (mProductEntity == null)
                                mProductEntity = new RespShareDetailsEntity.MerchandiseBean();
                            ShareManager.getInstance().requestData(merchandiseId,"","","",roomId,2);
                            mProductEntity.coverImage = t.data.videoInformation.videoShareImage;
                            // The suffixed URL is loaded right away, so the poster shows the video
                            // cover before the product details arrive.
                            coverImg = mProductEntity.coverImage + "!shareSqwtr";
                            videoImg = t.data.videoInformation.videoShareImage;
                            videoUrl = t.data.videoInformation.videoPlayUrl;
                            videoWebUrl = t.data.videoInformation.videoWeappUrl;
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
                            }, YHDXUtils.dip2px(0),YHDXUtils.dip2px(0),0,0);
                        }
                    } else {
                        // Both failure paths show the server message from the response body.
                        ToastUtils.showToast(t.msg);
                    }
                } else {
                    ToastUtils.showToast(t.msg);
                }
            }
        },this);
    }

    /**
     * Sends one video share-asset event whose share field carries the given action name, such as
     * "savevideo".
     */
    private void track(String eventType){
        HashMap <String,Object> map = new HashMap<>();
        map.put("type_var","video");
        map.put("share_var",eventType);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),"shareassets_enent",map);
    }
}
