/*
 * Renders a product share card and hands it off once its image work has settled. dealData stores
 * the merchandise from a share-details result and writes the title and prices. It also toggles the
 * promotion, tag and partner views. It starts the cover and mini-code downloads, and the avatar
 * download only for partners with an avatar URL. Each download callback bumps the shared loadSize
 * counter and calls completeLoad, and when the counter reaches three a delayed event carries the
 * card's inner container. Every constructor inflates and binds the layout through init, so the
 * bound views exist before dealData is called.
 */
package com.pritefen.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ShareLiveConverMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

/**
 * Share card for one product. dealData fills in the text and starts the image downloads. After
 * exactly three downloads have reported or been skipped, a ShareLiveConverMsg carrying
 * rlProductShareMain is published.
 */
public class ShareLiveProductShareView extends LinearLayout {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_left)
    RelativeLayout llLeft;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.iv_cover_img)
    SimpleDraweeView ivCoverImg;
    @BindView(R.id.rl_cover_img)
    RelativeLayout rlCoverImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_promotion_title)
    TextView tvPromotionTitle;
    @BindView(R.id.tv_special_one_sale)
    TextView tvSpecialOneSale;
    @BindView(R.id.tv_special_two_sale)
    TextView tvSpecialTwoSale;
    @BindView(R.id.tv_special_three_sale)
    TextView tvSpecialThreeSale;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_partner_info)
    RelativeLayout rlPartnerInfo;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.tv_mini_code)
    TextView tvMiniCode;
    @BindView(R.id.rl_mini_code)
    RelativeLayout rlMiniCode;
    @BindView(R.id.rl_price_info)
    RelativeLayout rlPriceInfo;
    @BindView(R.id.tv_promotion_note)
    TextView tvPromotionNote;
    @BindView(R.id.view_occupy)
    View viewOccupy;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;

    private Context context;

    boolean isSuccess = false;

    private ShareManager.onShareInfoListener onShareInfoListener;
    private String merchandiseId;
    /**
     * Set by dealData and read later by completeLoad's delayed runnable for the cover image URL,
     * so dealData must run before any download can finish.
     */
    RespShareDetailsEntity.MerchandiseBean mProductEntity;


    public ShareLiveProductShareView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShareLiveProductShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ShareLiveProductShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
        // Inflating with this view as root attaches the layout directly to this LinearLayout.
        // ButterKnife then binds the annotated fields from that tree, so none of them is usable
        // before init has run.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_product_second_layout, this);
        ButterKnife.bind(this, view);
    }

    public ViewGroup getView() {
        // Returns the inner product-share container, which is the same view sent in the completion
        // event, not this LinearLayout itself.
        return rlProductShareMain;
    }

    public void bulder() {

    }

    /**
     * Starts two independent downloads whose callbacks may arrive in either order; completeLoad
     * only counts them.
     */
    private void requestImageResouce(String imgurl, SimpleDraweeView imageView, String qrcodeUrl, SimpleDraweeView ivImageCode) {
        loadImage(imgurl, imageView);//商品图
        loadImageQrcode(qrcodeUrl, ivImageCode);//小程序码
    }

    /**
     * Counts finished or skipped downloads, whether they failed or succeeded.
     */
    private int loadSize = 0;

    private void loadImage(String imgurl, final SimpleDraweeView imageView) {
        // The raw URL is first passed through ImageLoaderConfig's carousel style before the
        // request is made.
        RequestHandler.donwloadImage(ImageLoaderConfig.loadCarouselItemStyle(imgurl), new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed download still counts toward the three, so a cover error does not hold
                // back the completion event.
                loadSize++;
                completeLoad(false);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                try {

                    if (response == null) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                        loadSize++;
                        completeLoad(false);
                        return;
                    }
                    // The target box is fixed at 270 by 230 dp converted to pixels, so the bitmap
                    // is scaled to that box whatever the source aspect ratio.
                    int weith = YHDXUtils.dip2px(270);
                    Logger.d("share_debug", response.getWidth() + " height " + response.getHeight() + "width " + weith);

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(response, weith, YHDXUtils.dip2px(230), true);
                    imageView.setImageBitmap(scaledBitmap);
                    // The downloaded bitmap is recycled after scaling, so it must not be used
                    // again. It is kept when the scale returned it unchanged.
                    if (scaledBitmap != response) {
                        response.recycle();
                    }

                    loadSize++;
                    completeLoad(true);
                } catch (Exception e) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }
            }
        });
    }

    private void loadImageQrcode(String imgurl, final SimpleDraweeView imageView) {
        RequestHandler.donwloadImage(ImageLoaderConfig.qrcodeStyle(imgurl), new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadSize++;
                completeLoad(false);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                try {
                    if (response == null) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                        loadSize++;
                        completeLoad(false);
                        return;
                    }
                    // The mini-code is scaled to a 48 by 48 dp square.
                    int weith = YHDXUtils.dip2px(48);
                    Logger.d("share_debug", response.getWidth() + " height " + response.getHeight() + "width " + weith);

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(response, weith, YHDXUtils.dip2px(48), true);
                    imageView.setImageBitmap(scaledBitmap);
                    if (scaledBitmap != response) {
                        response.recycle();
                    }

                    loadSize++;
                    completeLoad(true);

                } catch (Exception e) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }
            }
        });
    }

    private void loadImageAvatar(String imgurl, final SimpleDraweeView imageView) {
        RequestHandler.donwloadImage(ImageLoaderConfig.avatarStyle(imgurl), new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadSize++;
                completeLoad(false);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                try {
                    if (response == null) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                        loadSize++;
                        completeLoad(false);
                        return;
                    }
                    // The avatar is scaled to an 18 by 18 dp square, then rounded by ImageUtils
                    // with a radius argument of 25 before it is shown.
                    int weith = YHDXUtils.dip2px(18);
                    Logger.d("share_debug", response.getWidth() + " height " + response.getHeight() + "width " + weith);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(response, weith, YHDXUtils.dip2px(18), true);
                    imageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(scaledBitmap, 25));
                    response.recycle();

                    loadSize++;
                    completeLoad(true);

                } catch (Exception e) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }
            }
        });
    }

    /**
     * Only the call that brings loadSize to exactly three publishes, so the flag sent reflects
     * that last report alone. For example, if the cover fails (count 1), the avatar is skipped in
     * dealData (count 2) and the mini-code succeeds (count 3), the event carries true.
     */
    private void completeLoad(final boolean isSuccess) {
        if (loadSize == 3) {
            // Posting through tvTitle runs the runnable on the UI thread one second later. The
            // event carries the container view, the final flag and the cover image URL.
            tvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ShareLiveConverMsg(rlProductShareMain, isSuccess, mProductEntity.coverImage).publish();
                }
            }, 1000);
        }
    }


    public void dealData(RespShareDetailsEntity.ShareDetailEntity result) {
        // result.merchandise is used without a null check, so it must be present.
        mProductEntity = result.merchandise;
        if (!TextUtils.isEmpty(mProductEntity.title)) {
            tvTitle.setText(mProductEntity.title);
        }

        if (!TextUtils.isEmpty(mProductEntity.price)) {
            tvNormalPrice.setVisibility(VISIBLE);
            setSpannableStr(tvNormalPrice, mProductEntity.price);
            // Adds the strike-through bit to the existing paint flags so the regular price shows
            // crossed out. No code here clears that bit.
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

        // These two downloads plus the avatar path below make up the three counts that
        // completeLoad waits for.
        requestImageResouce(mProductEntity.coverImage, ivCoverImg, mProductEntity.merchandiseQrcodeImage, ivMiniCode);

        if (BusinessUtils.isPartner()) {
            rlRefund.setVisibility(VISIBLE);
        } else {
            rlRefund.setVisibility(VISIBLE);
        }

        // The avatar loads only when the user is a partner and the avatar URL is non-empty;
        // otherwise the partner row is hidden.
        if (!TextUtils.isEmpty(result.shareUserAvatar) && BusinessUtils.isPartner()) {
            rlPartnerInfo.setVisibility(View.VISIBLE);
            loadImageAvatar(result.shareUserAvatar, ivAvatar);
            tvName.setText(StringUtils.nickNameStyle(result.shareUserName));
        } else {
            rlPartnerInfo.setVisibility(View.GONE);
            // The avatar download is skipped, so it is counted here.
            loadSize++;
        }


        // Tags show only for promotions with at least one tag. One to three tags fill that many
        // slots in order, and more than three hide every slot and the container. For example, two
        // tags set the first and second texts and leave the third slot's visibility untouched.
        if (mProductEntity.isPromotion == 1 && (mProductEntity.tags != null && mProductEntity.tags.size() > 0)) {
            tvNormalPrice.setVisibility(View.INVISIBLE);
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


        // Promotion status 4 shows the start time and 5 the end time after a fixed prefix, 6 hides
        // the label, and any other status leaves the label visible with its current text.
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
            //促销状态
            if (mProductEntity.tags != null && mProductEntity.tags.size() > 0) {
                tvNormalPrice.setVisibility(View.VISIBLE);
            } else {
                tvNormalPrice.setVisibility(View.GONE);
            }
            // This last call decides the outcome: for every promotion the regular price ends up
            // INVISIBLE, whatever the tag check above set.
            tvNormalPrice.setVisibility(View.INVISIBLE);
        } else {

            // Non-promotion items show the spacer view instead of the promotion label.
            viewOccupy.setVisibility(View.VISIBLE);

            tvPromotion.setVisibility(View.GONE);
        }
    }

    private void setSpannableStr(TextView tv, String str) {
        // Prefixes the yen sign. The callers here pass only non-empty prices, so the result has at
        // least two characters and the span branch runs; for example, 99 becomes ¥99 with only the
        // sign enlarged.
        String resultStr = "¥" + str;
        tv.setText(resultStr);
        if (resultStr.length() > 1) {
            SpannableString spannableString = new SpannableString(resultStr);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);   //设置第一个字符的大小
            // The span covers index 0 up to 1, which is the currency sign only. The true argument
            // to AbsoluteSizeSpan makes 18 a dip size.
            spannableString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } else {
            tv.setText(resultStr);
        }
    }

}
