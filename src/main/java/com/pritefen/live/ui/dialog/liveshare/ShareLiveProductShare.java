/*
 * Shows a bottom-anchored dialog that previews a merchandise share card, with three share actions
 * and several ways to close it. The caller runs requestData, which registers this dialog as the
 * ShareManager listener and asks ShareManager for share details. onFinish hands the result to
 * dealData, which fills the title, prices, cover, QR code, partner row, tags and promotion label,
 * then wires the click handlers. The isSuccess flag is set by the cover image load callbacks and
 * cleared by onError, and it gates all three share buttons. mProductEntity carries the loaded
 * merchandise from dealData to those handlers.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.app.Dialog;
import android.content.Context;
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
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * Receives share details through ShareManager.onShareInfoListener; only onFinish and onError
 * change the dialog's state.
 */
public class ShareLiveProductShare extends Dialog implements ShareManager.onShareInfoListener{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover_img)
    SimpleDraweeView ivCoverImg;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_promotion_title)
    TextView tvPromotionTitle;
    @BindView(R.id.tv_promotion_note)
    TextView tvPromotionNote;
    @BindView(R.id.tv_special_one_sale)
    TextView tvSpecialOneSale;
    @BindView(R.id.tv_special_two_sale)
    TextView tvSpecialTwoSale;
    @BindView(R.id.tv_special_three_sale)
    TextView tvSpecialThreeSale;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;
    @BindView(R.id.tv_mini_code)
    TextView tvMiniCode;
    @BindView(R.id.rl_mini_code)
    RelativeLayout rlMiniCode;
    @BindView(R.id.rl_price_info)
    RelativeLayout rlPriceInfo;
    @BindView(R.id.ll_left)
    RelativeLayout llLeft;
    @BindView(R.id.view_occupy)
    View viewOccupy;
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
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_cover_img)
    RelativeLayout rlCoverImg;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_partner_info)
    RelativeLayout rlPartnerInfo;

    /**
     * Starts false and becomes true only when the cover image's final image is set, so the share
     * buttons do nothing until a cover has loaded.
     */
    boolean isSuccess = false;
    /**
     * Assigned in dealData and read by the share click handlers.
     */
    RespShareDetailsEntity.MerchandiseBean mProductEntity;
    /**
     * Assigned only by the one-argument constructor; it is passed to ShareDialogUtils when the
     * first share button is tapped.
     */
    private Context mContext;
    /**
     * Stored by requestData and sent with the statistics event from the first share button.
     */
    private String merchandiseId;
    private ShareManager.onShareInfoListener onShareInfoListener;

    public ShareLiveProductShare(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Uses the CustomDialogStyle theme.
     */
    public ShareLiveProductShare(Context mContext) {
        this(mContext, R.style.CustomDialogStyle);
        this.mContext = mContext;

    }

    /**
     * Dialog.onCreate runs on the first show(), so the bound view fields stay null until then, and
     * dealData needs that to have happened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout must be set before binding, because the generated binding looks every view up
        // in the window's decor view.
        setContentView(R.layout.dialog_share_product_second_layout);
        ButterKnife.bind(this);
    }


    /**
     * Dereferences shareDetailEntity.merchandise without a null check, so the response must carry
     * a merchandise object.
     */
    public void dealData(RespShareDetailsEntity.ShareDetailEntity shareDetailEntity) {
        mProductEntity = shareDetailEntity.merchandise;
        // An empty title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(mProductEntity.title)) {
            tvTitle.setText(mProductEntity.title);
        }
        if (!TextUtils.isEmpty(mProductEntity.price)) {
            tvNormalPrice.setVisibility(View.GONE);
            setSpannableStr(tvNormalPrice, mProductEntity.price);
        } else {
            tvNormalPrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mProductEntity.vipPrice)) {
            // INVISIBLE, unlike GONE, keeps the VIP price's space in the layout when no VIP price
            // is given.
            tvVipPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvVipPrice, mProductEntity.vipPrice);
        } else {
            tvVipPrice.setVisibility(View.INVISIBLE);
        }

        // With no cover URL nothing is loaded, so isSuccess keeps its earlier value and the share
        // buttons stay inactive on a fresh dialog.
        if (!TextUtils.isEmpty(mProductEntity.coverImage)) {

            boolean isVideo = false;
            // A video information object with relatedType 1 makes the URL go through
            // ImageLoaderConfig.loadVideoCoverStyle instead of being used as is.
            if (shareDetailEntity.videoInformation != null &&
                    shareDetailEntity.videoInformation.relatedType == 1) {
                isVideo = true;

            }

            String mUrl = "";
            if (isVideo) {
                mUrl = ImageLoaderConfig.loadVideoCoverStyle(mProductEntity.coverImage);
            } else {
                mUrl = mProductEntity.coverImage;

            }
            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override

                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    Logger.d("TAG", "Intermediate image received");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    // A failure after an earlier success turns the share buttons off again.
                    isSuccess = false;
                }
                @Override
                public void onFinalImageSet(
                        String id,
                        ImageInfo imageInfo,
                        Animatable animatable) {
                    isSuccess = true;
                }
            };
            // YHDXUtils.dip2px turns 10 dp into pixels for the screen's density before the value
            // is passed to the loader.
            ImageLoader.loadCarouselItemFitCenter(mUrl, ivCoverImg,
                    controllerListener, YHDXUtils.dip2px((float) 10.0), YHDXUtils.dip2px((float) 10.0), 0, 0);

        }
        // The QR code image is loaded only when its URL is present.
        if (!TextUtils.isEmpty(mProductEntity.merchandiseQrcodeImage)) {
            ImageLoader.loadQRcode(mProductEntity.merchandiseQrcodeImage, ivMiniCode);
        }

        if (BusinessUtils.isPartner()) {
            rlRefund.setVisibility(View.VISIBLE);
        } else {
            rlRefund.setVisibility(View.GONE);
        }

        // The partner row needs both a non-empty avatar URL and partner status; if either is
        // missing, the row is hidden.
        if (!TextUtils.isEmpty(shareDetailEntity.shareUserAvatar) && BusinessUtils.isPartner()) {
            rlPartnerInfo.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImageView(shareDetailEntity.shareUserAvatar, ivAvatar, "!/fw/120", R.drawable.qr_code_default_icon,
                    38, 38);
            tvName.setText(StringUtils.nickNameStyle(shareDetailEntity.shareUserName));
        } else {
            rlPartnerInfo.setVisibility(View.GONE);
        }

        // Tags show only for a promotion with a non-empty list. For example, with 2 tags the first
        // two labels get text and are shown, and the third keeps its layout state.
        if (mProductEntity.isPromotion == 1 && mProductEntity.tags != null && mProductEntity.tags.size() > 0) {
            tvNormalPrice.setVisibility(View.GONE);
            if (mProductEntity.tags.size() == 1) {
                llTags.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(mProductEntity.tags.get(0).text);
                tvSpecialOneSale.setVisibility(View.VISIBLE);
            } else if (mProductEntity.tags.size() == 2) {
                llTags.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(mProductEntity.tags.get(0).text);
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialTwoSale.setText(mProductEntity.tags.get(1).text);
                tvSpecialTwoSale.setVisibility(View.VISIBLE);
            } else if (mProductEntity.tags.size() == 3) {
                llTags.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(mProductEntity.tags.get(0).text);
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialTwoSale.setText(mProductEntity.tags.get(1).text);
                tvSpecialTwoSale.setVisibility(View.VISIBLE);
                tvSpecialThreeSale.setText(mProductEntity.tags.get(2).text);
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

        //原价显示
        if (mProductEntity.isPromotion == 1) {
            viewOccupy.setVisibility(View.GONE);
            tvPromotion.setVisibility(View.VISIBLE);
            if (mProductEntity.promoteStatus == 4) {
                tvPromotion.setText("限时特卖\n" + mProductEntity.promoteStartTime + "开始");
            } else if (mProductEntity.promoteStatus == 5) {
                tvPromotion.setText("限时特卖\n" + mProductEntity.promoteEndTime + "结束");
            } else if (mProductEntity.promoteStatus == 6) {
                tvPromotion.setVisibility(View.GONE);
            }

            if (mProductEntity.tags != null && mProductEntity.tags.size() > 0) {
                tvNormalPrice.setVisibility(View.GONE);
            } else {
                tvNormalPrice.setVisibility(View.GONE);
            }
            tvNormalPrice.setVisibility(View.GONE);
        } else {
            // The spacer view shows only when the merchandise is not a promotion.
            viewOccupy.setVisibility(View.VISIBLE);
            tvPromotion.setVisibility(View.GONE);
        }


        // Listeners are attached only after data arrives, so the buttons cannot act on a null
        // mProductEntity. Another dealData call replaces them, because setOnClickListener keeps
        // one listener per view.
        setListener();

    }

    /**
     * 绘制点击的监听
     */
    private void setListener() {

        //微信
        ivShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信
                if (isSuccess) {
                    // Each share action also needs ShareManager.checkScrdStorage to return true.
                    // Here the statistics event is recorded before the mini-program dialog is
                    // built.
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        GrowIngStatisticEngine.getInstance()
                                .getEventGoodsShare(merchandiseId, "wxfriend");
                        ShareDialogUtils.createMiniProgramDialog(mContext,
                                mProductEntity.coverImage,
                                mProductEntity.price,
                                mProductEntity.vipPrice,
                                mProductEntity.merchWeappUrl,
                                mProductEntity.title, "",
                                mProductEntity.isPromotion,
                                mProductEntity.tags,
                                mProductEntity.shareTitle,
                                mProductEntity);
                        // This dialog closes once the mini-program dialog has been created.
                        dismiss();
                    }
                }
            }
        });
//        朋友圈
        ivShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSuccess) {
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        // Passes the card layout and cover URL to saveImage. This differs from the
                        // save button only by the int code, 102 here and 103 there.
                        ShareManager.getInstance().saveImage(rlProductShareMain, mProductEntity.coverImage, 102);
                    }
                }
            }
        });
//        保存
        ivShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSuccess) {
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        ShareManager.getInstance().saveImage(rlProductShareMain, mProductEntity.coverImage, 103);
                    }
                }
            }
        });

//        点击关闭弹框
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Taps on the outer containers close the dialog.
        rlWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The empty listener makes the card clickable, so it consumes taps inside it instead of
        // passing them to a clickable parent.
        rlProductShareMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The listener and dialog are registered with the ShareManager singleton, and the three empty
     * strings fill its unused request fields. The result comes back through onFinish.
     */
    public void requestData(String merchandiseId, String promoteMerchandiseId, int promoteStatus, boolean isfromPromote) {
        this.merchandiseId = merchandiseId;
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData(merchandiseId,promoteMerchandiseId,"","","",promoteStatus);
        ShareManager.getInstance().setDialog(this);
    }

    /**
     * ¥ 号放大一号
     *
     * @param textView
     * @param strPrice
     */
    private void setSpannableStr(TextView textView, String strPrice) {
        // For example, "99" becomes "¥99" with the first character, the yen sign, at 13 dp. An
        // empty price gives "¥" alone, which is set without a span.
        String priceStr = "¥" + strPrice;
        textView.setText(priceStr);
        if (priceStr.length() > 1) {
            SpannableString spannableString = new SpannableString(priceStr);
            // INCLUSIVE_EXCLUSIVE widens the span over text inserted at its start but not at its
            // end.
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(priceStr);
        }
    }


    /**
     * show() comes first because it creates the window and runs onCreate; attributes set before
     * that would not take effect on this showing.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams windowparams = window.getAttributes();
        // The window is widened to the full screen width in pixels and anchored to the bottom with
        // the dialogAnim animation.
        windowparams.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(windowparams);

    }

    /**
     * Nothing happens here; the views are filled in onFinish.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity data) {
        dealData(data);
    }

    /**
     * Clearing the flag stops the share buttons from acting after a failed request.
     */
    @Override
    public void onError() {
        isSuccess = false;
    }
}
