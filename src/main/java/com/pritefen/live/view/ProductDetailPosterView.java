/*
 * Builds a product share poster inside this LinearLayout and hands it off for sharing once its
 * images are ready. A requestData overload registers the view as ShareManager's listener, and
 * onFinish passes the returned share details to dealData. dealData fills in prices, tags,
 * promotion belt and growth text, starts three image slots (cover, mini-program code, avatar) and
 * then wires the share buttons. Each slot reports once through isSuccessSize; when the count
 * reaches 3, completeLoad publishes a ShareLiveConverMsg carrying rlWhole and whether all three
 * slots succeeded. Video shares first fetch video info, which overrides the cover and mini-program
 * link used later.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hyphenate.easeui.utils.BitmapUtils;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ShareLiveConverMsg;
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
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 商品分享
 */
public class ProductDetailPosterView extends LinearLayout implements ShareManager.onShareInfoListener {
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.product_promotion_status)
    SimpleDraweeView productPromotionStatus;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_product_abbreviation)
    TextView tvProductAbbreviation;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.iv_product_bg)
    SimpleDraweeView ivProductBg;
    @BindView(R.id.tv_promotion_status)
    TextView tvPromotionStatus;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.iv_share_save_video)
    SimpleDraweeView ivShareSaveVideo;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.ll_share_save_video)
    LinearLayout llShareSaveVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_recommend_for_u)
    TextView tvRecommendForU;
    @BindView(R.id.home_tag_manager_view)
    HomeTagsManagerView homeTagManagerView;
    @BindView(R.id.iv_new_reward)
    ImageView ivNewReward;
    @BindView(R.id.iv_label)
    SimpleDraweeView ivLabel;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    private Context mContext;
    /**
     * Replaced wholesale by dealData, or created empty by the video response when still null. Read
     * later by the click handlers and by completeLoad's delayed runnable.
     */
    private volatile RespShareDetailsEntity.MerchandiseBean mProductEntity;
    /**
     * Counts image slots that have reported, success or failure alike. It is only ever
     * incremented, so completeLoad publishes only on the call that brings it to exactly 3.
     */
    private int isSuccessSize = 0;
    /**
     * Per-slot results for cover (flag 1), mini-program code (flag 2) and avatar (flag 3). They
     * start false, so any slot that has not reported keeps the published flag false.
     */
    private boolean isSuccessQrcode, isSuccessCover, isSuccessProfile;
    private ShareManager.onShareInfoListener onShareInfoListener;
    private String merchandiseId;
    private String roomId;
    // 视频下载结束后恢复保存视频按钮
    private EventHub.Subscriber<VideoPlayDownloadMsg> videoPalyDownloadMsg = new EventHub.Subscriber<VideoPlayDownloadMsg>() {
        @Override
        public void onPublish(VideoPlayDownloadMsg message) {
            ivShareSaveVideo.setClickable(true);
            llShareSaveVideo.setEnabled(true);
            // Both buttons are re-enabled for every download message; only state 1 also calls
            // dismiss. The subscription is made in the field initializer, so it exists from
            // construction.
            if (message.state == 1) {
                dismiss();
            }
        }
    }.subsribe();
    /**
     * Gates the WeChat and image-save buttons. It starts true, is cleared by an empty image URL, a
     * failed cover load or ShareManager.onError, and is set again when the cover's final image
     * arrives.
     */
    boolean isSuccess = true;
    /**
     * These four stay empty unless the video response fills them, so the isEmpty checks in the
     * WeChat handler skip the video overrides for plain product shares.
     */
    String coverImg = "";
    String videoImg = "";
    String videoUrl = "";
    String videoWebUrl = "";
    private boolean isVideo;
    private String videoId;
    private String storyId;

    public ProductDetailPosterView(Context context, AttributeSet attrs) {
        // Both constructors take an AttributeSet, so the view is built from XML, and both inflate
        // through init.
        super(context, attrs);
        mContext = context;
        init();
    }

    public ProductDetailPosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public void init() {
        // Passing this as root attaches the layout's children directly to this LinearLayout.
        // ButterKnife.bind must run afterwards so every @BindView field used by the other methods
        // is resolved.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_detail_product_poster_layout, this);
        ButterKnife.bind(this, view);
    }

    public void dialogShow() {
        if (mContext == null) return;
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr() {
    }

    /**
     * 分享传入
     *
     * @param merchandiseId
     * @param shareType
     */
    public void requestData(String merchandiseId, String shareId, String extra, int shareType) {
        // Registering the listener before the request makes ShareManager's onFinish land in
        // dealData. roomId is whatever an earlier overload stored, and null if none did.
        this.merchandiseId = merchandiseId;
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData(merchandiseId, shareId, "", "", roomId, shareType);
    }

    /**
     * 视频分享，视频里带有商品
     *
     * @param merchandiseId
     * @param shareId
     * @param roomId
     * @param videoId
     * @param shareType
     * @param isVideo
     */
    public void requestData(String merchandiseId, String shareId, String roomId, String videoId, int shareType, boolean isVideo) {
        // Only stores the ids when isVideo is false; no request is sent. When true, it shows the
        // video-save row and, 300 ms later on llBottom, calls the three-argument overload with
        // type 1 and the videoId.
        this.merchandiseId = merchandiseId;
        this.roomId = roomId;
        this.videoId = videoId;
        this.isVideo = isVideo;
        ShareManager.getInstance().setOnShareInfoListener(this);
        if (isVideo) {
            llShareSaveVideo.setVisibility(VISIBLE);
            llBottom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This resolves to requestData(String, String, int), which loads video info
                    // rather than calling ShareManager directly.
                    requestData(merchandiseId, videoId, 1);
                }
            }, 300);
        }
    }

    public void requestData(String merchandiseId, String shareId, String roomId, int shareType, boolean isVideo) {
        // Plain product share with a room id; the shareId and shareType go straight to
        // ShareManager.
        this.merchandiseId = merchandiseId;
        this.roomId = roomId;
        this.isVideo = isVideo;
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData(merchandiseId, shareId, "", "", roomId, shareType);
    }

    /**
     * Loads video share info. A response counts only when the status succeeds, the code equals
     * Constants.COMPLETE and a videoShareImage is present; otherwise the server message is toasted
     * or, with no share image, nothing happens.
     */
    public void requestData(final String merchandiseId, String videoId, int shareType) {
        this.videoId = videoId;
        final ReqShareTypeEntity reqShareTypeEntity = new ReqShareTypeEntity(shareType, merchandiseId, "", videoId, "", "");
        RequestHandler.getLiveShareType(reqShareTypeEntity, new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE && data.data != null) {
                        if (data.data.videoInformation != null && !TextUtils.isEmpty(data.data.videoInformation.videoShareImage)) {
                            if (mProductEntity == null) {
                                mProductEntity = new RespShareDetailsEntity.MerchandiseBean();
                            }
                            // Product details are requested with type 2. dealData will later
                            // replace mProductEntity, which is why the video cover and
                            // mini-program URL are also kept in videoImg and videoWebUrl, to be
                            // copied back in the WeChat handler.
                            ShareManager.getInstance().requestData(merchandiseId, "", "", "", roomId, 2);
                            mProductEntity.coverImage = data.data.videoInformation.videoShareImage;
                            // The suffix is appended only for this preview load; for example
                            // "a.jpg" is loaded as "a.jpg!shareSqwtr", while videoImg keeps the
                            // bare URL.
                            coverImg = mProductEntity.coverImage + "!shareSqwtr";
                            videoImg = data.data.videoInformation.videoShareImage;
                            videoUrl = data.data.videoInformation.videoPlayUrl;
                            videoWebUrl = data.data.videoInformation.videoWeappUrl;
                            Logger.d("posterdev", coverImg);
                            ImageLoader.loadCarouselItemVideoFitCenter(coverImg, ivProductBg, new BaseControllerListener<ImageInfo>() {
                                // The cover preview's outcome drives isSuccess, enabling or
                                // blocking the WeChat and image-save buttons.
                                @Override
                                public void onFailure(String id, Throwable throwable) {
                                    isSuccess = false;
                                }

                                @Override
                                public void onFinalImageSet(String i, ImageInfo imageInfo, Animatable animatable) {
                                    isSuccess = true;
                                }

                                @Override
                                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                                    Logger.d("TAG", "Intermediate image received");
                                }
                            }, YHDXUtils.dip2px(0), YHDXUtils.dip2px(0), 0, 0);
                        }
                    } else {
                        ToastUtils.showToast(data.msg);
                    }
                } else {
                    ToastUtils.showToast(data.msg);
                }
            }
        }, this);
    }

    public void dealData(RespShareDetailsEntity.ShareDetailEntity shareDetailEntity) {
        // Example: nickname N and title T give the share title N发现超值好物分享给您"T".
        mProductEntity = shareDetailEntity.merchandise;
        String nickName = shareDetailEntity.shareUserName;
        String title = mProductEntity.title;
        mProductEntity.shareTitle = nickName + "发现超值好物分享给您\"" + title + "\"";
        if (!TextUtils.isEmpty(mProductEntity.title)) {
            HomeUtils.getInstance().setTitle(mProductEntity.title, "", mProductEntity.merchandiseType + "", tvProductAbbreviation, 8);
        }
        if (!TextUtils.isEmpty(mProductEntity.originalPrice)) {
            tvNormalPrice.setVisibility(VISIBLE);
            setSpannableStr(tvNormalPrice, mProductEntity.originalPrice);
            // The original price keeps its existing paint flags and gains a strike-through.
            // INVISIBLE, unlike GONE, keeps the price's space in the layout when it is missing.
            tvNormalPrice.setPaintFlags(tvNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvNormalPrice.setVisibility(INVISIBLE);
        }
        if (!TextUtils.isEmpty(mProductEntity.vipPrice)) {
            tvVipPrice.setVisibility(VISIBLE);
            setSpannableStr(tvVipPrice, mProductEntity.vipPrice);
        } else {
            tvVipPrice.setVisibility(INVISIBLE);
        }

        // With no cover or QR code URL, that slot is reported as failed, so it still adds to
        // isSuccessSize.
        if (!TextUtils.isEmpty(mProductEntity.coverImage)) {
            coverImg = mProductEntity.coverImage;
        }
        // Slots 1 and 2 always run, even with empty URLs, and slot 3 runs or is counted directly
        // below. That guarantees three reports in total.
        requestSubjectImageResouce(mProductEntity.coverImage, ivProductBg, 1);

        requestSubjectImageResouce(mProductEntity.merchandiseQrcodeImage, ivMiniCode, 2);

        if (!TextUtils.isEmpty(shareDetailEntity.shareUserAvatar)) {
            requestSubjectImageResouce(shareDetailEntity.shareUserAvatar, ivAvatar, 3);
            tvNickname.setText(StringUtils.nickNameStyle(shareDetailEntity.shareUserName));
        } else {
            // A missing avatar counts as a successful slot 3 without any download, so the poster
            // can still be published as complete.
            isSuccessSize++;
            isSuccessProfile = true;
        }
        if (mProductEntity != null && mProductEntity.labelText != null && mProductEntity.labelText.size() > 0) {
            homeTagManagerView.setVisibility(VISIBLE);
            homeTagManagerView.setData(mProductEntity.isPromotion, ivLabel, ivLabel, mProductEntity.labelImage, mProductEntity.labelText);
        }
        if (mProductEntity != null && !TextUtils.isEmpty(mProductEntity.sellingPoint)) {
            tvDesc.setText(mProductEntity.sellingPoint);
        }
        if (!TextUtils.isEmpty(shareDetailEntity.shareUserName)) {
            // This runs after the avatar branch, so any non-empty name replaces the styled
            // nickname set there with the raw name.
            tvNickname.setText(shareDetailEntity.shareUserName);
        }
        //成长值
        if (mProductEntity != null && !TextUtils.isEmpty(mProductEntity.growthValue) && !TextUtils.equals(mProductEntity.growthValue, "0")) {
            tvGrowthValue.setVisibility(VISIBLE);
            tvGrowthValue.setText("最多可获得" + mProductEntity.growthValue + "成长值");
        } else {
            tvGrowthValue.setVisibility(GONE);
        }
        // 促销状态
        if (mProductEntity != null) {
            // Status 4 shows the pre-heat belt with the start time, 5 shows the in-progress belt
            // with the end time, and 6 hides the belt. Any other value leaves the belt as it was.
            if (mProductEntity.promoteStatus == 4) {
                productPromotionStatus.setVisibility(VISIBLE);
                productPromotionStatus.setImageResource(R.drawable.promotion_pre_heat_belt);
                tvPromotionStatus.setText(mProductEntity.promoteStartTime + "开始");
            } else if (mProductEntity.promoteStatus == 5) {
                productPromotionStatus.setVisibility(VISIBLE);
                productPromotionStatus.setImageResource(R.drawable.promotion_ing_bg);
                tvPromotionStatus.setText(mProductEntity.promoteEndTime + "结束");
            } else if (mProductEntity.promoteStatus == 6) {
                productPromotionStatus.setVisibility(GONE);
            }
            // A live activity price is checked after the status, so it always wins: the live belt
            // is shown and the time text is cleared.
            if (mProductEntity.allowActivityPrice == 1) {
                productPromotionStatus.setImageResource(R.drawable.promotion_live_belt);
                productPromotionStatus.setVisibility(VISIBLE);
                tvPromotionStatus.setText("");
            }
        }
        if (mProductEntity != null && !TextUtils.isEmpty(mProductEntity.labelImage)) {
            ivLabel.setVisibility(VISIBLE);
            ImageLoader.loadNetImage(mProductEntity.labelImage, ivLabel);
        } else {
            ivLabel.setVisibility(GONE);
        }
        // Listeners are attached only here, so the share buttons do nothing until share details
        // have arrived.
        setListener();
    }

    /**
     * Every path through this method increments isSuccessSize exactly once and then calls
     * completeLoad. An empty URL fails straight away and also clears isSuccess. In that branch any
     * flag other than 1 is recorded as the QR slot, which is sound only because the avatar is
     * never requested with an empty URL.
     */
    private void requestSubjectImageResouce(String url, final SimpleDraweeView mSimpleDraweeView, final int flag) {
        if (TextUtils.isEmpty(url)) {
            dismiss();
            isSuccessSize++;
            if (flag == 1) {
                isSuccessCover = false;
            } else {
                isSuccessQrcode = false;
            }
            isSuccess = false;
            completeLoad();
            return;
        }
        RequestHandler.donwloadImage(url, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int requestCode) {
                isSuccessSize++;
                // A network error marks just this slot failed; isSuccess is left untouched, so the
                // buttons stay usable.
                setStatus(flag, false);
                completeLoad();
            }

            @Override
            public void onResponse(Bitmap bitmap, int requestCode) {
                if (bitmap == null) {
                    isSuccessSize++;
                    dismiss();
                    setStatus(flag, false);
                    completeLoad();
                    return;
                }
                try {
                    setStatus(flag, true);
                    //知道大图高度后按比例换算处一个图片的宽
                    int width = bitmap.getWidth() * YHDXUtils.dip2px(192) / bitmap.getHeight();
                    Logger.d("posterdev", bitmap.getWidth() + " height " + bitmap.getHeight() + "width " + width);
                    Bitmap cutBitmap;
                    // Cover and QR code are scaled to 192dp high; the avatar is instead cut into a
                    // 48dp circle.
                    if (flag != 3) {
                        cutBitmap = Bitmap.createScaledBitmap(bitmap, width, YHDXUtils.dip2px(192), true);
                    } else {
                        cutBitmap = BitmapUtils.createCircleImage(bitmap, YHDXUtils.dip2px(48));
                    }
                    mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mSimpleDraweeView.setImageBitmap(cutBitmap);
                    // The source bitmap is released once the scaled or circular copy has been set,
                    // unless the scale returned the source itself.
                    if (cutBitmap != bitmap) {
                        bitmap.recycle();
                    }
                    isSuccessSize++;
                    completeLoad();
                } catch (Exception e) {
                    dismiss();
                    setStatus(flag, false);
                    isSuccessSize++;
                    completeLoad();
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }
            }
        });
    }

    private void setStatus(int flag, boolean isSuccess) {
        // Maps the slot number to its flag; values other than 1, 2 or 3 are ignored.
        switch (flag) {
            case 1:
                isSuccessCover = isSuccess;
                break;
            case 2:
                isSuccessQrcode = isSuccess;
                break;
            case 3:
                isSuccessProfile = isSuccess;
                break;
        }
    }

    private void setListener() {
        ivShareWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a usable cover and storage access. For video shares, the video cover
                // and mini-program URL are written back into the entity before the mini-program
                // dialog is built from it.
                if (isSuccess) {
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        GrowIngStatisticEngine.getInstance().getEventGoodsShare(merchandiseId, "wxfriend");
                        if (isVideo) {
                            mProductEntity.isVideo = true;
                        }
                        if (!TextUtils.isEmpty(videoImg))
                            mProductEntity.coverImage = videoImg;
                        if (!TextUtils.isEmpty(videoWebUrl)) {
                            mProductEntity.merchWeappUrl = videoWebUrl;
                            Logger.d("posterdev", videoWebUrl);
                        }
                        ShareDialogUtils.createMiniProgramDialog(mContext, mProductEntity.coverImage, mProductEntity.price, mProductEntity.vipPrice, mProductEntity.merchWeappUrl, mProductEntity.title, "", mProductEntity.isPromotion, mProductEntity.tags, mProductEntity.shareTitle, mProductEntity, isVideo);
                        dismiss();
                    }
                }
            }
        });

        ivShareCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSuccess) {
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        // The moments-circle and save-image buttons both capture rlWhole through
                        // ShareManager.saveImage; they differ only in the code passed, 102 versus
                        // 103.
                        ShareManager.getInstance().saveImage(rlWhole, mProductEntity.coverImage, 102);
                    }
                }
            }
        });

        ivShareSaveImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSuccess) {
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        ShareManager.getInstance().saveImage(rlWhole, mProductEntity.coverImage, 103);
                    }
                }
            }
        });

        llShareSaveVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the image buttons, this is not gated by isSuccess. An empty videoUrl
                // returns silently, and the button stays disabled until a VideoPlayDownloadMsg
                // re-enables it.
                if (ShareManager.getInstance().checkScrdStorage()) {
                    if (TextUtils.isEmpty(videoUrl)) {
                        return;
                    }
                    ivShareSaveVideo.setClickable(false);
                    llShareSaveVideo.setEnabled(false);
                    ToastUtils.showToast("开始下载");
                    // The task id is the hash of the URL string, so the same video URL always
                    // yields the same id.
                    DonwloadEngine.getInstante().addVideoTask(String.valueOf(videoUrl.hashCode()), videoUrl, "video_play");
                    track("savevideo");
                } else {
                    ToastUtils.showToast("请授权存储权限");
                }
            }
        });
        rlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Setting a listener makes rlWhole clickable, so taps on the poster are consumed there
        // instead of reaching an enclosing clickable parent such as rlRoot, whose listener
        // dismisses.
        rlWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void dealData() {
    }

    private void dismiss() {
    }

    private void setSpannableStr(TextView v, String str) {
        // Example: "99" becomes "¥99", with only the first character, the currency sign, sized at
        // 13dp; the true flag makes the size density-independent.
        String price = "¥" + str;
        v.setText(price);
        if (price.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            SpannableString spannableString = new SpannableString(price);
            spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            v.setText(spannableString);
        } else {
            v.setText(price);
        }
    }

    private void completeLoad() {
        // finalFlag is taken at call time; the 500 ms delay only defers publishing. The message
        // carries the poster container, whether all three slots succeeded, and the entity's
        // current cover URL as read when the runnable runs.
        final boolean finalFlag = isSuccessQrcode && isSuccessCover && isSuccessProfile;
        if (isSuccessSize == 3) {
            this.rlWhole.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ShareLiveConverMsg(rlWhole, finalFlag, mProductEntity.coverImage).publish();
                }
            }, 500);
        }
    }

    public ViewGroup getView() {
        // Returns the poster container, the same view captured by saveImage and sent in
        // ShareLiveConverMsg.
        return rlWhole;
    }

    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity shareDetailEntity) {
        // A null result is ignored, leaving the poster unfilled and its buttons without listeners.
        if (shareDetailEntity != null) {
            dealData(shareDetailEntity);
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
        // A ShareManager error blocks the WeChat and image-save buttons through isSuccess.
        isSuccess = false;
    }

    private void track(String shareVar) {
        // Analytics event for the asset-share action, with type_var fixed to "video" and the
        // action name passed in as share_var.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type_var", "video");
        map.put("share_var", shareVar);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "shareassets_enent", map);
    }
}
