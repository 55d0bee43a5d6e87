/*
 * Shows a product share poster and lets the user share it. gotoActivity packs the product data
 * into Intent extras, onCreate reads them back into fields, and initData fills the poster views
 * and wires the buttons. The WeChat friend button hands the same fields to
 * ProductCreateMiniImageActivity. The moments and save buttons draw the poster layout into a
 * bitmap, write it to the share image directory and register it with the gallery. The moments
 * button then also shares that file through WechatUtils. Each share button logs a statistics event
 * first, and the activity finishes after every button action.
 */
package com.pritefen.live.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * Poster screen whose views are bound by ButterKnife from dialog_product_poster_layout. The fields
 * below mirror the launching extras one to one, except mSharePath and promotionText, which are
 * filled in at runtime.
 */
public class ProductDetailsPosterActivity extends BaseActivity {
    @BindView(R.id.iv_good_stuff)
    ImageView ivGoodStuff;

    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_sub_title)
    TextView tvProductSubTitle;
    @BindView(R.id.tv_product_intro)
    TextView tvProductIntro;
    @BindView(R.id.tv_product_merchtype)
    TextView tvProductMerchtype;
    @BindView(R.id.tv_normal_price)
    HomePriceView tvNormalPrice;
    @BindView(R.id.rl_mid)
    RelativeLayout rlMid;
    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.tv_mini_note_first)
    TextView tvMiniNoteFirst;
    @BindView(R.id.tv_mini_note_second)
    TextView tvMiniNoteSecond;
    @BindView(R.id.iv_selector_avatar)
    SimpleDraweeView ivSelectorAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.rl_product_share_main)
    LinearLayout rlProductShareMain;
    @BindView(R.id.tv_normal_price_tag)
    TextView tvNormalPriceTag;
    @BindView(R.id.tv_preheat_date)
    TextView tvPreheatDate;
    @BindView(R.id.discount_amount)
    TextView discountAmount;
    @BindView(R.id.ll_divide_info)
    LinearLayout llDivideInfo;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.rl_poster_mid)
    RelativeLayout rlPosterMid;

    private String title;
    private String subTitle;
    private String imageUrl;
    private String shareUrl;
    private String price;
    private String vipPrice;
    private int status;
    private String sVipDiscount;
    private String promotionFee;
    private int isNewPromotion;
    private String jsAppUrl;
    private String newComerPrice;
    private String qrCodeImg;
    private String merchTypeContent;
    private String mSharePath;
    private String mMerchandiseId;
    /**
     * Holds the same text the discountAmount label ends up showing. initData sets it, and the
     * WeChat friend button forwards it to ProductCreateMiniImageActivity. It stays null when there
     * is no promotion data or no tag and amount rule matched.
     */
    private String promotionText;
    /**
     * Comes from a serializable extra and is null when the caller passed none. That null picks the
     * plain slogan branch in initData.
     */
    private RespProductSpecifyType.PromoteInfoBean promoteInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the @BindView fields would find no
        // views. The value -1 is MATCH_PARENT, so the window fills the screen in both directions.
        setContentView(R.layout.dialog_product_poster_layout);
        if (getWindow()!=null) {
            getWindow().setLayout(-1, -1);
        }
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("key_qrcode_title");
        subTitle = getIntent().getStringExtra("key_qrcode_subtitle");
        imageUrl = getIntent().getStringExtra("key_qrcode_image");
        shareUrl = getIntent().getStringExtra("key_qrcode_url");
        price = getIntent().getStringExtra("key_qrcode_purchase_price");
        vipPrice = getIntent().getStringExtra("key_qrcode_compare_price");
        // Missing int extras fall back to 0.
        status = getIntent().getIntExtra("key_qrcode_status", 0);
        sVipDiscount = getIntent().getStringExtra("key_svip_discount");
        promotionFee = getIntent().getStringExtra("key_qrcode_promotion_fee");
        isNewPromotion = getIntent().getIntExtra("key_is_new_promotion", 0);
        jsAppUrl = getIntent().getStringExtra("key_js_app_url");
        newComerPrice = getIntent().getStringExtra("key_new_comer_price");
        qrCodeImg = getIntent().getStringExtra("key_qr_code_img");
        merchTypeContent = getIntent().getStringExtra("key_content");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");
        // The extras are read before super.onCreate, so the fields are already filled when the
        // base class's onCreate runs.
        promoteInfoBean = (RespProductSpecifyType.PromoteInfoBean) getIntent().getSerializableExtra("key_entity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // Listeners are attached before any view is filled, so they exist even if a later step
        // throws.
        super.initData();
        setListener();

        if (!TextUtils.isEmpty(title)) {
            tvProductTitle.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            tvProductSubTitle.setText(subTitle);
        }

        // The price label text depends only on the user's VIP identity, not on the product.
        if (BusinessUtils.isNoVipIdentity()) {
            tvNormalPriceTag.setText(getString(R.string.poster_retail_price));
        } else {
            tvNormalPriceTag.setText(getString(R.string.poster_vip_price));
        }

        // The price view is set only when a purchase price was passed. Otherwise it keeps its
        // layout default.
        if (!TextUtils.isEmpty(price)) {
            if (status == 1) {
                HomePriceUtils.setPriceByIdentity(tvNormalPrice, price, vipPrice);
            } else {
                HomePriceUtils.setPriceByIdentity(tvNormalPrice, price, vipPrice);
            }
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadCarouselItemXyCircle(imageUrl, ivSquareImg, YHDXUtils.dip2px(5f), YHDXUtils.dip2px(5f),0f,0f);
        }
        if (!TextUtils.isEmpty(qrCodeImg)) {
            ImageLoader.loadQRcode(qrCodeImg, ivMiniCode);
        }
        // The avatar is loaded whether or not the user has a nickname. The name view changes only
        // for a non-empty nickname.
        ImageLoader.loadAvatar(LoginEngine.getUser().avatar, ivSelectorAvatar);
        if (!TextUtils.isEmpty(LoginEngine.getUserInfo().nickname)) {
            tvName.setText(LoginEngine.getUserInfo().nickname);
        }

        // The three promotion rules run in order, and each one overwrites the label and
        // promotionText. So a positive amount beats a type 2 tag, which beats a type 3 tag.
        // Example: tags [type 3 "A", type 2 "B"] and amount 10 end with the formatted 10. With
        // amount 0 they end with "B". If nothing matches, the discount label keeps its layout
        // visibility.
        if (promoteInfoBean != null) {
            tvProductIntro.setText(getString(R.string.poster_promotion_slogan));
            // Type 3 tags are considered only when the bean also has gift_merchtype. Within a
            // loop, the last matching tag wins.
            if (promoteInfoBean.gift_merchtype != null && promoteInfoBean.tags != null) {
                for (int j = 0; j < promoteInfoBean.tags.size(); j++) {
                    if (promoteInfoBean.tags.get(j).type == 3) {
                        discountAmount.setText(promoteInfoBean.tags.get(j).text);
                        promotionText = promoteInfoBean.tags.get(j).text;
                        discountAmount.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (promoteInfoBean.tags != null) {
                for (int l = 0; l < promoteInfoBean.tags.size(); l++) {
                    if (promoteInfoBean.tags.get(l).type == 2) {
                        discountAmount.setText(promoteInfoBean.tags.get(l).text);
                        promotionText = promoteInfoBean.tags.get(l).text;
                        discountAmount.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The amount is turned into a string and compared with "0". Only a result of 1 takes
            // this branch. It is also the only place the merch type text is filled.
            if (BigDecimalUtils.compareTo(promoteInfoBean.amount + "", "0") == 1) {
                discountAmount.setVisibility(View.VISIBLE);
                discountAmount.setText(YHDXUtils.getFormatResString(R.string.discount_money_symbol, promoteInfoBean.amount));
                promotionText = YHDXUtils.getFormatResString(R.string.discount_money_symbol, promoteInfoBean.amount);
                if (!TextUtils.isEmpty(merchTypeContent)) {
                    tvProductMerchtype.setText(merchTypeContent);
                }
            }
        } else {
            tvProductIntro.setText(getString(R.string.poster_normal_slogan));
            discountAmount.setVisibility(View.INVISIBLE);
        }


        // The poster body and close button are shown 500 ms after initData, through the shared UI
        // handler rather than immediately.
        UIHandlerUtils.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                rlWhole.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
            }
        }, 500);

        // A start date is shown, with a fixed suffix appended, only when the promotion status is 4
        // and start_date is non-empty. In every other case the view is removed from the layout
        // with GONE.
        if (promoteInfoBean != null && promoteInfoBean.status == 4 && !TextUtils.isEmpty(promoteInfoBean.start_date)) {
            tvPreheatDate.setText(promoteInfoBean.start_date + "开售");
            tvPreheatDate.setVisibility(View.VISIBLE);
        } else {
            tvPreheatDate.setVisibility(View.GONE);
        }
    }

    /**
     * Every share button runs the same pattern. It acts only when checkScrdStorage() returns true,
     * and it logs a "share" event with a channel tag through the selector or the plain statistics
     * method. Then it performs its action and finishes.
     */
    private void setListener() {
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(),
                                "wxfriend", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(),
                                "wxfriend", mMerchandiseId);
                    }

                    // The next activity is started from the app's current activity, before this
                    // one finishes. promotionText is forwarded here, but mMerchandiseId is not.
                    ProductCreateMiniImageActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shareUrl, price, vipPrice, status, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, promoteInfoBean, promotionText);
                    finish();
                }
            }
        });

        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(),
                                "wxCircle", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(),
                                "wxCircle", mMerchandiseId);
                    }

                    // saveImage runs synchronously on the click thread, so the poster is drawn and
                    // written before finish() is called.
                    saveImage(true);
                    finish();
                }
            }
        });

        llShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(),
                                "savepic", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(),
                                "savepic", mMerchandiseId);
                    }

                    saveImage();
                    finish();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Renders rlProductShareMain at its current size into an ARGB_8888 bitmap and saves it as a
     * JPG-named file. On success it registers the file with the gallery and passes it to
     * WechatUtils.shareImage with the isShareCicle flag. The save button is disabled for the
     * duration of the call.
     */
    private void saveImage(boolean isShareCicle) {
        Bitmap bitmap;
        boolean isOK = false;
        String path = "";
        String displayName = "";
        llShareSaveImg.setEnabled(false);
        try {
            setClosePosition();
            // If the layout has zero width or height, Bitmap.createBitmap throws
            // IllegalArgumentException. The catch turns that into the failure toast.
            bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(),
                    rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                // isOK is set before the write, so it is true only if saveBitmap returns. If
                // saveBitmap throws, the catch resets it to false.
                isOK = true;
                // The file name comes from shareUrl's hash code, so the same URL always maps to
                // the same file and a later save replaces it. Example: a hash of -42 gives
                // "-42.jpg". A null shareUrl throws NullPointerException here, which ends in the
                // failure toast.
                displayName = shareUrl.hashCode() + ".jpg";
                path = AppConfig.getInstant().getShareImagePath() + "/" + displayName;
                SDCardUtil.saveBitmap(path, bitmap);
                mSharePath = path;
            }
        } catch (Exception e) {
            Logger.exception(e);
            isOK = false;
        } finally {
            if (isOK) {
                // Gallery registration and sharing happen only after a successful write. The
                // save button is enabled again either way.
                GalleryUtils.insertMedia(path, displayName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());

                // mSharePath was assigned in the try block on the same success path, so it equals
                // path here.
                WechatUtils.shareImage(mSharePath, isShareCicle);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    /**
     * Does the same rendering and write as saveImage(boolean), but without the setClosePosition
     * call and without sharing. It shows a success toast and registers the file with the gallery.
     */
    private void saveImage() {
        Bitmap bitmap;
        boolean isOK = false;
        String path = "";
        String displayName = "";
        llShareSaveImg.setEnabled(false);
        try {
            bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(),
                    rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                isOK = true;
                displayName = shareUrl.hashCode() + ".jpg";
                path = AppConfig.getInstant().getShareImagePath() + "/" + displayName;
                SDCardUtil.saveBitmap(path, bitmap);
                mSharePath = path;
            }
        } catch (Exception e) {
            Logger.exception(e);
            isOK = false;
        } finally {
            if (isOK) {
                ToastUtils.showToast(R.string.product_save_succeed);
                GalleryUtils.insertMedia(path, displayName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    private void setClosePosition() {
    }

    /**
     * Handles request codes 225 and 226 the same way and ignores every other code. An empty result
     * array, or a first result that is not granted, shows a toast and closes the activity. Only
     * the first permission in the array is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 225:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each extra key must match the key onCreate reads. vipPrice travels as
     * "key_qrcode_compare_price", and content arrives as merchTypeContent. promoteInfoBean may be
     * null, which onCreate reads back as null.
     */
    public static void gotoActivity(Activity context, String title, String subtitle, String image, String url, String price, String vipPrice, int status, String sVipDiscount, String promotionFee, int isNewPromotion, String jsAppUrl, String newComerPrice, String qrCodeImg, String content, String merchandiseId, RespProductSpecifyType.PromoteInfoBean promoteInfoBean) {

        Intent intent = new Intent(context, ProductDetailsPosterActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_subtitle", subtitle);
        intent.putExtra("key_qrcode_image", image);
        intent.putExtra("key_qrcode_url", url);
        intent.putExtra("key_qrcode_purchase_price", price);
        intent.putExtra("key_qrcode_compare_price", vipPrice);
        intent.putExtra("key_qrcode_status", status);
        intent.putExtra("key_svip_discount", sVipDiscount);
        intent.putExtra("key_qrcode_promotion_fee", promotionFee);
        intent.putExtra("key_is_new_promotion", isNewPromotion);
        intent.putExtra("key_js_app_url", jsAppUrl);
        intent.putExtra("key_new_comer_price", newComerPrice);
        intent.putExtra("key_qr_code_img", qrCodeImg);
        intent.putExtra("key_content", content);
        intent.putExtra("key_merchandiseId", merchandiseId);
        // This bean is read back with getSerializableExtra and cast to PromoteInfoBean, so the
        // value stored here has to survive that round trip.
        intent.putExtra("key_entity", promoteInfoBean);
        context.startActivity(intent);
    }
}
