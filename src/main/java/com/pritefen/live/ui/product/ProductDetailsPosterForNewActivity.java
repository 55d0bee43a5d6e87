/*
 * Shows a product share poster and lets the user send or save it. gotoActivity packs the product
 * fields into intent extras, onCreate copies them into fields, and initData fills the poster views
 * from those fields and wires the buttons. Each share button first requires checkScrdStorage() to
 * return true, records a statistics event and then takes one of three paths: it hands the same
 * fields to ProductCreateMiniImageActivity, or it draws rlProductShareMain into a JPEG and shares
 * it to WeChat, or it saves that JPEG to the gallery. All three paths close the screen afterwards.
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
import android.view.ViewGroup;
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
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

public class ProductDetailsPosterForNewActivity extends BaseActivity {

    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.iv_good_stuff)
    ImageView ivGoodStuff;

    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;

    @BindView(R.id.tv_normal_price_tag)
    TextView tvNormalPriceTag; //专享价签
    @BindView(R.id.tv_normal_price)
    HomePriceView tvNormalPrice;   //专享价格

    @BindView(R.id.ll_divide_info)
    LinearLayout llDivideInfo;
    @BindView(R.id.tv_retail_price)
    TextView tvRetailPrice;
    @BindView(R.id.discount_amount)
    TextView discountAmount;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.tv_mini_note_first)
    TextView tvMiniNoteFirst;
    @BindView(R.id.tv_mini_note_second)
    TextView tvMiniNoteSecond;


    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.rl_poster_mid)
    RelativeLayout rlPosterMid;
    @BindView(R.id.rl_mid)
    RelativeLayout rlMid;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_sub_title)
    TextView tvProductSubTitle;
    @BindView(R.id.tv_product_intro)
    TextView tvProductIntro;
    @BindView(R.id.iv_selector_avatar)
    SimpleDraweeView ivSelectorAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_product_merchtype)
    TextView tvProductMerchtype;

    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;

    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Path of the most recently written poster JPEG. It is set only after SDCardUtil.saveBitmap
     * returns without throwing.
     */
    private String mSharePath;
    /**
     * Poster data copied from the intent extras in onCreate. Each one is null when the caller gave
     * no value; the views test for that with TextUtils.isEmpty before use.
     */
    private String title, subTitle, imageUrl, shareUrl, price, vipPrice, sVipDiscount, promotionFee, jsAppUrl, newComerPrice, qrCodeImg, merchTypeContent, mMerchandiseId;
    /**
     * Integer extras read with a default of 0 when the caller did not set them.
     */
    private int status, isNewPromotion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the window stretched to full screen before ButterKnife.bind,
        // because binding looks the @BindView ids up in the content view that is already set.
        setContentView(R.layout.dialog_product_poster_new_layout);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        ButterKnife.bind(this);

        // Every extra is read before super.onCreate, so code the base class runs from onCreate
        // already sees these fields filled.
        title = getIntent().getStringExtra("key_qrcode_title");
        subTitle = getIntent().getStringExtra("key_qrcode_subtitle");
        imageUrl = getIntent().getStringExtra("key_qrcode_image");
        shareUrl = getIntent().getStringExtra("key_qrcode_url");
        price = getIntent().getStringExtra("key_qrcode_purchase_price");
        vipPrice = getIntent().getStringExtra("key_qrcode_compare_price");
        status = getIntent().getIntExtra("key_qrcode_status", 0);
        sVipDiscount = getIntent().getStringExtra("key_svip_discount");
        promotionFee = getIntent().getStringExtra("key_qrcode_promotion_fee");
        isNewPromotion = getIntent().getIntExtra("key_is_new_promotion", 0);
        jsAppUrl = getIntent().getStringExtra("key_js_app_url");
        newComerPrice = getIntent().getStringExtra("key_new_comer_price");
        qrCodeImg = getIntent().getStringExtra("key_qr_code_img");
        merchTypeContent = getIntent().getStringExtra("key_content");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // Listeners are attached before any view is filled, so the buttons work even when some
        // extras are missing.
        super.initData();
        setListener();
        if (!TextUtils.isEmpty(title)) {
            tvProductTitle.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            tvProductSubTitle.setText(subTitle);
        }
        if (BusinessUtils.isNoVipIdentity()) {
            tvNormalPriceTag.setText(getString(R.string.poster_vip_price));
        } else {
            tvNormalPriceTag.setText(getString(R.string.poster_vip_price));
        }
        //专享价
        if (!TextUtils.isEmpty(newComerPrice)) {
            if (status == 1) {
                HomePriceUtils.setPriceByIdentity(tvNormalPrice, newComerPrice, newComerPrice);
            } else {
                HomePriceUtils.setPriceByIdentity(tvNormalPrice, newComerPrice, newComerPrice);
            }
        }
        //原价
        if (!TextUtils.isEmpty(price)) {
            // The retail price goes through the money_symbol format string. For example, price
            // "99.00" is shown with the currency symbol that the resource defines.
            tvRetailPrice.setText(YHDXUtils.getFormatResString(R.string.money_symbol, price));
        }
        //产品展示图
        if (!TextUtils.isEmpty(imageUrl)) {
            // The product image is loaded with a 5 dp radius on the first two corners and 0 on the
            // last two.
            ImageLoader.loadCarouselItemXyCircle(imageUrl, ivSquareImg, YHDXUtils.dip2px(5), YHDXUtils.dip2px(5), 0, 0);
        }
        //二维码
        if (!TextUtils.isEmpty(qrCodeImg)) {
            ImageLoader.loadQRcode(qrCodeImg, ivMiniCode);
        }
        //用户头像
        ImageLoader.loadAvatar(LoginEngine.getUser().avatar, ivSelectorAvatar);
        //用户名称
        if (!TextUtils.isEmpty(LoginEngine.getUserInfo().nickname)) {
            tvName.setText(LoginEngine.getUserInfo().nickname);
        }
        // 推荐语
        if (!TextUtils.isEmpty(merchTypeContent)) {
            tvProductMerchtype.setText(merchTypeContent);
        }
        // The poster container and the close button are made visible 500 ms after initData runs.
        // Until then they show whatever visibility the layout gives them.
        UIHandlerUtils.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                rlWhole.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    /**
     * Each share button logs one statistics event and then acts. Selectors are logged through
     * selectorShareProductInfo and everyone else through shareProductInfo. The third argument
     * names the channel ("wxfriend", "wxCircle" or "savePic"), and mMerchandiseId identifies the
     * product.
     */
    private void setListener() {
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(), "wxfriend", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxfriend", mMerchandiseId);
                    }

                    // The WeChat friend path does not render an image here. It forwards the stored
                    // fields to ProductCreateMiniImageActivity from the app's current activity and
                    // passes null and "" for the last two arguments. It then finishes this screen.
                    ProductCreateMiniImageActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shareUrl, price, vipPrice, status, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, null, "");
                    finish();
                }
            }
        });

        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(), "wxCircle", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxCircle", mMerchandiseId);
                    }
                    // The circle path renders the poster and shares it with isCircle true.
                    // saveImage runs synchronously, so the file is written before finish() is
                    // called.
                    saveImage(true);

                    finish();
                }
            }
        });

        llShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(), "savePic", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "savePic", mMerchandiseId);
                    }
                    // The save path uses the overload that writes the file and refreshes the
                    // gallery but does not share anything.
                    saveImage();
                    finish();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only finishes the activity. Nothing is saved or logged.
                finish();
            }
        });

    }

    private void setClosePosition() {
        RelativeLayout.LayoutParams closeParmas = (RelativeLayout.LayoutParams) ivClose.getLayoutParams();
        // The gap is half of the screen height left over around rlWhole, minus 45 dp. For example,
        // with a 1920 px screen, a 1200 px rlWhole and a density of 3, this gives (1920 - 1200) /
        // 2 - 135 = 225 px.
        int diff = (YHDXUtils.m_heightPixels - rlWhole.getHeight()) / 2 - YHDXUtils.dip2px(45);
        if (diff > YHDXUtils.dip2px(60)) {
            closeParmas.setMargins(0, YHDXUtils.dip2px(50), YHDXUtils.dip2px(53), 0);
        } else {
            closeParmas.setMargins(0, diff, YHDXUtils.dip2px(53), 0);
        }
        closeParmas.setMargins(0, diff, YHDXUtils.dip2px(53), 0);
        ivClose.setLayoutParams(closeParmas);
    }

    /**
     * Draws rlProductShareMain into an ARGB_8888 bitmap and writes it to the share image folder.
     * On success it registers the file with the gallery and then passes the path to
     * WechatUtils.shareImage, sending it to the circle when isCircle is true. Any exception shows
     * the save-failure toast instead of sharing.
     */
    private void saveImage(boolean isCircle) {
        String fileName = "";
        String sharePath = "";
        boolean isSucceed = false;

        // The save button stays disabled while the file is written. It is enabled again once the
        // save ends.
        llShareSaveImg.setEnabled(false);
        try {
            // The bitmap takes the view's current laid-out size. A view with width or height 0
            // makes createBitmap throw, and the failure is reported below.
            Bitmap tempBitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(), rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempBitmap);
            rlProductShareMain.draw(canvas);
            if (tempBitmap != null) {
                // The file name is the hash of shareUrl, so the same product URL always maps to
                // the same name; a hash of -42 gives "-42.jpg". A null shareUrl throws here and is
                // reported as a failed save.
                fileName = shareUrl.hashCode() + ".jpg";
                sharePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(sharePath, tempBitmap);
                mSharePath = sharePath;
                isSucceed = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            // The finally block runs whether or not an exception was thrown, so the save button is
            // enabled again on both branches.
            if (isSucceed) {
                //通知gallery更新
                GalleryUtils.insertMedia(sharePath, fileName);
                //刷新shareImagePath
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                //分享到微信
                WechatUtils.shareImage(mSharePath, isCircle);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    /**
     * Performs the same rendering and writing as saveImage(boolean). On success it shows the
     * save-succeeded toast and refreshes the gallery instead of sharing. A zero-sized view, a null
     * shareUrl or a failed write all end in the failure toast.
     */
    private void saveImage() {
        String fileName = "";
        String sharePath = "";
        boolean isSucceed = false;

        llShareSaveImg.setEnabled(false);
        try {
            Bitmap tempBitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(), rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempBitmap);
            rlProductShareMain.draw(canvas);
            // createBitmap either returns a bitmap or throws, so an exception is what marks a
            // failure; isSucceed becomes true only after saveBitmap returns.
            if (tempBitmap != null) {
                fileName = shareUrl.hashCode() + ".jpg";
                sharePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(sharePath, tempBitmap);
                mSharePath = sharePath;
                isSucceed = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            if (isSucceed) {
                // The success toast is shown before the gallery calls, so it appears even if those
                // calls are slow.
                ToastUtils.showToast(R.string.product_save_succeed);
                //通知gallery更新
                GalleryUtils.insertMedia(sharePath, fileName);
                //刷新shareImagePath
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    /**
     * Request codes 225 and 226 are handled the same way. An empty result array, as when the
     * request is cancelled, or a first result that is not PERMISSION_GRANTED shows a toast and
     * closes the screen. Other codes are ignored.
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
        }
    }

    /**
     * Packs every poster field into an extra whose key matches the one onCreate reads. vip_price
     * is stored under key_svip_discount and read back into sVipDiscount, and compare_price is read
     * back into vipPrice. The activity is started from the activity that is passed in.
     */
    public static void gotoActivity(Activity activity, String title, String subTitle, String image, String url, String purchase_price, String compare_price, int qrcodeStatus, String vip_price, String promotionFee, int isNewPromotion, String jsUrl, String newComerPrice, String qr_code_img, String content, String merchandiseId) {
        Intent intent = new Intent(activity, ProductDetailsPosterForNewActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_subtitle", subTitle);
        intent.putExtra("key_qrcode_image", image);
        intent.putExtra("key_qrcode_url", url);
        intent.putExtra("key_qrcode_purchase_price", purchase_price);
        intent.putExtra("key_qrcode_compare_price", compare_price);
        intent.putExtra("key_qrcode_status", qrcodeStatus);
        intent.putExtra("key_svip_discount", vip_price);
        intent.putExtra("key_qrcode_promotion_fee", promotionFee);
        intent.putExtra("key_is_new_promotion", isNewPromotion);
        intent.putExtra("key_js_app_url", jsUrl);
        intent.putExtra("key_new_comer_price", newComerPrice);
        intent.putExtra("key_qr_code_img", qr_code_img);
        intent.putExtra("key_content", content);
        intent.putExtra("key_merchandiseId", merchandiseId);
        activity.startActivity(intent);
    }

}
