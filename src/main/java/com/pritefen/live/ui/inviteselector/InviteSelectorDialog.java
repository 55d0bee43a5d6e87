/*
 * Shows a bottom-anchored invite poster (background image, QR code, the signed-in user's avatar
 * and shortened nickname) and lets the user save it to the gallery or share it to WeChat. Callers
 * build it with an Activity and call dialogShow(). Its show() runs onCreate, which binds the
 * views. Only then may fillData() run, since it reads those views, starts the image loads and
 * wires the click handlers. The save button stays dimmed until the Fresco listener on the
 * background reports the final image. Saving draws rlSvipShareMain into a bitmap stored under the
 * share image path.
 */
package com.pritefen.live.ui.inviteselector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class InviteSelectorDialog extends Dialog {

    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;
    @BindView(R.id.iv_qrcode)
    SimpleDraweeView ivQrcode;
    @BindView(R.id.rl_svip_share_main)
    RelativeLayout rlSvipShareMain;
    @BindView(R.id.ivWeacht)
    ImageView ivWeacht;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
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
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_selector_name)
    TextView tvSelectorName;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;

    private String imageUrl;
    private String qrcodeUrl;
    private String title;
    private String miniUrl;
    private String avatar;
    private String minBgUrl;
    private String nickName;
    private String describe;
    private List<String> featuredPictures;
    /**
     * Set only by the Activity constructor; the (Context, int) constructor leaves it null.
     */
    private Activity mContext;
    /**
     * Gate for the save button: false until the background's final image is set, so a poster is
     * never captured before its background has loaded.
     */
    private boolean isSaveble = false;
    /**
     * Path of the last successfully written poster file; saveImage(boolean) hands it to
     * WechatUtils.shareImage.
     */
    private String mSharePath;

    public InviteSelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InviteSelectorDialog(Activity context) {
        // Fixes the dialog theme so every Activity-built instance uses the same style.
        this(context, R.style.HomePopDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_invite_selector_poster_dialog);
        // Fields become usable only after this call, which is why fillData must follow dialogShow.
        ButterKnife.bind(this);
    }

    /**
     * Stores the share texts, starts the loads for the background, QR code and avatar, and sets
     * the caption. It then attaches all click handlers, so buttons do nothing until this runs. The
     * avatar and nickname come from LoginEngine's current user, not from the arguments.
     */
    public void fillData(String imageUrl, String qrcodeUrl, String miniCode, String describe, String title, List<String> featuredPictures) {
        this.imageUrl = imageUrl;
        this.qrcodeUrl = qrcodeUrl;
        this.miniUrl = miniCode;
        this.title = title;
        this.describe = describe;
        this.avatar = LoginEngine.getUserInfo().avatar;
        this.nickName = LoginEngine.getUserInfo().nickname;

        this.featuredPictures = featuredPictures;
        // Save starts disabled and half transparent; setControllerListener re-enables it only when
        // the background's final image arrives.
        shareQrcodeLayout.setAlpha(0.5f);
        shareQrcodeLayout.setClickable(false);
        // With an empty imageUrl no listener is attached, so save stays disabled and rlRoot's
        // visibility is never changed here.
        if (!TextUtils.isEmpty(imageUrl)) {
            setControllerListener(ivBg, imageUrl);
        }
        ImageLoader.loadQRcodes(this.qrcodeUrl, ivQrcode);
        if (!TextUtils.isEmpty(avatar))
            ImageLoader.loadCircleImageView(avatar, this.ivAvatar, "!/fw/120", R.drawable.default_avatar_icon, 32, 32);

        // An empty or null nickname leaves only the fixed suffix; otherwise the name is cut to six
        // characters first.
        this.tvSelectorName.setText((TextUtils.isEmpty(nickName) ? "" : getNickName(nickName)) + "邀请您成为掌柜");

        if (TextUtils.isEmpty(nickName)) {
        }
        setListener();
    }

    /**
     * Returns the first six characters, e.g. "ABCDEFGH" gives "ABCDEF", while names of six or
     * fewer pass through. Length counts UTF-16 units, so a surrogate pair uses two.
     */
    private String getNickName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        if (name.length() <= 6) {
            return name;
        }
        return name.substring(0, 6);
    }

    /**
     * Loads the image through Fresco and, on the final image, resizes the view to 278 dp wide,
     * keeping the image's aspect ratio. For example, at dip2px(278) = 834 px, a 1080×1920 image
     * gives scale ≈ 0.772 and height ≈ 1482 px.
     */
    public void setControllerListener(final SimpleDraweeView draweeView, String string) {
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anima) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                float scale = YHDXUtils.dip2px(278) * 1f / width;
                ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
                layoutParams.width = YHDXUtils.dip2px(278);
                layoutParams.height = (int) (height * scale);
                draweeView.setLayoutParams(layoutParams);
                // Showing the root and unlocking save happen only on the final image, so
                // intermediate (progressive) frames never enable saving.
                rlRoot.setVisibility(View.VISIBLE);
                shareQrcodeLayout.setAlpha(1f);
                shareQrcodeLayout.setClickable(true);
                isSaveble = true;
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            // A failed background load hides the poster and closes the dialog instead of leaving
            // an incomplete poster on screen.
            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
                rlRoot.setVisibility(View.GONE);
                dismiss();
            }
        };
        // The raw URL is first passed through ImageLoaderConfig.backgroundStyle, so the loaded
        // address can differ from the one stored in imageUrl.
        String imageUrl = ImageLoaderConfig.backgroundStyle(string);
        Uri uri = Uri.parse(imageUrl);

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build();
        draweeView.setController(controller);
    }

    private void setListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the background loads are ignored; the statistics event is sent
                // only when a save is attempted.
                if (isSaveble) {
                    saveImage();
                    DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "savepic");
                }
            }
        });
        shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Friend sharing needs a non-empty miniUrl. Moments sharing below has no such
                // check and uses describe as both title and description.
                if (!TextUtils.isEmpty(miniUrl)) {
                    DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "wxfriend");
                    shareWX(title, describe, "", miniUrl, false);
                }
            }
        });
        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "wxCircle");
                shareWX(describe, describe, "", miniUrl, true);
            }
        });
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A no-op listener makes the poster clickable, so a tap on it is consumed there rather
        // than reaching a parent's handler.
        rlSvipShareMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * desc 分享到微信对话框
     */
    private void shareWX(String title, String desc, String url, String miniUrl, boolean quan) {
        // Reorders the arguments for WechatUtils.shareWebs; callers pass quan false for a friend
        // chat and true for moments.
        WechatUtils.shareWebs(title, miniUrl, url, desc, quan, R.drawable.share_logo);
    }

    /**
     * desc 分享到小程序
     */
    private void shareMiniProgram(String title, String desc, String miniUrl) {
        WechatUtils.shareMiniProgram(title, desc, "", miniUrl, false);
    }

    /**
     * Builds the title from the current user's nickname followed by fixed text.
     */
    private String buildMiniTitle() {
        StringBuffer miniTitle = new StringBuffer();
        miniTitle.append(LoginEngine.getUserInfo().nickname + "邀您购买友市精选商品");
        return miniTitle.toString();
    }

    /**
     * Same capture as saveImage(), but on success it shares the written file to WeChat (quan picks
     * friend or moments). It does not hide rlClose while drawing.
     */
    private void saveImage(boolean quan) {
        String imagePath = "";
        String imageName = "";
        boolean ok = true;
        // Disabled during the capture to block repeat taps; both finally branches enable it again.
        shareQrcodeLayout.setEnabled(false);
        try {
            Bitmap bitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(),
                    rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlSvipShareMain.draw(canvas);
            if (bitmap != null) {
                imageName = imageUrl.hashCode() + ".jpg";
                imagePath = AppConfig.getInstant().getShareImagePath()
                        + "/" + imageName;
                SDCardUtil.saveBitmap(imagePath, bitmap);
                mSharePath = imagePath;
                ok = true;
            } else {
                ok = false;
            }
        } catch (Exception e) {
            ok = false;
            Logger.exception(e);
        } finally {
            // Success shares the file. Either way the save button is enabled again.
            if (ok) {
                GalleryUtils.insertMedia(imagePath, imageName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath, quan);
                shareQrcodeLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
            }
        }
    }

    /**
     * 生成图片并保存
     */
    private void saveImage() {
        // Renders rlSvipShareMain to an ARGB_8888 bitmap, writes it under the share image path,
        // registers it with the gallery and shows a toast. rlClose is hidden while drawing and
        // shown again on every path.
        String imagePath = "";
        String imageName = "";
        boolean ok = true;
        rlClose.setVisibility(View.GONE);
        shareQrcodeLayout.setEnabled(false);
        // Bitmap.createBitmap throws when the view's width or height is 0 (not yet laid out). The
        // catch turns that into ok = false and a failure toast.
        try {
            Bitmap bitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(),
                    rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlSvipShareMain.draw(canvas);
            if (bitmap != null) {
                // The name comes from imageUrl's hash code, so saving the same background again
                // overwrites one file. The hash may be negative, e.g. "-1234.jpg".
                imageName = imageUrl.hashCode() + ".jpg";
                imagePath = AppConfig.getInstant().getShareImagePath()
                        + "/" + imageName;
                SDCardUtil.saveBitmap(imagePath, bitmap);
                mSharePath = imagePath;
                ok = true;
            } else {
                ok = false;
            }
        } catch (Exception e) {
            ok = false;
            Logger.exception(e);
            rlClose.setVisibility(View.VISIBLE);
        } finally {
            if (ok) {
                GalleryUtils.insertMedia(imagePath, imageName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                shareQrcodeLayout.setEnabled(true);
                ToastUtils.showToast("海报已保存至本地相册");
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
            }
            rlClose.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Window attributes are applied after show(), once the window is attached.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }


    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width in pixels, with the dialog pinned to the bottom edge.
        lp.width = YHDXUtils.m_widthPixels;
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogAnim);  //添加动画
        window.setAttributes(lp);
    }

    /**
     * 设置二维码
     *
     * @param ivQrcode
     */
    private void bilderQrcode(String url, SimpleDraweeView ivQrcode) {
        // Generates a QR image for url into a file named by the URL's hash code and loads it only
        // if QRCodeUtils reports success. Errors while creating the directory or file are ignored,
        // so createQRImage runs regardless.
        String localPath = AppConfig.getInstant().getShareQrImagePath() + "/" + (url.hashCode()) + ".jpg";
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), String.valueOf(url.hashCode() + ".jpg"));
        } catch (Exception e) {
        }
        boolean isOk = QRCodeUtils.createQRImage(url, null, localPath);
        if (isOk) {
            ImageLoader.loadQRcodeFile(localPath, ivQrcode);
        }
    }
}
