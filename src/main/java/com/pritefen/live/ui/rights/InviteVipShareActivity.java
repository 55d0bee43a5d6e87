/*
 * Fetches an invite share item from the server, then fills a share card with a QR code of the
 * share URL and a square image, and lets the user share the link to WeChat chat or circle or save
 * a snapshot of the card into the gallery. onCreate binds views and sizes the card, and initData
 * starts the request and then attaches the click listeners. The share fields are written only by a
 * successful response and are read later by shareWeb and saveImage. mLoading is true while the
 * request is in flight, and web sharing is ignored during that time.
 */
package com.pritefen.live.ui.rights;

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
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSVipShareItem;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

public class InviteVipShareActivity extends BaseActivity {

    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;
    @BindView(R.id.iv_qrcode_share)
    SimpleDraweeView ivQrcodeShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rl_svip_share_main)
    RelativeLayout rlSvipShareMain;
    @BindView(R.id.ivWeacht)
    ImageView ivWeacht;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.ivQrocodes)
    ImageView ivQrocodes;
    @BindView(R.id.share_qrcode_tv)
    TextView shareQrcodeTv;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.ll_share_root)
    LinearLayout llShareRoot;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * All six share fields stay null until request receives a successful response with non-null
     * data; shareWeb returns early while shareUrl is empty.
     */
    private String shareTitle;
    private String shareIcon;
    private String shareUrl;
    private String shortUrl;
    private String slogan;
    private String squareImage;

    /**
     * Holds the path of the most recently saved card snapshot, set only on a successful save.
     */
    private String mSharePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because the binding looks up
        // required views and throws if any id is missing.
        setContentView(R.layout.activity_invite_vip_share_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Width sizing runs once here, before any server content arrives.
        if (rlSvipShareMain != null) {
            changeRelativeLayout(rlSvipShareMain);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The request starts before the listeners exist, so a tap can arrive before the fields are
        // filled; each handler has to tolerate null share data.
        request();
        setListener();
    }


    private void setListener() {

        shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeb(false);
            }
        });

        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeb(true);
            }
        });

        shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves only when checkScrdStorage returns true; onRequestPermissionsResult also
                // calls saveImage once the permission is granted.
                if (checkScrdStorage()) {
                    saveImage();
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Set true when request starts and cleared on every response path, including failures.
     */
    private boolean mLoading = false;

    /**
     * false shares to a WeChat chat and true to the circle, matching the two layouts wired in
     * setListener. Taps are dropped silently until a non-empty shareUrl has loaded and loading has
     * finished.
     */
    private void shareWeb(boolean circle) {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        if (mLoading) {
            return;
        }
        WechatUtils.shareWeb(shareTitle, shareUrl, shareIcon, slogan, circle);
    }


    /**
     * The file name comes from the content hash, so the same URL always maps to the same file and
     * a reload overwrites it; a negative hashCode gives a name such as "-42.jpg". If createQRImage
     * returns false, nothing is shown and no toast appears; only an exception triggers the failure
     * toast.
     */
    private void loadQrcode(String qrCode, SimpleDraweeView qrcodeView) {
        String qrcode = AppConfig.getInstant().getShareQrImagePath() + "/" +
                (qrCode.hashCode() + ".jpg");
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(),
                    qrCode.hashCode() + ".jpg");
            boolean qrResult = QRCodeUtils.createQRImage(qrCode, null, qrcode);
            if (qrResult) {
                ImageLoader.loadQRcodeFile(qrcode, qrcodeView);
            }
        } catch (Exception e) {
            ToastUtils.showToast("生成二维码失败");
        }
    }


    private void saveImage() {
        // Disabling the button blocks repeated taps during the save; both finally branches enable
        // it again.
        shareQrcodeLayout.setEnabled(false);
        String imgName = "";
        String imgPath = "";
        boolean result = false;
        try {
            // createBitmap throws if the card has zero width or height, for example before layout.
            // The catch turns that into the failure toast.
            Bitmap bitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlSvipShareMain.draw(canvas);

            if (bitmap != null) {
                // The name is keyed on shareUrl, so repeated saves overwrite one file. If the
                // share item has not loaded, shareUrl is null and this throws, which ends in the
                // failure toast.
                imgName = shareUrl.hashCode() + ".jpg";
                String folderName = AppConfig.getInstant().getShareImagePath();
                imgPath = folderName + "/" + imgName;
                SDCardUtil.saveBitmap(imgPath, bitmap);
                mSharePath = imgPath;
                result = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            // Only on success is the file inserted into the media store and the folder rescanned,
            // so it shows up in the gallery.
            if (result) {
                ToastUtils.showToast(R.string.product_save_succeed);
                GalleryUtils.insertMedia(imgPath, imgName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                shareQrcodeLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes 225 and 226 are handled the same way. A grant retries the save, while a
        // denial shows a toast and closes the screen.
        switch (requestCode) {
            case 225: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return;
            }
            case 226:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return;

            default:
                break;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, InviteVipShareActivity.class);
        activity.startActivity(intent);
    }

    private void request() {
        mLoading = true;
        ReqTeamVipEntity entity = new ReqTeamVipEntity();
        RequestHandler.getSvipShareItem(entity, new HttpTaskListener<RespInviteSVipShareItem>(RespInviteSVipShareItem.class) {
            @Override
            public void onResponse(RespInviteSVipShareItem respInviteSVipShareItem, ResponseStatus responseStatus) {
                // On any failure only the loading flag is cleared, so the card stays blank and
                // sharing stays disabled.
                if (!ResponseStatus.isSucceed(responseStatus)) {
                    mLoading = false;
                    return;
                }
                if (respInviteSVipShareItem.code != Constants.COMPLETE
                        || respInviteSVipShareItem.data == null) {
                    mLoading = false;
                    return;
                }
                mLoading = false;

                shareTitle = respInviteSVipShareItem.data.abbreviation;
                shareIcon = respInviteSVipShareItem.data.shareIcon;
                shareUrl = respInviteSVipShareItem.data.shareUrl;
                shortUrl = respInviteSVipShareItem.data.shortUrl;
                slogan = respInviteSVipShareItem.data.slogan;
                squareImage = respInviteSVipShareItem.data.imageUrl;
                // The QR code and the square image are each loaded only when their URL is
                // non-empty, so a partial response fills only part of the card.
                if(!TextUtils.isEmpty(shareUrl)){
                    loadQrcode(shareUrl,ivQrcodeShare);
                }
                if (!TextUtils.isEmpty(squareImage)) {
                    ImageLoader.loadCarouselItemXy(squareImage, ivSquareImg);
                }
            }
        }, this);

    }


    private void changeRelativeLayout(RelativeLayout relativeLayout) {

        // The cast requires the card's parent to be a RelativeLayout, since the params type
        // follows the parent; any other parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
/*
不固定宽度，根据高度比例换算宽度

宽度/高度= 261/461
 */
        int height = YHDXUtils.m_heightPixels - YHDXUtils.dip2px(200.0F) - YHDXUtils.dip2px(25.0F);
        // Only the width is set, from the available height at a 261:461 ratio. For example, with a
        // 1920 px screen where dip2px(200) is 600 and dip2px(25) is 75, the height is 1245 and the
        // width is 1245*261/461 = 704 with integer division. That width is kept because it exceeds
        // dip2px(230), which is 690 at the same scale.
        layoutParams.width = height * 261 / 461;
        if (layoutParams.width < YHDXUtils.dip2px(230.0F)) {
            layoutParams.width = YHDXUtils.dip2px(230.0F);
        }

        relativeLayout.setLayoutParams(layoutParams);
    }
}
