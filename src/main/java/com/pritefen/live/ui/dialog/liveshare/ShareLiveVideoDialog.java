/*
 * Shows a bottom sheet for sharing a video. requestData registers this dialog with the
 * ShareManager singleton and asks it to fetch share details. onFinish then picks the layout groups
 * to show from relatedType and passes the entity to dealData, which fills the views and wires the
 * buttons. The isSuccess flag is set by the cover-image callback and cleared by onError; it gates
 * the WeChat, moments and save-image buttons. Video download results arrive through an EventHub
 * subscriber created with the dialog.
 */
package com.pritefen.live.ui.dialog.liveshare;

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
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.VideoPlayDownloadMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DonwloadEngine;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.VideoShareEngine;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * Views are bound in onCreate, which Dialog runs on the first show, so the dialog must be shown
 * before onFinish touches any bound view.
 */
public class ShareLiveVideoDialog extends Dialog implements ShareManager.onShareInfoListener {


    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;

    @BindView(R.id.iv_cover_img)
    SimpleDraweeView ivCoverImg;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;

    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_mini_code)
    TextView tvMiniCode;

    @BindView(R.id.tv_special_one_sale)
    TextView tvSpecialOneSale;

    @BindView(R.id.tv_special_two_sale)
    TextView tvSpecialTwoSale;

    @BindView(R.id.tv_special_three_sale)
    TextView tvSpecialThreeSale;

    @BindView(R.id.ll_tags)
    LinearLayout llTags;

    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;

    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;

    @BindView(R.id.tv_promotion)
    TextView tvPromotion;

    @BindView(R.id.view_occupy)
    View viewOccupy;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;

    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;

    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;

    @BindView(R.id.ll_left)
    RelativeLayout llLeft;

    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;

    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;

    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;

    @BindView(R.id.ll_share_save_video)
    LinearLayout llShareSaveVideo;

    @BindView(R.id.iv_share_save_video)
    SimpleDraweeView ivShareSaveVideo;

    @BindView(R.id.rl_mini_code)
    RelativeLayout rlMiniCode;

    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;

    @BindView(R.id.rl_partner_info)
    RelativeLayout rlPartnerInfo;

    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;

    @BindView(R.id.rl_price_info)
    RelativeLayout rlPriceInfo;

    @BindView(R.id.rl_video_product_bottom)
    RelativeLayout rlVideoProductBottom;

    @BindView(R.id.rl_video_mini_code)
    RelativeLayout rlVideoMiniCode;

    @BindView(R.id.iv_video_mini_code)
    SimpleDraweeView ivVideoMiniCode;

    @BindView(R.id.rl_video_prodcut_info)
    RelativeLayout rlVideoProdcutInfo;

    @BindView(R.id.rl_bottom_video_info)
    RelativeLayout rlBottomVideoInfo;

    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.iv_player)
    ImageView ivPlayer;

    /**
     * Only the one-argument constructor sets this; the WeChat button passes it to
     * createMiniVideoDialog.
     */
    private Context mContext;

    /**
     * The latest video details from dealData; every click handler reads its URLs, prices and tags
     * at click time.
     */
    RespShareDetailsEntity.VideoInformationBean mVideoEntity;

    /**
     * Stored by requestData and reused for the share record, statistics events and download
     * tracking.
     */
    private String videoId;

    public ShareLiveVideoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareLiveVideoDialog(Context context) {
        // The default theme is applied here, and the context is kept after the delegated call.
        this(context, R.style.CustomDialogStyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_video_layout);
        // Binding must follow setContentView, because the annotated ids are looked up in that
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Only relatedId and distributorId reach ShareManager; the other request slots are sent as
     * empty strings. The listener is registered before the request, so the reply is delivered to
     * onFinish.
     */
    public void requestData(String relatedId, String shareType, int distributorId) {
        this.videoId = relatedId;
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData("", "", relatedId, "", "", distributorId);
        ShareManager.getInstance().setDialog(this);
    }

    /**
     * Callers must pass an entity whose videoInformation is non-null, since it is dereferenced at
     * once. Listeners are rebound at the end, so every call refreshes them against the new entity.
     */
    private void dealData(RespShareDetailsEntity.ShareDetailEntity share) {
        mVideoEntity = share.videoInformation;

        if (!TextUtils.isEmpty(mVideoEntity.merchandiseTitle)) {
            tvTitle.setText(mVideoEntity.merchandiseTitle);
        }

        if (!TextUtils.isEmpty(mVideoEntity.coverUrl)) {
            // isSuccess becomes true only after Fresco reports the final image set. Until then,
            // and after a failure, the image-based share buttons ignore taps.
            ImageLoader.loadVideoCenterImage(mVideoEntity.coverUrl,
                    ivCoverImg, new BaseControllerListener<ImageInfo>() {


                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            isSuccess = true;
                        }

                        @Override
                        public void onRelease(String s) {

                        }

                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            isSuccess = false;
                        }
                    }, YHDXUtils.dip2px(10), YHDXUtils.dip2px(10), 0, 0, true);
        }

        if (!TextUtils.isEmpty(mVideoEntity.videoWeappQrCodeImage)) {
            // The same QR code goes into two views; onFinish makes only one of their layout groups
            // visible, depending on relatedType.
            ImageLoader.loadQRcode(mVideoEntity.videoWeappQrCodeImage, ivMiniCode);
        }

        if (!TextUtils.isEmpty(mVideoEntity.videoWeappQrCodeImage)) {
            // Covers the relatedType 1 layout, where the product mini-code group is shown.
            ImageLoader.loadQRcode(mVideoEntity.videoWeappQrCodeImage, ivVideoMiniCode);
        }

        if (!TextUtils.isEmpty(mVideoEntity.merchandiseTitle)) {
            tvVideoTitle.setText(mVideoEntity.merchandiseTitle);
        }

        // The partner row needs both a non-empty avatar URL and a partner user; otherwise it is
        // removed from the layout.
        if (!TextUtils.isEmpty(share.shareUserAvatar)&& BusinessUtils.isPartner()) {
            rlPartnerInfo.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImageView(share.shareUserAvatar,
                    ivAvatar, "!/fw/120", R.drawable.qr_code_default_icon
                    , 38, 38);
            tvName.setText(StringUtils.nickNameStyle(share.shareUserName));
        } else {
            rlPartnerInfo.setVisibility(View.GONE);
        }

        // The topic text replaces merchandiseTitle in tvTitle when both are present, because it is
        // written afterwards.
        if (!TextUtils.isEmpty(mVideoEntity.specialTopicContent)) {
            tvTitle.setText(mVideoEntity.specialTopicContent);
        }

        // The original price is formatted and struck through, but the view stays GONE in both
        // branches.
        if (!TextUtils.isEmpty(mVideoEntity.price)) {
            tvNormalPrice.setVisibility(View.GONE);
            setSpannableStr(tvNormalPrice, mVideoEntity.price);
            tvNormalPrice.setPaintFlags(tvNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvNormalPrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mVideoEntity.vipPrice)) {
            tvVipPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvVipPrice, mVideoEntity.vipPrice);

        } else {
            // INVISIBLE rather than GONE, so the price area keeps its space when there is no VIP
            // price.
            tvVipPrice.setVisibility(View.INVISIBLE);
        }
        // Tags only show for promotions. Exactly 1 to 3 tags fill that many views in order, so
        // with 2 tags the third view keeps whatever visibility it already had. Four or more tags
        // hide the whole row.
        if (mVideoEntity.isPromotion == 1 && mVideoEntity.tags != null && mVideoEntity.tags.size() > 0) {
            tvNormalPrice.setVisibility(View.GONE);
            if (mVideoEntity.tags.size() == 1) {
                llTags.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(mVideoEntity.tags.get(0).text);
                tvSpecialOneSale.setVisibility(View.VISIBLE);
            } else if (mVideoEntity.tags.size() == 2) {
                llTags.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(mVideoEntity.tags.get(0).text);
                tvSpecialOneSale.setVisibility(View.VISIBLE);

                tvSpecialTwoSale.setText(mVideoEntity.tags.get(1).text);
                tvSpecialTwoSale.setVisibility(View.VISIBLE);
            } else if (mVideoEntity.tags.size() == 3) {
                llTags.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(mVideoEntity.tags.get(0).text);
                tvSpecialOneSale.setVisibility(View.VISIBLE);

                tvSpecialTwoSale.setText(mVideoEntity.tags.get(1).text);
                tvSpecialTwoSale.setVisibility(View.VISIBLE);

                tvSpecialThreeSale.setText(mVideoEntity.tags.get(2).text);
                tvSpecialThreeSale.setVisibility(View.VISIBLE);

            } else {
                tvSpecialOneSale.setVisibility(View.GONE);
                tvSpecialTwoSale.setVisibility(View.GONE);
                tvSpecialThreeSale.setVisibility(View.GONE);
                llTags.setVisibility(View.GONE);
            }
        } else {
            llTags.setVisibility(View.GONE);
        }

        // Promotions swap the spacer view for the promotion label.
        if (mVideoEntity.isPromotion == 1) {
            viewOccupy.setVisibility(View.GONE);
            tvPromotion.setVisibility(View.VISIBLE);
            // Status 4 shows the start time and 5 the end time, both after a "limited-time sale"
            // line; 6 hides the label. Any other status leaves the label visible with its earlier
            // text.
            if (mVideoEntity.promoteStatus == 4) {
                tvPromotion.setText("限时特卖\n" + mVideoEntity.promoteStartTime + "开始");
            } else if (mVideoEntity.promoteStatus == 5) {
                tvPromotion.setText("限时特卖\n" + mVideoEntity.promoteEndTime + "结束");
            } else if (mVideoEntity.promoteStatus == 6) {
                tvPromotion.setVisibility(View.GONE);
            }
            if (mVideoEntity.tags != null && mVideoEntity.tags.size() > 0) {
                tvNormalPrice.setVisibility(View.GONE);
            } else {
                tvNormalPrice.setVisibility(View.GONE);
            }
            tvNormalPrice.setVisibility(View.GONE);
        } else {
            // Without a promotion the spacer takes the label's place.
            viewOccupy.setVisibility(View.VISIBLE);
            tvPromotion.setVisibility(View.GONE);
        }

        setListener();
    }

    /**
     * Shared between the cover-image callback, onError and the click handlers; it starts false, so
     * image-based sharing waits for the cover to load.
     */
    boolean isSuccess = false;

    private void setListener() {

        // A failed storage check aborts the share with no record or statistics sent. On success
        // this dialog hands over to the mini-program video dialog and dismisses itself.
        ivShareWechat.setOnClickListener(view -> {
            if (isSuccess) {
                if (!ShareManager.getInstance().checkScrdStorage()) {
                    return;
                }
                VideoShareEngine.shareVideo(videoId);
                GrowIngStatisticEngine.getInstance().getEventVideoShare(videoId, "wxfriend");
                ShareDialogUtils.createMiniVideoDialog(mContext, mVideoEntity.videoShareImage,
                        mVideoEntity.price,
                        mVideoEntity.vipPrice,
                        mVideoEntity.videoWeappUrl,
                        mVideoEntity.contentTitle,
                        "",
                        mVideoEntity.isPromotion,
                        mVideoEntity.tags,
                        mVideoEntity.relatedType,
                        mVideoEntity.specialTopicContent,
                        mVideoEntity.shareContent);
                dismiss();
            }
        });

        // The share card view is saved as an image with request code 102. The code separates this
        // moments share from the plain save below, which uses 103.
        ivShareCircle.setOnClickListener(view -> {
            if (isSuccess) {
                if (!ShareManager.getInstance().checkScrdStorage()) {
                    return;
                }
                VideoShareEngine.shareVideo(videoId);
                ShareManager.getInstance().saveImage(rlProductShareMain, mVideoEntity.coverUrl, 102);
            }
        });

        ivShareSaveImg.setOnClickListener(view -> {
            if (isSuccess) {
                if (!ShareManager.getInstance().checkScrdStorage()) {
                    return;
                }
                ShareManager.getInstance().saveImage(rlProductShareMain, mVideoEntity.coverUrl, 103);
            }
        });

        // Unlike the other buttons, this one does not wait for the cover image. It stays
        // unclickable until a VideoPlayDownloadMsg re-enables it.
        ivShareSaveVideo.setOnClickListener(view -> {
            if (!ShareManager.getInstance().checkScrdStorage()) {
                return;
            }
            GrowIngStatisticEngine.getInstance().getEventVideoShare(videoId, "savevideo");
            ivShareSaveVideo.setClickable(false);
            ToastUtils.showToast("开始下载");
            // The task key is the play URL's hashCode as a string, so repeated requests for one
            // URL share the same key.
            DonwloadEngine.getInstante().addVideoTask(String.valueOf(mVideoEntity.videoPlayUrl.hashCode()), mVideoEntity.videoPlayUrl, "video_play");
        });

        ivClose.setOnClickListener(view -> dismiss());

        // Taps on the backdrop containers close the dialog.
        rlWhole.setOnClickListener(view -> dismiss());
        // An empty listener makes the card consume its own taps, so they do not fall through to
        // the parent layouts that dismiss.
        rlProductShareMain.setOnClickListener(v -> {

        });
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 价格前加人民币符号，符号使用 13dp 字号
     */
    private void setSpannableStr(TextView textView, String str) {
        // The yen prefix makes the string at least one character long, so the span branch runs for
        // any non-empty price. For example, "99" becomes "¥99" and only index 0 gets the 13dp
        // size; the true flag makes 13 a dip value. A null input would become "¥null", which is
        // why callers check for empty first.
        str = "¥" + str;
        textView.setText(str);
        if (str.length() > 1) {
            SpannableString dynamicStr = new SpannableString(str);
            AbsoluteSizeSpan prefixSizeSpan = new AbsoluteSizeSpan(13, true);
            dynamicStr.setSpan(prefixSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(dynamicStr);
        } else {
            textView.setText(str);
        }
    }

    /**
     * Subscribed when the dialog is constructed, before any download starts. Every message
     * re-enables the save-video button, but only state 1 closes the dialog.
     */
    private EventHub.Subscriber<VideoPlayDownloadMsg> videoPalyDownloadMsg = new EventHub.Subscriber<VideoPlayDownloadMsg>() {
        @Override
        public void onPublish(VideoPlayDownloadMsg event) {
            ivShareSaveVideo.setClickable(true);
            if (event.state == 1) {
                dismiss();
            }
        }
    }.subsribe();

    /**
     * Window attributes are applied after show(), once the dialog has been created.
     */
    public void dialogShow() {

        this.show();
        setDialogWindowAttr();

    }


    private void setDialogWindowAttr() {

        Window mWindow = getWindow();

        if (mWindow == null) {
            return;
        }

        WindowManager.LayoutParams lp = mWindow.getAttributes();

        // Full screen width in pixels, anchored to the bottom with the dialog animation style.
        lp.width = DisplayMetricsUtils.getWidthPixels();

        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        mWindow.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        /**取消监听**/
        EventHub.deactivate(this);
    }

    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity share) {
        // A null reply is ignored, so the dialog keeps any content it already shows.
        if (share == null) {
            return;
        }
        // relatedType 1 shows the product groups and hides the share card; relatedType 2 shows the
        // video info groups and the card.
        if (share.videoInformation != null && share.videoInformation.relatedType == 1) {
            rlPriceInfo.setVisibility(View.GONE);
            rlBottomVideoInfo.setVisibility(View.GONE);
            rlVideoProdcutInfo.setVisibility(View.VISIBLE);
            rlVideoProductBottom.setVisibility(View.VISIBLE);
            rlProductShareMain.setVisibility(View.GONE);
            dealData(share);
        } else if (share.videoInformation != null && share.videoInformation.relatedType == 2) {
            rlVideoProdcutInfo.setVisibility(View.INVISIBLE);
            rlVideoProductBottom.setVisibility(View.INVISIBLE);
            rlPriceInfo.setVisibility(View.VISIBLE);
            rlBottomVideoInfo.setVisibility(View.VISIBLE);
            rlProductShareMain.setVisibility(View.VISIBLE);
            dealData(share);
        } else {
            // Any other type shows the video info groups and leaves the share card's visibility
            // unchanged. dealData runs only when videoInformation is present, because it
            // dereferences it without checking.
            rlVideoProdcutInfo.setVisibility(View.INVISIBLE);
            rlVideoProductBottom.setVisibility(View.INVISIBLE);
            rlPriceInfo.setVisibility(View.VISIBLE);
            rlBottomVideoInfo.setVisibility(View.VISIBLE);
            if (share.videoInformation != null) {
                dealData(share);
            }
        }

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
        // Clearing the flag turns off the WeChat, moments and save-image buttons; the save-video
        // button is not affected.
        isSuccess = false;
    }
}
