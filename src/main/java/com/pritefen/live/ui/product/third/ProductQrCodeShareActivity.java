/*
 * Shows a product share card with a thumbnail, title, subtitle, prices, a label and a QR code of
 * the share link, then snapshots that card into a JPEG for sharing or saving. gotoActivity packs
 * every value into intent extras that onCreate reads back before calling the base onCreate.
 * initData fills the views from those extras and skips any that are empty. The two saveImage
 * overloads draw rlProductShareMain into a bitmap, write it under the share image directory with a
 * name taken from the share URL's hash, and register it with the gallery. The overload that takes
 * a flag then hands the file to WechatUtils.shareImage.
 */
package com.pritefen.live.ui.product.third;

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
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;

public class ProductQrCodeShareActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.iv_qrcode_share)
    SimpleDraweeView ivQrcodeShare;
    @BindView(R.id.tv_subtitle_share)
    TextView tvSubtitleShare;

    @BindView(R.id.view_normal_price)
    HomePriceView viewNormalPrice;
    @BindView(R.id.view_normal_label)
    HomeLabelView viewNormalLabel;
    @BindView(R.id.ll_purchase)
    LinearLayout llPurchase;

    @BindView(R.id.view_line_price)
    HomePriceView viewLinePrice;

    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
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

    private String title;
    private String subTitle;
    private String imageUrl;
    private String shareUrl;

    private String price;
    private String vipPrice;

    private int status;
    /**
     * Path of the last JPEG written by either saveImage overload; the sharing overload passes it
     * to WechatUtils.
     */
    private String mSharePath;
    private String sVipDiscount;
    private String promotionFee;

    private boolean mSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_detail_qrcode_layout);
        ButterKnife.bind(this);

        title  = getIntent().getStringExtra("key_qrcode_title");
        subTitle = getIntent().getStringExtra("key_qrcode_subtitle");
        imageUrl = getIntent().getStringExtra("key_qrcode_image");
        shareUrl = getIntent().getStringExtra("key_qrcode_url");
        price = getIntent().getStringExtra("key_qrcode_purchase_price");
        vipPrice = getIntent().getStringExtra("key_qrcode_compare_price");
        // status defaults to 0 when the extra is missing; the string extras stay null in that
        // case, and initData's isEmpty checks skip them.
        status = getIntent().getIntExtra("key_qrcode_status", 0);
        sVipDiscount = getIntent().getStringExtra("key_svip_discount");
        promotionFee = getIntent().getStringExtra("key_qrcode_promotion_fee");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();

        // The listeners are attached before any view is filled, so the buttons are wired even when
        // every extra is empty.
        setListener();

        // 商品缩略图 设置
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadGallryItem(imageUrl,ivSquareImg);
        }

        // 二维码 设置
        if (!TextUtils.isEmpty(shareUrl)) {
            // The QR code is rendered locally from shareUrl and cached as a file, then loaded from
            // that file.
            loadQrcode(shareUrl, ivQrcodeShare);
        }

        // 标题 设置
        if (!TextUtils.isEmpty(title)) {
            tvShareTitle.setText(title);
        }

        // 副标题 设置
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubtitleShare.setText(subTitle);
        }

        // 清单价格
        if (!TextUtils.isEmpty(vipPrice)) {
            // The line price is set only when vipPrice is present; price is passed alongside it
            // even if it is empty.
            HomePriceUtils.setDetailLinePriceByIdentity(viewLinePrice,price,vipPrice);
        }

        // 购买价
        if (!TextUtils.isEmpty(price)) {
            // The label and the purchase price are set only when a purchase price exists; the
            // label's third argument is always passed as an empty string.
            viewNormalLabel.setData(promotionFee,sVipDiscount,"",true);

            if (status == 1) {
                HomePriceUtils.setPriceByIdentity(viewNormalPrice,price,vipPrice);
            }else {
                HomePriceUtils.setPriceByIdentity(viewNormalPrice,price,vipPrice);
            }
        }

    }

    /**
     * 设置监听
     */
    private void setListener() {

        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信好友
                saveImage(false);
            }
        });

        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信朋友圈
                saveImage(true);
            }
        });

        llShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 加载二维码并缓存
     * @param content
     */
    private void loadQrcode(final String content, final SimpleDraweeView ivQr){
        // The file name is content.hashCode() + ".jpg", so the same link always maps to the same
        // cached file and is rewritten on each visit.
        final String qrcodePath = AppConfig.getInstant().getShareQrImagePath() + "/" + content.hashCode() + ".jpg";
        try {
            // The directory and the file are created before the encoder writes. The image is
            // loaded only when createQRImage returns true, and any exception ends in a toast with
            // the view left empty.
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), content.hashCode() + ".jpg");
            if( QRCodeUtils.createQRImage(content, null, qrcodePath)) {
                ImageLoader.loadQRcodeFile(qrcodePath, ivQr);
            }
        }catch (Exception e) {
            ToastUtils.showToast("生成二维码失败");
        }
    }

    /**
     * 到微信分享
     * @param wxCircle
     */
    private void saveImage(boolean wxCircle) {
        String sharePath = "";
        String mediaName = "";
        // The save button is disabled here even on the sharing path. It is re-enabled in finally
        // on both outcomes, so a failure never leaves it disabled.
        llShareSaveImg.setEnabled(false);

        boolean isSuccess = true;
        try {
            // The snapshot takes the card's current laid-out size. A width or height of 0 makes
            // createBitmap throw, which lands in the catch and shows the failure toast.
            Bitmap bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(), rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                // The name comes from shareUrl's hash, so repeated shares of one product overwrite
                // the same JPEG.
                mediaName = shareUrl.hashCode() + ".jpg";
                sharePath = AppConfig.getInstant().getShareImagePath() + "/" + mediaName;
                SDCardUtil.saveBitmap(sharePath, bitmap);
                mSharePath = sharePath;
            } else {
                isSuccess = false;
            }
        } catch (Exception e) {
            isSuccess = false;
            Logger.exception(e);
        } finally {
            // On success the file is added to the gallery and the folder is rescanned before
            // sharing. wxCircle is true for the friend-circle button and false for the friend-chat
            // button.
            if (isSuccess) {
                GalleryUtils.insertMedia(sharePath, mediaName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath,wxCircle);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    /**
     * 保存到相册
     */
    private void saveImage() {
        // Uses the same snapshot and file steps as the sharing overload but ends with a success
        // toast instead of a share call. Both overloads write the same file name, so saving after
        // sharing replaces that file.
        String sharePath = "";
        String mediaName = "";
        llShareSaveImg.setEnabled(false);

        boolean isSuccess = true;
        try {
            Bitmap bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(), rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                mediaName = shareUrl.hashCode() + ".jpg";
                sharePath = AppConfig.getInstant().getShareImagePath() + "/" + mediaName;
                SDCardUtil.saveBitmap(sharePath, bitmap);
                mSharePath = sharePath;
            } else {
                isSuccess = false;
            }
        } catch (Exception e) {
            isSuccess = false;
            Logger.exception(e);
        } finally {
            if (isSuccess) {
                ToastUtils.showToast(R.string.product_save_succeed);
                GalleryUtils.insertMedia(sharePath, mediaName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 225 and 226 are handled the same way. A grant retries the gallery save, and a
        // denial or an empty result shows a toast and closes the screen.
        switch (requestCode) {

            case 225:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            // Any other request code is ignored.
            default:
        }
    }

    /**
     * Each argument becomes an extra under the key that onCreate reads; status is stored as an int
     * and the rest as strings.
     */
    public static void gotoActivity(Activity activity,String title,String subTitle,String imageUrl,String shareUrl,
                                    String price,String vipPrice,int status , String sVipDiscount,String promotionFee){
        Intent intent = new Intent(activity,ProductQrCodeShareActivity.class);
        intent.putExtra("key_qrcode_title",title);
        intent.putExtra("key_qrcode_subtitle",subTitle);
        intent.putExtra("key_qrcode_image",imageUrl);
        intent.putExtra("key_qrcode_url",shareUrl);
        intent.putExtra("key_qrcode_purchase_price",price);
        intent.putExtra("key_qrcode_compare_price",vipPrice);
        intent.putExtra("key_qrcode_status",status);
        intent.putExtra("key_svip_discount",sVipDiscount);
        intent.putExtra("key_qrcode_promotion_fee",promotionFee);
        activity.startActivity(intent);
    }

    private void initImage(){

    }
}
