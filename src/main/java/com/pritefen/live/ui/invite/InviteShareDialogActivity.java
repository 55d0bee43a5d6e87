/*
 * Shows an invite-sharing card built from a RespInviteShareEntity passed in the intent: seller
 * avatar and name, a QR code generated locally from the entity's content, and the invite code. Its
 * buttons close the screen, save a snapshot of the card to the gallery, or save the same snapshot
 * and share it through WechatUtils. gotoActivity puts the entity under the key that onCreate
 * reads. Without that entity the card keeps its layout defaults and no click listeners are set.
 */
package com.pritefen.live.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;

public class InviteShareDialogActivity extends BaseActivity {

    @BindView(R.id.iv_share_avatar)
    SimpleDraweeView ivShareAvatar;
    @BindView(R.id.tv_share_user_name)
    TextView tvShareUserName;
    @BindView(R.id.tv_share_vip_note)
    TextView tvShareVipNote;
    @BindView(R.id.tv_share_vip_price)
    TextView tvShareVipPrice;
    @BindView(R.id.iv_share_qrcode)
    SimpleDraweeView ivShareQrcode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.iv_share_close)
    ImageView ivShareClose;
    @BindView(R.id.rl_invite_dialog_top)
    RelativeLayout rlInviteDialogTop;
    @BindView(R.id.rl_share_layout)
    RelativeLayout rlShareLayout;

    private RespInviteShareEntity mEntity;

    private String mShareImagePath;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code_share_new_layout);
        ButterKnife.bind(this);
        mEntity = (RespInviteShareEntity) getIntent().getSerializableExtra("key_invite_code_share_entity");
        if(mEntity!=null){
            setData(mEntity);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Expects mEntity.data to be non-null. An empty text or image field leaves the layout's
     * default in place, and the click listeners are attached only here.
     */
    private void setData(RespInviteShareEntity mEntity) {
        if(!TextUtils.isEmpty(mEntity.data.saleravatar)){
            ImageLoader.loadCircleImageView(mEntity.data.saleravatar,ivShareAvatar ,"!/fw/120", R.drawable.default_icon,
                    40, 40);
        }
        if(!TextUtils.isEmpty(mEntity.data.salername)){
            tvShareUserName.setText(mEntity.data.salername);
        }
        if(!TextUtils.isEmpty(mEntity.data.qrcodeContent)){
            loadQrcode(mEntity.data.qrcodeContent, ivShareQrcode);
        }
        if(!TextUtils.isEmpty(mEntity.data.inviteCode)){
            tvInviteCode.setText(mEntity.data.inviteCode);
        }

        setListener();
    }

    private void setListener(){
        ivShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(false);
            }
        });
        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(true);
            }
        });
    }
    /**
     * 加载二维码
     *
     * @param content
     * @param simpleDraweeView
     */
    public void loadQrcode(String content, SimpleDraweeView simpleDraweeView) {
        // The file name is the content's hashCode, so equal content reuses one file. For example,
        // a hash of 42 gives "<share QR dir>/42.jpg", and that file is regenerated on each call.
        String path = AppConfig.getInstant().getShareQrImagePath() + "/" + content.hashCode() + ".jpg";
        try{
            // The directory and file are created before the QR writer runs. An exception from any
            // step shows the failure toast, while a false result simply leaves the image view
            // unset.
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), content.hashCode() + ".jpg");
            boolean result = QRCodeUtils.createQRImage(content, null, path);
            if (result) {
                ImageLoader.loadQRcodeFile(path, simpleDraweeView);
            }
        }catch (Exception e){
            ToastUtils.showToast("生成二维码失败");
        }
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // Disabling the button blocks repeat taps while saving, and hiding the close icon keeps it
        // out of the snapshot.
        llShareSaveImg.setEnabled(false);
        ivShareClose.setVisibility(View.GONE);
        String filePath = "";
        String fileName = "";
        boolean result = false;
        try {
            // A white background is set for the capture so transparent areas do not end up in the
            // saved image; finally restores the transparent background.
            rlShareLayout.setBackgroundResource(R.color.white);
            // The bitmap matches the laid-out size of rlShareLayout. A zero width or height makes
            // createBitmap throw, which leads to the failure toast.
            Bitmap bitmap = Bitmap.createBitmap(rlShareLayout.getWidth(),
                    rlShareLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlShareLayout.draw(canvas);
            if (bitmap != null) {
                // String.valueOf turns a null qrcodeContent into "null", so a file name is still
                // produced. Both save methods build the same name, so sharing overwrites the
                // previously saved copy.
                fileName = String.valueOf(mEntity.data.qrcodeContent).hashCode() + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath()  + "/" + fileName;
                SDCardUtil.saveBitmap(filePath, bitmap);
                result = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            rlShareLayout.setBackgroundResource(R.color.transparent);
            if (result) {
                GalleryUtils.insertMedia(filePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                ToastUtils.showToast(R.string.product_save_succeed);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
            ivShareClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存图片
     */
    private void saveImage(boolean isFriend) {
        // Follows the same capture steps as saveImage(), but on success it hands the file to
        // WechatUtils instead of showing a success toast. isFriend is true from the circle button
        // and false from the wechat button.
        llShareSaveImg.setEnabled(false);
        ivShareClose.setVisibility(View.GONE);
        String filePath = "";
        String fileName = "";
        boolean result = false;
        try {
            rlShareLayout.setBackgroundResource(R.color.white);
            Bitmap bitmap = Bitmap.createBitmap(rlShareLayout.getWidth(),
                    rlShareLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlShareLayout.draw(canvas);
            if (bitmap != null) {
                fileName = String.valueOf(mEntity.data.qrcodeContent).hashCode() + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath()  + "/" + fileName;
                SDCardUtil.saveBitmap(filePath, bitmap);
                // The path is kept in a field so the finally block can pass it to the share call.
                mShareImagePath = filePath;
                result = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            rlShareLayout.setBackgroundResource(R.color.transparent);
            // The stored path ends in ".jpg", so isDigitsOnly is false for it and result alone
            // decides the branch.
            if (result && !TextUtils.isDigitsOnly(mShareImagePath)) {
                GalleryUtils.insertMedia(filePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mShareImagePath, isFriend);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
            ivShareClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The extra key must match the one onCreate reads, and the entity travels as a serialized
     * extra.
     */
    public static void gotoActivity(Activity activity, RespInviteShareEntity mShareEntity) {
        Intent intent = new Intent(activity, InviteShareDialogActivity.class);
        intent.putExtra("key_invite_code_share_entity", mShareEntity);
        activity.startActivity(intent);
    }
}
