/*
 * Shows an invitation card with a title, description, price, background image and a QR code
 * generated from a URL, and can save the rendered card to the gallery. gotoActivity passes all
 * values as intent extras; initData reads them and builds the card through initImage once
 * checkScrdStorage returns true. When it returns false, the work waits for
 * onRequestPermissionsResult, where mSave decides whether the pending action is building the card
 * or saving it. saveImage draws the card layout into a bitmap, writes it under the share image
 * path, and closes the screen whatever the outcome.
 */
package com.pritefen.live.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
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
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 邀请付费二维码
 */

public class DialogBuyVIPActivity extends BaseActivity {
    @BindView(R.id.ivPortrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.qrcode_title_tv)
    TextView TvQrcodeText;
    @BindView(R.id.qrcode_qrcode_iv)
    SimpleDraweeView ivQrcode_qrcode;
    @BindView(R.id.qrcode_price_tv)
    TextView tvPrice;
    @BindView(R.id.qrcode_tips_image)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.qrcode_save_layout)
    LinearLayout mQrcodeSaveLayout;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout mCommpleteQrcodeLayout;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.complete_info_layout)
    LinearLayout complete_info_layout;

    /**
     * Set when a save tap found storage unavailable, so the permission callback saves instead of
     * rebuilding the card.
     */
    private boolean mSave;
    private String mTitle,mImage,mUrl,mPrice,mAvatar,mDescribe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_vip_tips);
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
        complete_info_layout.setOnClickListener(this);
        mQrcodeSaveLayout.setOnClickListener(this);

        mTitle = getIntent().getStringExtra("key_qrcode_title");
        mImage = getIntent().getStringExtra("key_qrcode_image");
        mUrl = getIntent().getStringExtra("key_qrcode_url");
        mPrice = getIntent().getStringExtra("key_qrcode_price");
        mAvatar = getIntent().getStringExtra("key_qrcode_avatar");
        mDescribe = getIntent().getStringExtra("key_entity");

            // Without storage access, the card text and QR code stay empty until the permission
            // result arrives.
            if (checkScrdStorage()) {
                initImage();
            }
    }

    private void initImage() {
        TvQrcodeText.setText(mTitle);
        tvDes.setText(mDescribe);
        tvPrice.setText(YHDXUtils.getFormatResString(R.string.share_prices, mPrice));
        ImageLoader.loadBackground(mImage, simpleDraweeView);
        String url = mUrl;
        // The file name comes from url.hashCode(), so the same URL always maps to the same file.
        // The hash can be negative, giving names such as "-42.jpg".
        String path = AppConfig.getInstant().getShareQrImagePath() + "/"+url.hashCode()+".jpg";
        // Failures creating the directory or file are swallowed; the createQRImage result below
        // decides whether a code is shown.
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(),url.hashCode()+".jpg");
        } catch (Exception e) {
        }
        getLoadingDialog().show();
        boolean result = QRCodeUtils.createQRImage(url, null, path);
        // The QR image is only loaded when createQRImage reports success; otherwise its view stays
        // empty.
        if (result) {
            ImageLoader.loadQRcodeFile(path, ivQrcode_qrcode);
        }
        getLoadingDialog().hide();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Codes 225 and 226 are handled the same way. On grant, the pending build or save
            // runs; on denial, a toast is shown and the screen closes.
            case 225: {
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
            }
            break;
            case 226: {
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
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.complete_info_layout:
                finish();
                break;
            case R.id.qrcode_save_layout:
                if (checkScrdStorage()) {
                    saveImage();
                } else {
                    // The save is only remembered here and runs after the permission is granted.
                    mSave = true;
                }
                break;
        }
    }

    private void saveImage() {
        boolean state = false;
        String savePath ="";
        String fileName = "";
        try {
            mQrcodeSaveLayout.setEnabled(false);
            getLoadingDialog().show();
            // Uses the layout's current size, so the card must already be laid out. A zero width
            // or height makes createBitmap throw, and the catch turns that into the failure toast.
            Bitmap bitmap = Bitmap.createBitmap(mCommpleteQrcodeLayout.getWidth(), mCommpleteQrcodeLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mCommpleteQrcodeLayout.draw(canvas);
            if (bitmap != null) {
                fileName = mUrl.hashCode()+".jpg";
                // Saved under getShareImagePath, not the QR code's getShareQrImagePath, with the
                // same hash-based file name.
                savePath = AppConfig.getInstant().getShareImagePath()+"/"+fileName;
                SDCardUtil.saveBitmap(savePath, bitmap);
                state = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            getLoadingDialog().hide();
            if (state) {
                GalleryUtils.insertMedia(savePath,fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                ToastUtils.showToast(R.string.product_save_succeed);
                mQrcodeSaveLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                mQrcodeSaveLayout.setEnabled(true);
            }
            finish();
        }
    }

    /**
     * Starts the card without expecting a result; the describe argument travels under key_entity
     * and fills the description text.
     */
    public static void gotoActivity(Activity context, String title, String image, String url, String price, String avatar,String describe) {
        Intent intent = new Intent(context, DialogBuyVIPActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_image", image);
        intent.putExtra("key_entity", describe);
        intent.putExtra("key_qrcode_url", url);
        intent.putExtra("key_qrcode_price", price);
        intent.putExtra("key_qrcode_avatar", avatar);
        context.startActivity(intent);
    }

}
