/*
 * Shows a VIP-expiry prompt. initData reads a CheckExpiration from the launching intent and fills
 * in the tip text, the countdown and the background image. onClick either closes the prompt or
 * opens the VIP purchase screen, and stops the countdown first in both cases. A separate path
 * draws the QR-code layout into a JPEG in the share-image folder; onRequestPermissionsResult
 * starts it after a storage permission is granted, but only while mSave is true. Both static
 * gotoActivity methods build the launching intent, yet only the "key_from" extra is read back
 * here.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.pritefen.live.engine.CheckExpirationEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.RespCheckExpirationEntity;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CountDownView;

public class DialogVIPRenewActivity extends BaseActivity {

    /**
     * Filled from the "key_from" extra. It is null when the activity is started through the
     * five-string gotoActivity, and then the tip, countdown and image keep their layout defaults.
     */
    RespCheckExpirationEntity.CheckExpiration mCheckExpiration;
    /**
     * A granted storage permission goes on to saveImage only when this is true.
     */
    private boolean mSave;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.countDown)
    CountDownView countDownView;
    @BindView(R.id.qrcode_tips_image)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.btnrenew)
    Button btnrenew;
    @BindView(R.id.qrcode_save_layout)
    LinearLayout mQrcodeSaveLayout;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout mCommpleteQrcodeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate. initData dereferences
        // btnrenew and mQrcodeSaveLayout, and only this bind assigns them.
        setContentView(R.layout.activity_viprenew_tips);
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
        findViewById(R.id.complete_info_layout).setOnClickListener(this);
        btnrenew.setOnClickListener(this);
        mQrcodeSaveLayout.setOnClickListener(this);
        mCheckExpiration = (RespCheckExpirationEntity.CheckExpiration) getIntent().getSerializableExtra("key_from");
        if (mCheckExpiration != null){
            Logger.e(CheckExpirationEngine.TAG,"vipTitle : " + mCheckExpiration.vipTitle + ",leftTime" + mCheckExpiration.leftTime);
            tvTips.setText(mCheckExpiration.vipTitle);
            countDownView.startCountDonw(mCheckExpiration.leftTime);
            ImageLoader.loadConferencePreview(mCheckExpiration.backgroundImg,simpleDraweeView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 225 and 226 are the storage permission request codes used for saving the image
        switch (requestCode) {
            case 225:
                // An empty grantResults array counts as a denial, so the toast shows and the
                // activity closes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mSave) {
                        saveImage();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(),"存储卡读写权限已被禁止,无法查看",Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mSave) {
                        saveImage();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(),"存储卡读写权限已被禁止,无法查看",Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // The countdown is stopped before finishing so its timer does not keep running.
            case R.id.complete_info_layout:
                timeCancel();
                finish();
                break;
            case R.id.btnrenew:
                timeCancel();
                // Starts the purchase screen, records the renew click under a tracking string
                // resource, then closes this prompt.
                BuyVIPActivity.gotoActivity(this);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_single_dialog_renew_count));
                finish();
                break;
            default:
                break;
        }
    }

    public void timeCancel(){
        // countDownView is null once the binding's unbind has run, hence the check.
        if (countDownView != null) countDownView.cancelCounttimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Draws mCommpleteQrcodeLayout into a bitmap, writes it as <hash of mUrl>.jpg under the
     * share-image path, registers the file with the gallery and reports the outcome. The activity
     * finishes whether or not the write succeeded.
     */
    private void saveImage() {
        // The save layout stays disabled until the finally block re-enables it, which it does on
        // either outcome.
        mQrcodeSaveLayout.setEnabled(false);
        getLoadingDialog().show();
        String filePath = "";
        String name = "";
        boolean isSuccess = false;
        try {
            // The bitmap takes the layout's current size, so the layout must already be measured.
            // A zero width or height makes createBitmap throw, and the catch turns that into the
            // failure toast.
            Bitmap target = Bitmap.createBitmap(mCommpleteQrcodeLayout.getWidth(), mCommpleteQrcodeLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(target);
            mCommpleteQrcodeLayout.draw(mCanvas);
            if (target != null) {
                // The file name depends only on mUrl's hash, so saving again for the same URL
                // writes to the same file; for example, a hash of 12345 gives "12345.jpg".
                name = String.valueOf(mUrl.hashCode()) + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath() + "/" + name;
                SDCardUtil.saveBitmap(filePath, target);
                isSuccess = true;
            } else {
                isSuccess = false;
            }
        } catch (Exception e) {
            isSuccess = false;
            Logger.exception(e);
        } finally {
            getLoadingDialog().hide();
            if (isSuccess) {
                // Gallery registration and refresh run only after a successful write, because
                // filePath stays empty otherwise.
                GalleryUtils.insertMedia(filePath, name);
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

    private String mTitle;
    private String mDescribe;
    private String mImage;
    private String mPrice;
    private String mUrl;
    private String mAvatar;

    /**
     * Passes the expiration entity under "key_from", which is the only extra initData reads.
     */
    public static void gotoActivity(Activity mActivity,RespCheckExpirationEntity.CheckExpiration checkExpiration){
        Intent tent = new Intent(mActivity,DialogVIPRenewActivity.class);
        tent.putExtra("key_from",checkExpiration);
        mActivity.startActivity(tent);
    }

    /**
     * Puts the title, image, URL, price and avatar under "key_qrcode_*" keys. initData reads none
     * of them, so mCheckExpiration stays null on this path and the prompt shows no tip, countdown
     * or image.
     */
    public static void gotoActivity(Activity mActivity, String shareTitle, String shareImage, String shareUrl, String price, String avatar) {
        Intent tent = new Intent(mActivity, DialogVIPRenewActivity.class);
        tent.putExtra("key_qrcode_title", shareTitle);
        tent.putExtra("key_qrcode_image", shareImage);
        tent.putExtra("key_qrcode_url", shareUrl);
        tent.putExtra("key_qrcode_price", price);
        tent.putExtra("key_qrcode_avatar", avatar);
        mActivity.startActivity(tent);
    }

}
