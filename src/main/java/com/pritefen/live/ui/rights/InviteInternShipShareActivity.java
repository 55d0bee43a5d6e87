/*
 * Shows a share card for inviting internship selectors. On start it sizes the card to a fixed
 * aspect ratio and fetches share data from the server. It then fills the card with a QR code for
 * the share URL, the passed-in user's avatar, nickname and level, and the rule text. The WeChat
 * and circle buttons send the fetched title, URL, icon and slogan through WechatUtils, and the
 * save button renders the card into a JPEG and registers it with the gallery. The network callback
 * and the click handlers share mLoading and the fetched fields, so sharing does nothing until a
 * successful response has set shareUrl.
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
import com.pritefen.live.protocol.entity.resp.RespInternshipShareItem;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;

public class InviteInternShipShareActivity extends BaseActivity {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_invite_note)
    TextView tvInviteNote;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.ll_subtitle)
    LinearLayout llSubtitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_qrcode_share)
    SimpleDraweeView ivQrcodeShare;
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
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * True from the start of request() until its callback runs; shareWeb ignores clicks while it
     * is set.
     */
    private boolean mLoading = false;
    private String rule;
    private String shareIcon;
    private String shareUrl;
    private String shortUrl;
    private String slogan;
    private String squareImage;
    /**
     * The user shown on the card, read from the "saler_info" extra; it may be null, so the
     * callback checks it before each use.
     */
    RespSelectorInternshipRecordEntity.SelectorInternship mEntity;
    /**
     * Path of the most recently saved card image, set only when a save gets past writing the
     * bitmap.
     */
    private String mSharePath;
    private String shareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, views are bound and the extra is read before super.onCreate, so these
        // fields are already set while the base class's onCreate runs.
        setContentView(R.layout.activity_invite_internship_share_layout);
        ButterKnife.bind(this);
        mEntity = (RespSelectorInternshipRecordEntity.SelectorInternship) getIntent().getSerializableExtra("saler_info");
        super.onCreate(savedInstanceState);
        if (this.rlSvipShareMain != null) {
            // The card's size is fixed here, before the first layout, so saveImage later captures
            // it at these proportions.
            changeRelativeLayout(this.rlSvipShareMain);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        this.commonHeadView.setTitle( getString(R.string.invite_intership_selector));
        this.commonHeadView.setLayoutColor(R.color.white);
        this.commonHeadView.getHeadTitleText().setTextSize(16.0f);
        request();
        setListener();
    }

    /**
     * isCicle is passed straight to WechatUtils.shareWeb: false from the WeChat button, true from
     * the circle button. Nothing happens while the fetch is running or when no share URL has
     * arrived.
     */
    private void shareWeb(boolean isCicle) {
        if (!TextUtils.isEmpty(shareUrl) && !mLoading) {
            WechatUtils.shareWeb(this.shareTitle, this.shareUrl, this.shareIcon, this.slogan, isCicle);
        }
    }

    private void loadQrcode(String url, SimpleDraweeView view) {
        // The file is named by url.hashCode(), so the same URL maps to the same file each time; a
        // hash of -42, for example, gives ".../-42.jpg".
        String filePathName = AppConfig.getInstant().getShareQrImagePath() + "/" + url.hashCode() + ".jpg";
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), String.valueOf(url.hashCode() + ".jpg"));
            // The image is loaded into the view only when createQRImage reports success; an
            // exception at any step shows a failure toast instead.
            if (QRCodeUtils.createQRImage(url, null, filePathName)) {
                ImageLoader.loadQRcodeFile(filePathName, view);
            }
        } catch (Exception e) {
            ToastUtils.showToast("生成二维码失败");
        }
    }

    /**
     * Renders rlSvipShareMain into a bitmap at its current on-screen size and writes it under the
     * share image path. The button is disabled while saving and re-enabled when the save ends.
     */
    private void saveImage() {
        this.shareQrcodeLayout.setEnabled(false);
        boolean isSavePass = false;
        String fullPath = "";
        String filename = "";
        try {
            // The bitmap matches the card's laid-out size. If the card has not been laid out, its
            // width or height is 0 and createBitmap throws IllegalArgumentException; the catch
            // then leaves isSavePass false, so the failure toast shows.
            Bitmap bitmap = Bitmap.createBitmap(this.rlSvipShareMain.getWidth(), this.rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            this.rlSvipShareMain.draw(new Canvas(bitmap));
            if (bitmap != null) {
                // The name comes from shareUrl.hashCode(), so saving again for the same URL writes
                // to the same file name. A null shareUrl throws here, and the save ends as a
                // failure.
                filename = this.shareUrl.hashCode() + ".jpg";
                fullPath = AppConfig.getInstant().getShareImagePath() + "/" + filename;
                SDCardUtil.saveBitmap(fullPath, bitmap);
                mSharePath = fullPath;
                isSavePass = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } catch (Error e) {
            // an error while saving runs the failure branch before it propagates
            isSavePass = false;
            throw e;
        } finally {
            // finally runs after a success, a caught exception or a rethrown error alike, so the
            // button is re-enabled on every path.
            if (isSavePass) {
                ToastUtils.showToast(R.string.product_save_succeed);
                GalleryUtils.insertMedia(fullPath, filename);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                this.shareQrcodeLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                this.shareQrcodeLayout.setEnabled(true);
            }
        }
    }

    private void setListener() {
        this.shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteInternShipShareActivity.this.shareWeb(false);
            }
        });
        this.shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteInternShipShareActivity.this.shareWeb(true);
            }
        });
        this.shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is saved right away only when checkScrdStorage returns true; the grant
                // branch of onRequestPermissionsResult also calls saveImage.
                if (InviteInternShipShareActivity.this.checkScrdStorage()) {
                    InviteInternShipShareActivity.this.saveImage();
                }
            }
        });
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteInternShipShareActivity.this.finish();
            }
        });
    }

    /**
     * The entity travels as a Serializable extra under "saler_info", the same key onCreate reads,
     * so the two must change together.
     */
    public static void gotoActivity(Activity context, RespSelectorInternshipRecordEntity.SelectorInternship mEntity) {
        Intent intent = new Intent(context, InviteInternShipShareActivity.class);
        intent.putExtra("saler_info", mEntity);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 225 and 226 behave identically, and an empty grantResults array counts as a
        // denial. Any other code is ignored.
        switch (requestCode) {
            case 225:
                // A denial shows a short toast and closes the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                    return;
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                    return;
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Fetches the share data once. Every response path, success or not, clears mLoading, so
     * shareWeb stops ignoring clicks.
     */
    private void request() {
        mLoading = true;
        RequestHandler.getInternshipSelectorShare(new ReqTeamVipEntity(), new HttpTaskListener<RespInternshipShareItem>(RespInternshipShareItem.class) {
            @Override
            public void onResponse(RespInternshipShareItem obj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // A transport success can still carry a non-COMPLETE code or no data. The
                    // fields then stay unset, and sharing remains disabled because shareUrl is
                    // still empty.
                    if (obj.code != Constants.COMPLETE || obj.data == null) {
                        mLoading = false;
                        return;
                    }

                    mLoading = false;
                    shareTitle = obj.data.abbreviation;
                    shareIcon = obj.data.shareIcon;
                    shareUrl = obj.data.shareUrl;
                    shortUrl = obj.data.shortUrl;
                    slogan = obj.data.slogan;
                    rule = obj.data.rule;

                    // Each part of the card is set only when its value is non-empty, so the
                    // layout's defaults stay in place for missing values.
                    if (!TextUtils.isEmpty(shareUrl)) {
                        loadQrcode(shareUrl, ivQrcodeShare);
                    }
                    if (mEntity != null && !TextUtils.isEmpty(mEntity.avatar)) {
                        // The avatar is loaded as a 34 dp square circle, with default_icon as its
                        // fallback drawable.
                        ImageLoader.loadCircleImageView(mEntity.avatar, ivAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(34.0f), YHDXUtils.dip2px(34.0f));
                    }
                    if (mEntity != null && !TextUtils.isEmpty(mEntity.nickname)) {
                        tvNickname.setText(mEntity.nickname);
                    }
                    if (mEntity != null && !TextUtils.isEmpty(mEntity.level)) {
                        tvLevel.setText(mEntity.level);
                    }

                    if (!TextUtils.isEmpty(rule)) {
                        tvRule.setText(rule);
                    }
                } else {
                    mLoading = false;
                }
            }
        }, this);
    }

    /**
     * Sets the card width to YHDXUtils.m_widthPixels minus 100 dp and the height to width × 376 /
     * 273, using integer division. For example, 1080 px with 100 dp = 300 px gives a width of 780
     * and a height of 293280 / 273 = 1074.
     */
    private void changeRelativeLayout(RelativeLayout ly) {
        // The cast requires the card's parent to be a RelativeLayout; with any other layout params
        // it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ly.getLayoutParams();
        layoutParams.width = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(100.0f);
        layoutParams.height = (layoutParams.width * 376) / 273;
        ly.setLayoutParams(layoutParams);
    }
}
