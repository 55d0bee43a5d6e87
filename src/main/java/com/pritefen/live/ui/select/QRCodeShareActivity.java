/*
 * Shows a share poster with a title, product image, price and a QR code generated from a link
 * passed in the Intent, then lets the user save the poster to the gallery or send it as an image
 * through WechatUtils. gotoActivity packs five extras, and initData reads them back and, once the
 * storage check passes, calls initImage to fill the poster. The save and share actions snapshot
 * the poster layout into a JPEG named from the link's hash code and always finish the activity
 * afterwards. mSave carries a pending save across a permission request, so the grant callback
 * knows whether to save or to fill the poster.
 */
package com.pritefen.live.ui.select;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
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
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

public class QRCodeShareActivity extends BaseActivity {

    @BindView(R.id.complete_info_layout)
    LinearLayout mCompleteInfoLayout;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout mCommpleteQrcodeLayout;
    @BindView(R.id.commplete_max_layout)
    LinearLayout commpleteMaxLayout;

    /** 二维码图片 */
    @BindView(R.id.qrcode_qrcode_iv)
    SimpleDraweeView mQrcodeQrcodeImage;
    /** 二维码底部显示图片 */
    @BindView(R.id.qrcode_tips_image)
    SimpleDraweeView mQrcodeTipsImage;
    /** 二维码底部显示TEXT */
    @BindView(R.id.qrcode_tips_tv)
    TextView mQrcodeTipsText;
    /** 二维码logo头像图片 */
    @BindView(R.id.qrcode_logo_iv)
    SimpleDraweeView mQrcodeLogoImage;
    /** 二维码 标题 */
    @BindView(R.id.qrcode_title_tv)
    TextView mQrcodeTitleText;
    /** 二维码 价格 */
    @BindView(R.id.qrcode_price_tv)
    TextView mQrcodePriceText;
    /** 二维码 右侧说明 */
    @BindView(R.id.qrcode_info_tv)
    TextView mQrcodeInfoText;

    //分享到微信
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    //分享到朋友圈
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    //保存图片
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;

    @BindView(R.id.qrcode_middle_layout)
    RelativeLayout qrcodeMiddleLayout;

    /**
     * 用于判断授权后是否保存图片 true 保存 false 初始化图片
     */
    private boolean mSave;
    /**
     * 保存过的图片地址
     */
    private String mShareImagePath;

    //参数
    private String mAvatar;
    private String mDescribe;
    private String mImage;
    private String mPrice;
    private String mTitle;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the base onCreate runs, and initData
        // dereferences these bound views, so binding has to come first.
        setContentView(R.layout.activity_qrcode_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();

        // 点击事件
        mCompleteInfoLayout.setOnClickListener(this);
        // The activity itself is the listener, and onClick dispatches on the view id.
        llShareSaveImg.setOnClickListener(this);
        llShareCircle.setOnClickListener(this);
        llShareWechat.setOnClickListener(this);

        mTitle = getIntent().getStringExtra("key_qrcode_title");
        mImage = getIntent().getStringExtra("key_qrcode_image");
        mUrl = getIntent().getStringExtra("key_qrcode_url");
        mPrice = getIntent().getStringExtra("key_qrcode_price");
        mAvatar = getIntent().getStringExtra("key_qrcode_avatar");

        // When this check fails, the poster is filled only if a later result for request 225 or
        // 226 is granted while mSave is still false.
        if (checkScrdStorage()) {
            initImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes are handled the same way: on a grant, mSave chooses between saving
        // and filling the poster, and on a denial or an empty result a toast is shown and the
        // screen closes.
        switch (requestCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mSave) {
                        saveImage();
                    } else {
                        initImage();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mSave) {
                        saveImage();
                    } else {
                        initImage();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the poster text first and returns early only before the QR step, so the title, product
     * image and price appear even without a link. Which price string is used depends on
     * BusinessUtils.checkSelectIdentity.
     */
    private void initImage() {
        // 标题
        mQrcodeTitleText.setText(mTitle);

        // 底部 显示
        ImageLoader.loadGallryItem(mImage, mQrcodeTipsImage);

        // 底部 价格
        if (BusinessUtils.checkSelectIdentity()) {
            mQrcodePriceText.setText(YHDXUtils.getFormatResString(R.string.share_price, mPrice));
        } else {
            mQrcodePriceText.setText(YHDXUtils.getFormatResString(R.string.share_price_no_selector, mPrice));
        }
        SpannableString wordToSpan = new SpannableString(mQrcodePriceText.getText());
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.3f);
        // Enlarges everything from index 5 to the end by 1.3x. For a 9-character price string,
        // characters 5 through 8 are scaled and the first five keep their size. Strings under five
        // characters stay unstyled.
        if (wordToSpan.length() >= 5) {
            wordToSpan.setSpan(relativeSizeSpan, 5, wordToSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mQrcodePriceText.setText(wordToSpan);

        //二维码
        if (TextUtils.isEmpty(mUrl)) {
            // With no link there is no QR code, and the QR image view is left unset.
            return;
        }
        String shareQR = mUrl;
        // The file name is the link's hash code, so the same link always maps to the same file: a
        // hashCode of -12345 gives "-12345.jpg".
        String fileQr = AppConfig.getInstant().getShareQrImagePath() + "/" + shareQR.hashCode() + ".jpg";
        // Failures while creating the directory or file are swallowed and do not stop QR
        // generation below.
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), (String.valueOf(shareQR.hashCode() + ".jpg")));
        } catch (Exception e) {
        }

        // The dialog wraps QR generation, which runs synchronously on this thread, and if
        // createQRImage returns false the QR view stays empty.
        getLoadingDialog().show();
        if (QRCodeUtils.createQRImage(shareQR, null, fileQr)) {
            ImageLoader.loadQRcodeFile(fileQr, mQrcodeQrcodeImage);
        }
        getLoadingDialog().hide();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.complete_info_layout:
                finish();
                break;

            case R.id.ll_share_wechat:
                if (checkScrdStorage()) {
                    // 参数表示是否是朋友圈
                    saveImage(false);
                }
                // The share event is tracked whether or not the storage check passed, unlike the
                // save case below.
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_product_poster), YHDXUtils.getResString(R.string.track_share_wechat));
                break;

            case R.id.ll_share_circle:
                if (checkScrdStorage()) {
                    // 参数表示是否是朋友圈
                    saveImage(true);
                }
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_product_poster), YHDXUtils.getResString(R.string.track_share_circle));
                break;

            case R.id.ll_share_save_img:
                if (checkScrdStorage()) {
                    saveImage();
                    InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_product_poster), YHDXUtils.getResString(R.string.track_share_save_img));
                } else {
                    // Remembers the save request so that a granted permission result runs
                    // saveImage instead of initImage.
                    mSave = true;
                }
                break;

            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void shareWeb(boolean isCircle) {
        WechatUtils.shareWeb(mTitle, mUrl, mImage, mDescribe, isCircle);
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // Disables the save entry and shows the loading dialog, and the finally block hides the
        // dialog, re-enables the entry and closes the screen on every path.
        llShareSaveImg.setEnabled(false);
        getLoadingDialog().show();
        String imageName = "";
        String savePath = "";
        boolean saveResult = false;

        try {
            // A solid background is applied before the snapshot so that areas the layout leaves
            // transparent come out filled in the bitmap.
            mCommpleteQrcodeLayout.setBackgroundResource(R.color.color_f2f2f2);

            // Bitmap.createBitmap throws if the layout has zero width or height, which lands in
            // the catch and shows the failure toast.
            Bitmap viewBitmap = Bitmap.createBitmap(mCommpleteQrcodeLayout.getWidth(), mCommpleteQrcodeLayout.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(viewBitmap);
            mCommpleteQrcodeLayout.draw(canvas);

            if (null != viewBitmap) {
                // The name comes from the link's hash code, so saving the same link twice
                // overwrites one file, and a null mUrl throws here and is reported as a failure.
                imageName = "" + mUrl.hashCode() + ".jpg";
                savePath = AppConfig.getInstant().getShareImagePath() + "/" + imageName;

                SDCardUtil.saveBitmap(savePath, viewBitmap);

                saveResult = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            getLoadingDialog().hide();

            // Only a completed write is inserted into the media store, followed by a refresh of
            // the share image folder.
            if (saveResult) {
                //保存到相册
                GalleryUtils.insertMedia(savePath, imageName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());

                ToastUtils.showToast(R.string.product_save_succeed);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
            // The screen closes after every attempt, whether it succeeded or failed.
            finish();
        }
    }

    /**
     * 保存图片
     *
     * @param isCircle 是分享朋友还是分享朋友圈
     */
    private void saveImage(boolean isCircle) {
        llShareCircle.setEnabled(false);
        getLoadingDialog().show();
        String imageName = "";
        String savePath = "";
        boolean saveResult = false;
        try {
            mCommpleteQrcodeLayout.setBackgroundResource(R.color.color_f2f2f2);

            Bitmap viewBitmap = Bitmap.createBitmap(mCommpleteQrcodeLayout.getWidth(), mCommpleteQrcodeLayout.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(viewBitmap);
            mCommpleteQrcodeLayout.draw(canvas);

            if (null != viewBitmap) {
                imageName = "" + mUrl.hashCode() + ".jpg";
                savePath = AppConfig.getInstant().getShareImagePath() + "/" + imageName;

                SDCardUtil.saveBitmap(savePath, viewBitmap);
                // The path is kept in the field that the finally block checks before handing the
                // file to WechatUtils.
                mShareImagePath = savePath;

                saveResult = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            getLoadingDialog().hide();

            // Sharing needs both a completed write and a recorded path. Unlike saveImage(),
            // success shows no toast and leaves the rest to WechatUtils.shareImage.
            if (saveResult && !TextUtils.isEmpty(mShareImagePath)) {
                //保存到相册
                GalleryUtils.insertMedia(savePath, imageName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());

                //微信分享
                WechatUtils.shareImage(mShareImagePath, isCircle);

                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
            finish();
        }
    }

    /**
     * 跳转到本界面
     *
     * @param activity 上一个activity
     * @param mTitle   分享标题
     * @param mImage   分享图片
     * @param mUrl     分享链接
     * @param mPrice   价格
     * @param mAvatar  头像
     */
    public static void gotoActivity(Activity activity, String mTitle, String mImage, String mUrl, String mPrice, String mAvatar) {
        // These extra keys must match the strings that initData reads back.
        Intent im = new Intent(activity, QRCodeShareActivity.class);
        im.putExtra("key_qrcode_title", mTitle);
        im.putExtra("key_qrcode_image", mImage);
        im.putExtra("key_qrcode_url", mUrl);
        im.putExtra("key_qrcode_price", mPrice);
        im.putExtra("key_qrcode_avatar", mAvatar);
        activity.startActivity(im);
    }
}
