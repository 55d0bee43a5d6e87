/*
 * A bottom-anchored dialog that composes a share image on screen and passes it to WeChat.
 * fillLiveData sets the nickname text and starts two independent downloads, a portrait and a
 * background; each success callback sets its own flag after a short delay and calls complete(),
 * and whichever sets its flag second makes saveImage render rlLayout into a bitmap. saveImage
 * writes that bitmap to the share image folder, registers it with the gallery, passes its path
 * with the title and jsAppUrl to WechatUtils, then dismisses the dialog. Callers must call
 * dialogShow before fillLiveData, because the bound views stay null until onCreate runs.
 */
package com.pritefen.live.ui.invite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.ImageUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.List;

import okhttp3.Call;

public class ShareMiniImageRedDialog extends Dialog {

    /**
     * Only the one-argument constructor stores the context; the themed constructor leaves this
     * null.
     */
    private Context mContext;
    @BindView(R.id.image)
    ImageView image;
    private String imageUrl = "";
    private String mSharePath = "";
    private String jsAppUrl = "";
    private String subjectDesc = "";
    /**
     * Becomes true once the portrait is placed in ivPortrait; with isImage it gates complete().
     * Neither flag is ever reset, so after one finished pass a single later download success
     * triggers another capture.
     */
    private boolean isportrait;
    private boolean isImage;
    private List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags;
    @BindView(R.id.ivPortrait)
    ImageView ivPortrait;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.tvNIckName)
    TextView tvNIckName;
    private String portrait = "";
    private String nickName = "";
    private  String shareTitle = "";

    public ShareMiniImageRedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareMiniImageRedDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_mini_red_layout);
        // Binding happens on the first show(), which is why fillLiveData must come after
        // dialogShow().
        ButterKnife.bind(this);
    }

    /**
     * 填充数据
     */
    public void fillLiveData(  String title,String portrait,String  nickName,String imageUrl, String jsAppUrl) {
        shareTitle = title;
        this.portrait = portrait;
        this.nickName = nickName;
        this.imageUrl = imageUrl;
        this.jsAppUrl = jsAppUrl;
        // tvNIckName is only non-null after onCreate, so calling this before the dialog is shown
        // throws a NullPointerException here.
        tvNIckName.setText( nickName+"邀您成为友市VIP");
        // Both downloads run independently, and either may finish first. Each sets its own flag
        // and calls complete(). If either download fails, onError shows the failure toast and
        // dismisses the dialog.
        requestPortraitImageResouce(portrait, ivPortrait);
        requestImageBgResouce(imageUrl, image);
    }

    /**
     * 请求头像图片
     */
    private void requestPortraitImageResouce(String url, ImageView ivBanderBackground) {
        // The portrait URL goes through ImageLoaderConfig.videoStyle before download, while the
        // background URL is downloaded as given.
        RequestHandler.donwloadImage(ImageLoaderConfig.videoStyle(url), new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                ShareMiniImageRedDialog.this.dismiss();
            }

            @Override
            public void onResponse(Bitmap response, int i) {
                // On a null bitmap the failure toast appears but the dialog stays open and
                // isportrait never becomes true, so no image is composed; an exception in the try
                // block ends the same way.
                if (null == response) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                    return;
                }
                try {
                    // The portrait is forced to a 15 dp square whatever its aspect ratio, then
                    // given rounded corners with a 10 dp radius.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(response, YHDXUtils.dip2px(15), YHDXUtils.dip2px(15), true);
                    Bitmap roundCornerBitmap = ImageUtils.getRoundCornerBitmap(scaledBitmap, YHDXUtils.dip2px(10));
                    ivBanderBackground.setImageBitmap(roundCornerBitmap);
                    //释放资源
                    if (!response.isRecycled()) {
                        response.recycle();
                    }
                    // Setting the flag 100 ms later, not at once, puts the capture in complete()
                    // on a later handler pass than setImageBitmap, so the view can redraw with the
                    // new bitmap first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isportrait = true;
                            complete();
                        }
                    }, 100);
                } catch (Exception e) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }
            }
        });
    }

    /**
     * 请求图片
     */
    private void requestImageBgResouce(String url, ImageView ivBanderBackground) {
        RequestHandler.donwloadImage(url, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                ShareMiniImageRedDialog.this.dismiss();
            }

            @Override
            public void onResponse(Bitmap response, int i) {
                if (null == response) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                    return;
                }
                try {
                    // Keeps the aspect ratio at a fixed height of 192 dp: for a 1080x1920 download
                    // where 192 dp is 576 px, width = 1080 * 576 / 1920 = 324 px. Multiplying
                    // before the integer divide avoids losing precision; a zero-height bitmap
                    // throws ArithmeticException, which the catch turns into the failure toast.
                    int width = response.getWidth() * YHDXUtils.dip2px(192) /response.getHeight();
                    Logger.d("zhangsanmike",response.getWidth()+" height "+response.getHeight()+"width "+ width);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(response, width, YHDXUtils.dip2px(192), true);
                    ivBanderBackground.setImageBitmap(scaledBitmap);
                    //释放资源
                    if (scaledBitmap != response && !response.isRecycled()) {
                        response.recycle();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isImage = true;
                            complete();
                        }
                    }, 100);
                } catch (Exception e) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }
            }
        });
    }

    /**
     * 动态合成
     */
    private void complete() {
        // Each callback calls this after setting its own flag, so only the call that finds both
        // flags set captures the layout.
        if(isImage&&isportrait) {
            saveImage(rlLayout);
        }
    }

    /**
     * 保存bitmap
     */
    private void saveImage(ViewGroup layout) {
        boolean success = true;
        Bitmap bitmap = null;
        String imageName = "";
        String imgUri = "";
        try {
            // The bitmap takes rlLayout's current size; if the layout has not been measured its
            // width or height is 0, createBitmap throws, and the catch routes control to the
            // failure branch.
            Bitmap bitmap2 = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap2);
            layout.draw(canvas);
            if (null == bitmap2) {
                success = false;
            } else {
                bitmap = bitmap2;
                // The composed bitmap is also handed to ShareManager as its temp bitmap, besides
                // being written to a file below.
                ShareManager.getInstance().setTempBitmap(bitmap2);
                // The file name is the current time in milliseconds plus .jpg, under the
                // configured share image folder.
                imageName = System.currentTimeMillis() + ".jpg";
                imgUri = AppConfig.getInstant().getShareImagePath() + "/" + imageName;
                //保存图片
                SDCardUtil.saveBitmap(imgUri, bitmap);
                mSharePath = imgUri;
            }
        } catch (Exception e) {
            success = false;
            Logger.exception(e);
        } finally {
            // Both outcomes dismiss the dialog after 500 ms; on success the composed layout is
            // hidden first and the saved file is registered with the gallery and shared.
            if (success) {
                layout.setVisibility(View.INVISIBLE);
                GalleryUtils.insertMedia(mSharePath, imageName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareMiniProgramForProductDetails( shareTitle, jsAppUrl, "", imgUri, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareMiniImageRedDialog.this.dismiss();
                    }
                }, 500);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareMiniImageRedDialog.this.dismiss();
                    }
                }, 500);
            }
        }

    }

    /**
     * 动画显示
     */
    public void dialogShow() {
        // show() must come first: the first call runs onCreate, and the attributes below apply to
        // the window that show() attaches.
        show();
        setDialogWindowAttr();
    }

    /**
     * 设置动画
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog to the full screen width in pixels, pins it to the bottom and uses
        // the dialogAnim window animation.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

}
