/*
 * Builds a product poster for a mini-program share and sends it off on its own, with no user step
 * in between. gotoActivity packs every value into intent extras and onCreate reads them back.
 * initData fills in the price, tag, discount and pre-sale views, then downloads the product image
 * after a delay. Once the image is shown, saveImage renders the poster layout to a bitmap, writes
 * it to the share image folder, adds it to the gallery and starts the WeChat mini-program share.
 * The activity then finishes. A failed download only shows a toast and leaves the activity open.
 */
package com.pritefen.live.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppConfig;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ProductCreateMiniImageActivity extends BaseActivity {

    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;
    @BindView(R.id.iv_nav_logo)
    ImageView ivNavLogo;
    @BindView(R.id.discount_amount)
    TextView discountAmount;
    @BindView(R.id.tv_price)
    HomePriceView tvPrice;
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.tv_price_tag)
    TextView tvPriceTag;
    @BindView(R.id.tv_goto_rush)
    TextView tvGotoRush;
    @BindView(R.id.tv_preheat_date)
    TextView tvPreheatDate;
    @BindView(R.id.tv_price_tag_preheate)
    TextView tvPriceTagPreheate;

    private String title;
    private String subTitle;
    private String imageUrl;
    private String shareUrl;
    private String price;
    private String vipPrice;
    /**
     * 产品的状态
     */
    private int mStatus;
    private String sVipDiscount;
    private String promotionFee;
    /**
     * A value of 1 switches the poster to the new-comer style and price; promotionFee is then
     * ignored.
     */
    private int isNewPromotion;
    private String jsAppUrl;
    /**
     * Written only by saveImage, once the poster file has been saved.
     */
    private String mSharePath;
    private String newComerPrice;
    private String qrCodeImg;
    private RespProductSpecifyType.PromoteInfoBean promoteInfoBean;
    /**
     * Read from the "promote_id" extra; a non-empty value overrides the discount label set by the
     * promotion branches.
     */
    private String promotionText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound first, and every field is filled from the
        // extras before super.onCreate runs.
        setContentView(R.layout.activity_create_mini_image_layout);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("key_qrcode_title");
        subTitle = getIntent().getStringExtra("key_qrcode_subtitle");
        imageUrl = getIntent().getStringExtra("key_qrcode_image");
        shareUrl = getIntent().getStringExtra("key_qrcode_url");
        price = getIntent().getStringExtra("key_qrcode_purchase_price");
        vipPrice = getIntent().getStringExtra("key_qrcode_compare_price");
        // Both int extras default to 0 when absent, which selects the non-new-comer path.
        mStatus = getIntent().getIntExtra("key_qrcode_status", 0);
        sVipDiscount = getIntent().getStringExtra("key_svip_discount");
        promotionFee = getIntent().getStringExtra("key_qrcode_promotion_fee");
        isNewPromotion = getIntent().getIntExtra("key_is_new_promotion",0);
        jsAppUrl = getIntent().getStringExtra("key_js_app_url");
        newComerPrice = getIntent().getStringExtra("key_new_comer_price");
        qrCodeImg = getIntent().getStringExtra("key_qr_code_img");
        // Null when the product is in no promotion; initData then shows no pre-sale date.
        promoteInfoBean = (RespProductSpecifyType.PromoteInfoBean) getIntent().getSerializableExtra("key_entity");
        promotionText = getIntent().getStringExtra("promote_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The download waits 500 ms. requestImageResouce scales the image to ivSquareImg's current
        // width and height, and while the view is still unmeasured these are 0, so
        // createScaledBitmap would throw and end in the failure toast.
        if (!TextUtils.isEmpty(imageUrl)) {
            UIHandlerUtils.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestImageResouce(imageUrl, ivSquareImg);
                }
            }, 500);
        }
        if (!TextUtils.isEmpty(price)) {
            if (mStatus == 1) {
                HomePriceUtils.setPriceByIdentity(tvPrice, price, vipPrice);
            } else {
                HomePriceUtils.setPriceByIdentity(tvPrice, price, vipPrice);
            }
        }
        // The new-comer branch shows newComerPrice as both price values and swaps the poster,
        // discount and button backgrounds. It leaves the discount text untouched.
        if (isNewPromotion == 1) {
            tvPriceTag.setVisibility(View.GONE);
            discountAmount.setVisibility(View.VISIBLE);
            discountAmount.setBackground(getResources().getDrawable(R.drawable.poster_new_comer_bg));
            HomePriceUtils.setPriceByIdentity(tvPrice, newComerPrice, newComerPrice);
            rlProductShareMain.setBackground(getResources().getDrawable(R.drawable.mini_program_new_share_bg));
            tvGotoRush.setBackground(getResources().getDrawable(R.drawable.goto_rush_yellow_button));
            tvGotoRush.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            if (!TextUtils.isEmpty(promotionFee)) {
                // Only a comparison result of exactly 1 shows the formatted fee and hides the
                // price tag. Any other result makes the discount INVISIBLE, which still holds its
                // space, and shows the tag.
                if (BigDecimalUtils.compareTo(promotionFee, "0") == 1) {
                    tvPriceTag.setVisibility(View.GONE);
                    discountAmount.setVisibility(View.VISIBLE);
                    discountAmount.setText(YHDXUtils.getFormatResString(R.string.discount_money_symbol, promotionFee));
                } else {
                    discountAmount.setVisibility(View.INVISIBLE);
                    tvPriceTag.setVisibility(View.VISIBLE);
                }
            } else {
                tvPriceTag.setVisibility(View.VISIBLE);
                discountAmount.setVisibility(View.INVISIBLE);
            }
        }
        // This runs after both promotion branches, so a promotion text always ends up visible,
        // even in new-comer mode, unless the pre-sale block below hides it again.
        if (!TextUtils.isEmpty(promotionText)) {
            discountAmount.setVisibility(View.VISIBLE);
            discountAmount.setText(promotionText);
        }
        if (BusinessUtils.isNoVipIdentity()) {
            tvPriceTag.setText(getString(R.string.poster_retail_price));
        } else {
            tvPriceTag.setText(getString(R.string.poster_vip_price));
        }

        // Status 4 with a start date shows "<start_date>开售" and hides the discount, overriding
        // every branch above. It shows the pre-sale tag with the same retail or VIP label choice.
        // In every other case the date view is INVISIBLE, so it keeps its space.
        if (promoteInfoBean != null && promoteInfoBean.status == 4 && !TextUtils.isEmpty(promoteInfoBean.start_date)) {
            tvPreheatDate.setText(promoteInfoBean.start_date + "开售");
            tvPreheatDate.setVisibility(View.VISIBLE);
            discountAmount.setVisibility(View.INVISIBLE);
            tvPriceTagPreheate.setVisibility(View.VISIBLE);
            if (BusinessUtils.isNoVipIdentity()) {
                tvPriceTagPreheate.setText(getString(R.string.poster_retail_price));
            } else {
                tvPriceTagPreheate.setText(getString(R.string.poster_vip_price));
            }
        } else {
            tvPreheatDate.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Downloads url through RequestHandler and draws it into imageView. On success it schedules
     * saveImage; on error it only shows a toast, which leaves no poster and no share, and the
     * activity stays open.
     */
    private void requestImageResouce(String url, final SimpleDraweeView imageView) {
        RequestHandler.donwloadImage(url, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(getString(R.string.toast_share_failed));
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (response == null) {
                    ToastUtils.showToast(getString(R.string.toast_share_failed));
                    return;
                }
                try {
                    // The bitmap is scaled to the view's laid-out size. A width or height of 0
                    // throws, and the catch below turns that into the share-failed toast.
                    Bitmap bMap = Bitmap.createScaledBitmap(response, imageView.getWidth(), imageView.getHeight(), true);
                    imageView.setImageBitmap(bMap);
                    // createScaledBitmap may hand back the source when sizes already match
                    if (bMap != response) {
                        response.recycle();
                    }
                    // The one-second delay lets the new bitmap draw before saveImage captures the
                    // layout.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveImage();
                        }
                    }, 1000);
                } catch (Exception e) {
                    ToastUtils.showToast(getString(R.string.toast_share_failed));
                }
            }
        });
    }

    private void setControllerListener(final SimpleDraweeView imageView, String url) {
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveImage();
                    }
                }, 1000);
                super.onFinalImageSet(id, imageInfo, anim);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                finish();
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build();
        imageView.setController(controller);
    }

    /**
     * Captures rlProductShareMain as an ARGB_8888 bitmap of its current size. Success and failure
     * meet in the finally block, and both paths finish the activity after 500 ms.
     */
    private void saveImage() {
        boolean isSaveSuccess = false;
        Bitmap mShareBitmap;
        String shareImageName = "";
        String sharePath = "";
        try {
            // A width or height of 0 makes createBitmap throw, which takes the failure path.
            mShareBitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(), rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mShareBitmap);
            rlProductShareMain.draw(canvas);
            if (null != mShareBitmap) {
                // The file name comes from imageUrl's hash, so the same image URL always writes to
                // the same file. A negative hash such as -42 gives "-42.jpg".
                shareImageName = imageUrl.hashCode() + ".jpg";
                sharePath = AppConfig.getInstant().getShareImagePath() + "/" + shareImageName;
                SDCardUtil.saveBitmap(sharePath, mShareBitmap);
                mSharePath = sharePath;
                // The same bitmap is also kept in ShareManager as its temp bitmap.
                ShareManager.getInstance().setTempBitmap(mShareBitmap);
                isSaveSuccess = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
            isSaveSuccess = false;
        } finally {
            // isSaveSuccess is only true if every step above completed, so a failed disk write
            // takes the toast path.
            if (isSaveSuccess) {
                // The poster is hidden before the share starts, and the saved file is then added
                // to the gallery.
                rlProductShareMain.setVisibility(View.INVISIBLE);
                GalleryUtils.insertMedia(sharePath, shareImageName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath() );
                // The WeChat share uses the saved file path as its image and jsAppUrl as its link.
                WechatUtils.shareMiniProgramForProductDetails(buildMiniTitle(title, subTitle), jsAppUrl, "", sharePath, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }
    }

    /**
     * Joins the logged-in user's nickname, "推荐商品" and the title, then "|" and the subtitle when
     * the subtitle is non-empty. For example "Ann", "Tea" and "500g" give "Ann推荐商品Tea|500g". A
     * null title is appended as "null".
     */
    private String buildMiniTitle(String title, String subtitle) {
        StringBuffer titleInfo = new StringBuffer();
        titleInfo.append(LoginEngine.getUserInfo().nickname + "推荐商品");
        titleInfo.append(title);
        if (!TextUtils.isEmpty(subtitle)) {
            titleInfo.append("|" + subtitle);
        }
        return titleInfo.toString();
    }

    /**
     * Each argument goes under the extra key that onCreate reads. discountAmount is stored as
     * "key_svip_discount" and read into sVipDiscount. promoteId is stored as "promote_id" and read
     * into promotionText. promoteInfoBean is read back with getSerializableExtra.
     */
    public static void gotoActivity(Activity context, String title, String subtitle, String url, String shareUrl, String price, String vipPrice,
                                    int status, String discountAmount, String promotionFee, int isNewPromotion, String jsAppUrl, String newComerPrice,
                                    String qrCodeImg, RespProductSpecifyType.PromoteInfoBean promoteInfoBean, String promoteId) {
        Intent intent = new Intent(context, ProductCreateMiniImageActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_subtitle", subtitle);
        intent.putExtra("key_qrcode_image", url);
        intent.putExtra("key_qrcode_url", shareUrl);
        intent.putExtra("key_qrcode_purchase_price", price);
        intent.putExtra("key_qrcode_compare_price", vipPrice);
        intent.putExtra("key_qrcode_status", status);
        intent.putExtra("key_svip_discount", discountAmount);
        intent.putExtra("key_qrcode_promotion_fee", promotionFee);
        intent.putExtra("key_is_new_promotion", isNewPromotion);
        intent.putExtra("key_js_app_url", jsAppUrl);
        intent.putExtra("key_new_comer_price", newComerPrice);
        intent.putExtra("key_qr_code_img", qrCodeImg);
        intent.putExtra("key_entity", promoteInfoBean);
        intent.putExtra("promote_id", promoteId);
        context.startActivity(intent);
    }

}
