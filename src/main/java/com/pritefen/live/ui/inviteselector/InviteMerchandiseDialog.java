/*
 * Shows a bottom-anchored dialog holding a share poster: the current user's avatar and short name,
 * the product image, title, struck-through original price, styled member price, and a QR code for
 * the share link. fillData writes to the bound views, so dialogShow must come first, because
 * show() is what runs onCreate. fillData greys out the save button, and only a successful final
 * load of the product image re-enables it through isSaveble. The buttons save the rendered poster
 * to the gallery, share it to a WeChat chat or timeline, or share the link, and each of these also
 * logs an analytics event.
 */
package com.pritefen.live.ui.inviteselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.HashMap;

/**
 * 创建dialog用于创建 分享图片
 */
public class InviteMerchandiseDialog extends Dialog {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_selector_name)
    TextView tvSelectorName;
    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_selector_price)
    TextView tvSelectorPrice;
    @BindView(R.id.tv_selector_describe)
    TextView tvSelectorDescribe;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_qrcode)
    SimpleDraweeView ivQrcode;
    @BindView(R.id.share_qrcode_tv)
    TextView shareQrcodeTv;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.share_link_layout)
    LinearLayout share_link_layout;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.ll_share_root)
    LinearLayout llShareRoot;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_svip_share_main)
    RelativeLayout rlSvipShareMain;
    @BindView(R.id.ivWeacht)
    ImageView ivWeacht;
    @BindView(R.id.ivQrocodes)
    ImageView ivQrocodes;
    @BindView(R.id.rl_avatar)
    RelativeLayout rl_avatar;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    /**
     * Set to true only by the product image's final-image callback, and reset to false by each
     * fillData call. It decides whether the save button actually saves.
     */
    private boolean isSaveble = false;
    private String imageUrl;
    private String price;
    private String vipPrice;
    private String qrCode;
    private String title;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String featuredShareImg;
    /**
     * Path of the most recently written poster file, which saveImage(boolean) hands to
     * WechatUtils.shareImage.
     */
    private String mSharePath;

    public InviteMerchandiseDialog(Context context) {
        this(context, R.style.HomePopDialogStyle);
    }

    public InviteMerchandiseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_invite_merchandise_poster);
        ButterKnife.bind(this);
    }
    /**
     * Window attributes are applied after show(), once the dialog has been created and its window
     * is attached.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    /**
     * Stretches the dialog to YHDXUtils.m_widthPixels, anchors it to the bottom and sets its
     * enter/exit animation. It returns silently when there is no window.
     */
    private void setDialogWindowAttr() {
        Window win = getWindow();
        if (win == null) return;
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = YHDXUtils.m_widthPixels;
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogAnim);
        win.setAttributes(params);
    }

    /**
     * Stores the share parameters, disables the save button until the product image loads, then
     * fills the views and attaches the click listeners. Calling it again replaces the earlier
     * listeners with new ones.
     */
    public void fillData(String thumbnailImg, String price,String vipPrice, String qrCode, String title, String shareTitle, String shareDesc, String shareUrl, String featuredShareImg) {
        this.imageUrl = thumbnailImg;
        this.price = price;
        this.vipPrice = vipPrice;
        this.qrCode = qrCode;
        this.title = title;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareUrl = shareUrl;
        this.featuredShareImg = featuredShareImg;
        shareQrcodeLayout.setAlpha(0.5f);
        shareQrcodeLayout.setClickable(false);
        isSaveble = false;
        fillData();
        setListener();
    }

    private void fillData() {
        // Avatar and nickname come from the logged-in user in LoginEngine, not from the
        // parameters.
        ImageLoader.loadAvatar(LoginEngine.getUserInfo().avatar, ivAvatar);
        tvSelectorName.setText(getNickName(LoginEngine.getUserInfo().nickname));
        setControllerListener(ivBg, imageUrl);
        tvSelectorDescribe.setText(title);
        tvSelectorPrice.setText(vipPrice);
        tvOriginalPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit,price));
        // OR-ing the flag keeps the paint's existing flags and adds the strike-through line.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Reads back the vipPrice text just set, so the styled price always matches the stored
        // vipPrice.
        setThirdSpannableStr(tvSelectorPrice.getText().toString());
        // The QR code encodes shareUrl, so shareUrl must be non-null (see builderQrcode).
        builderQrcode(shareUrl, ivQrcode);
    }

    /**
     * Keeps at most the first 6 chars. For example, "Abcdefgh" becomes "Abcdef", while null or
     * empty input is returned unchanged.
     */
    private String getNickName(String nickname) {
        if (TextUtils.isEmpty(nickname))return nickname;
        if (nickname.length()<=6)return nickname;
        return nickname.substring(0,6);
    }

    /**
     * Loads imageUrl into imagView with only the top corners rounded. On a final image it enables
     * saving, and on a load failure it dismisses the whole dialog.
     */
    public void setControllerListener(final SimpleDraweeView imagView, String imageUrl) {
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // Without image info there is nothing to render, so the save button stays
                // disabled.
                if (imageInfo == null) {
                    return;
                }
                shareQrcodeLayout.setAlpha(1.0f);
                shareQrcodeLayout.setClickable(true);
                isSaveble = true;
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
                dismiss();
            }
        };
        // The raw URL goes through ImageLoaderConfig.backgroundStyle before parsing.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(imageUrl));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(uri).build();
        RoundingParams params = new RoundingParams();
        // Radii are given in the order top-left, top-right, bottom-right, bottom-left, so only the
        // two top corners get 4dp and the bottom stays square.
        params.setCornersRadii(YHDXUtils.dip2px(4.0f), YHDXUtils.dip2px(4.0f), 0, 0);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.color.white)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(params)
                .build();
        imagView.setHierarchy(hierarchy);
        imagView.setController(controller);
    }


    private void setListener() {
        // An alpha of 125 out of 255 makes the avatar strip's background roughly half transparent.
        rl_avatar.getBackground().setAlpha(125);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving runs only after the product image has loaded, but the analytics event is
                // logged either way.
                if (isSaveble) saveImage();
                clickShare("saveimage");
            }
        });

        share_link_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no featured image, the web share uses the launcher icon. Otherwise shareWX
                // passes the featured image as the thumbnail.
                if (TextUtils.isEmpty(featuredShareImg)) {
                    WechatUtils.shareWebs(shareTitle, shareDesc, featuredShareImg, shareUrl, false, R.mipmap.ic_launcher);
                } else {
                    shareWX(shareTitle, shareDesc, featuredShareImg, shareUrl, false);
                }
                clickShare("shareurl");
            }
        });

        shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickShare("wxfriend");
                // The flag reaches WechatUtils.shareImage as isCircle: false for the friend button
                // here, true for the circle button below.
                saveImage(false);
            }
        });

        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickShare("wxCircl");
                saveImage(true);
            }
        });

        // Taps on the root outside the poster dismiss the dialog.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // consume clicks on the poster so they don't reach rlRoot and dismiss the dialog
        rlSvipShareMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Every event is named inviteshare_event with share_var fixed to productdetail. Only
     * sharetype_var, which identifies the button, varies.
     */
    private void clickShare(String sharetype_var) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("share_var","productdetail");
        map.put("sharetype_var", sharetype_var);
        YiGuanAnalysisEngine.getInstance().trackEvent(getContext(),"inviteshare_event", map);
    }

    private void shareWX(String shareTitle, String shareDesc, String featuredShareImg, String shareUrl, boolean isTimeline) {
        // WechatUtils.shareWeb takes its arguments in the order title, url, image, description,
        // which differs from this method's own parameter order.
        WechatUtils.shareWeb(shareTitle, shareUrl, featuredShareImg, shareDesc, isTimeline);
    }

    private void shareMiniProgram(String shareTitle, String shareDesc, String featuredShareImg) {
        // Passes an empty string as the third argument and false as the last.
        WechatUtils.shareMiniProgram(shareTitle,shareDesc,"",featuredShareImg,false);
    }

    /**
     * Appends a fixed invitation phrase to the current user's nickname.
     */
    private String buildMiniTitle() {
        StringBuffer content = new StringBuffer();
        content.append(LoginEngine.getUserInfo().nickname + "邀您购买友市精选商品");
        return content.toString();
    }

    /**
     * Renders the poster view into a bitmap, saves it as a JPEG, registers it with the gallery and
     * shares it to WeChat. The close button is hidden and the save button disabled during the
     * work, and finally restores both whatever the outcome.
     */
    private void saveImage(boolean isCircle) {
        rlClose.setVisibility(View.GONE);
        shareQrcodeLayout.setEnabled(false);
        boolean ret = false;
        String filePath = "";
        String fileName = "";
        try {
            // The bitmap takes the poster's current laid-out size. A zero width or height makes
            // createBitmap throw, which is caught below and reported as a save failure.
            Bitmap bitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlSvipShareMain.draw(canvas);
            if (bitmap != null) {
                // The file name comes from imageUrl.hashCode(), so the same product always
                // overwrites the same file. A negative hash gives a name such as "-1234.jpg".
                fileName = imageUrl.hashCode() + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(filePath, bitmap);
                mSharePath = filePath;
                ret = true;
            }
        } catch (Exception e) {
            ret = false;
            Logger.exception(e);
        } finally {
            // Only a successful write is added to the media store and shared. A failure shows the
            // save-failed toast instead.
            if (ret) {
                GalleryUtils.insertMedia(filePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath,isCircle);
                shareQrcodeLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
            }
            rlClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the same render-and-save as saveImage(boolean), but instead of sharing it ends with a
     * success toast.
     */
    private void saveImage() {
        rlClose.setVisibility(View.GONE);
        shareQrcodeLayout.setEnabled(false);
        boolean ret = false;
        String filePath = "";
        String fileName = "";
        try {
            Bitmap bitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlSvipShareMain.draw(canvas);
            if (bitmap != null) {
                fileName = imageUrl.hashCode() + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(filePath, bitmap);
                mSharePath = filePath;
                ret = true;
            }
        } catch (Exception e) {
            ret = false;
            Logger.exception(e);
        } finally {
            if (ret) {
                GalleryUtils.insertMedia(filePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                shareQrcodeLayout.setEnabled(true);
                ToastUtils.showToast("保存成功");
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
            }
            rlClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes a QR image of text to a file in the share-QR directory named by text.hashCode(), then
     * shows it. The view is loaded only when QRCodeUtils.createQRImage reports success.
     */
    private void builderQrcode(String text, SimpleDraweeView ivQrcode) {
        // text must be non-null, because hashCode is called on it before anything else.
        String shareImagePath = AppConfig.getInstant().getShareQrImagePath() + "/" + text.hashCode() + ".jpg";
        try {
            // Any failure to create the directory or file is swallowed, and createQRImage then
            // decides whether an image results.
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), text.hashCode() + ".jpg");
        } catch (Exception e) {

        }
        boolean ret = QRCodeUtils.createQRImage(text, null, shareImagePath);
        if (ret) {
            ImageLoader.loadQRcodeFile(shareImagePath, ivQrcode);
        }
    }


    /**
     * 设置app自己的第二种类型价格
     */
    private void setThirdSpannableStr(String price) {
        // Formats the price with the money_symbol resource and sets the first char and the part
        // from the last '.' to the end at 16dp. For example, if the result were "¥99.90", "¥" and
        // ".90" would shrink while "99" keeps the view's own size.
        String priceStr = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price));
        int length = priceStr.length();
        if (length > 1) {
            SpannableString spannable = new SpannableString(priceStr);
            spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (priceStr.contains(".")) {
                int startIndex = priceStr.lastIndexOf(".");
                spannable.setSpan(new AbsoluteSizeSpan(16, true), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvSelectorPrice.setText(spannable);
        } else {
            tvSelectorPrice.setText(price);
        }
    }
}
