/*
 * Builds a poster from a downloaded image, captures the poster layout as a bitmap, saves it to the
 * share image directory and the gallery, and shares it to WeChat as a mini program card.
 * fillSubjectData starts the flow. When all three inputs are empty it asks the server for the
 * title, image and mini program URL; otherwise it uses the given values. The image is scaled to a
 * fixed height and drawn into ivBg, and two seconds later rlSubjectSubtitle is rendered into a
 * file. Each failure path shows a share-failed or save-failed toast and dismisses the dialog, and
 * success also dismisses it half a second after sharing.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ShareBInviteCDialog extends Dialog {
    @BindView(R.id.ivBg)
    SimpleDraweeView ivBg;
    @BindView(R.id.tv_subject_subtitle)
    TextView tvSubjectSubtitle;
    @BindView(R.id.rl_subject_subtitle)
    RelativeLayout rlSubjectSubtitle;

    private Context mContext;
    private String subTitle;
    private String jsAppUrl;
    private String imageUrl;
    boolean isSuccess = false;
    /**
     * Path of the last poster file written by saveImage, used for the gallery insert.
     */
    private String mSharePath = "";


    /**
     * Unlike the one-argument constructor, this leaves mContext null.
     */
    public ShareBInviteCDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareBInviteCDialog(Context cx) {
        this(cx, R.style.CustomDialogStyle);
        mContext = cx;
    }

    /**
     * Shows only when ShareManager reports usable storage; otherwise the dialog stays hidden.
     */
    public void dialogShow() {
        if (ShareManager.getInstance().checkScrdStorage()) {
            show();
            setDialogWindowAttr();
        }
    }

    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null)
            return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_b_invite_c_layout);
        ButterKnife.bind(this);
    }

    /**
     * @param subTitle           商品名称
     * @param imageUrl           海报图片
     * @param jsAppUrl           小程序地址
     */
    public void fillSubjectData(String subTitle, String imageUrl, String jsAppUrl) {
        // Overwrites all three values, then calls process, which immediately starts either a
        // download or a server request.
        this.imageUrl = imageUrl;
        this.subTitle = subTitle;
        this.jsAppUrl = jsAppUrl;
        process();
    }

    private void process() {
        //三项都为空时向服务端请求分享信息
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(subTitle)  && TextUtils.isEmpty(jsAppUrl)) {
            request();
        } else {
            // At least one value is present, so the given imageUrl is used as it is. An empty
            // imageUrl here ends in the share-failed toast.
            setProductInfo();
        }
    }

    private void request() {
        // On a non-success status, or a code other than COMPLETE, it shows the server's msg if the
        // response object exists (otherwise the share-failed string) and dismisses.
        RequestHandler.getInviteAppJsUrl(new ReqShareJsApp(4,"",""), new HttpTaskListener<RespinvteShareJsAppEntity>(RespinvteShareJsAppEntity.class) {
            @Override
            public void onResponse(RespinvteShareJsAppEntity object, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (object != null && object.code == Constants.COMPLETE) {
                        if (object != null && object.data != null) {
                            // If both featuredMerchShareInfo and commonShareInfo are null, nothing
                            // is assigned. setProductInfo then runs with the empty fields and ends
                            // with the share-failed toast.
                            if (object.data.featuredMerchShareInfo != null || object.data.commonShareInfo != null) {
                                // Featured merchandise info wins only when it has a non-empty
                                // wxUrl. Otherwise the common info supplies weappUrl,
                                // weappShareImage and title.
                                if (object.data.featuredMerchShareInfo != null && !TextUtils.isEmpty(object.data.featuredMerchShareInfo.wxUrl)) {
                                    RespinvteShareJsAppEntity.FeaturedMerchShareInfo featuredMerchShareInfo = object.data.featuredMerchShareInfo;
                                    jsAppUrl = featuredMerchShareInfo.wxUrl;
                                    imageUrl = featuredMerchShareInfo.weappShareImage;
                                    subTitle = featuredMerchShareInfo.title;
                                } else {
                                    RespinvteShareJsAppEntity.CommonShareInfo commonShareInfo = object.data.commonShareInfo;
                                    jsAppUrl = commonShareInfo.weappUrl;
                                    imageUrl = commonShareInfo.weappShareImage;
                                    subTitle = commonShareInfo.title;
                                }
                            }
                        }
                        setProductInfo();
                    } else {
                        ToastUtils.showToast(object != null ? object.msg : YHDXUtils.getResString(R.string.toast_share_failed));
                        dismiss();
                    }
                } else {
                    ToastUtils.showToast(object != null ? object.msg : YHDXUtils.getResString(R.string.toast_share_failed));
                    dismiss();
                }
            }
        }, null);
    }


    private void setProductInfo() {
        requestSubjectImageResouce(imageUrl, ivBg);
    }

    private void requestSubjectImageResouce(String imageUrl, final SimpleDraweeView simpleDraweeView) {
        // An empty imageUrl, a download error and a null bitmap all end the same way: dismiss and
        // the share-failed toast.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestHandler.donwloadImage(imageUrl, new BitmapCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    dismiss();
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }


                @Override
                public void onResponse(Bitmap bitmap, int id) {

                    if (bitmap == null) {
                        dismiss();
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                    } else {
                        try {
                            // Scales to a fixed height of 192 dp and keeps the aspect ratio.
                            // Example: if 192 dp converts to 576 px, a 600x900 image gets width
                            // 600*576/900 = 384 px, with integer division truncating. A zero
                            // source height throws ArithmeticException, which the catch below
                            // handles.
                            int positionNumber = YHDXUtils.dip2px(192.0F);
                            int widthLid = bitmap.getWidth() * positionNumber / bitmap.getHeight();
                            Logger.d("jordanlee", bitmap.getWidth() + " height " + bitmap.getHeight() + "width " + widthLid);
                            Bitmap mbitmap = Bitmap.createScaledBitmap(bitmap, widthLid, YHDXUtils.dip2px(192.0F), true);
                            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);//bitmap居中显示
                            simpleDraweeView.setImageBitmap(mbitmap);
                            // createScaledBitmap can return the source itself when the size
                            // already matches, so the source is recycled only when a new bitmap
                            // was made.
                            if (mbitmap != bitmap) {
                                bitmap.recycle();
                            }
                            // saveImage runs 2000 ms later through a Handler on the calling
                            // thread's looper, and it captures rlSubjectSubtitle after ivBg has
                            // taken the scaled bitmap.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    saveImage(rlSubjectSubtitle);
                                }
                            }, 2000);
                        } catch (Exception e) {
                            dismiss();
                            ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                        }
                    }
                }
            });
        } else {
            dismiss();
            ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
        }
    }

    /**
     * 保存图片
     */
    private void saveImage(ViewGroup view) {
        // saveSuccess starts true and only the catch clears it. The finally block then either
        // shares or shows the save-failed toast, and both branches dismiss after 500 ms.
        boolean saveSuccess = true;
        String sharePath = "";
        String filename = "";
        try {
            // Renders the layout at its current on-screen size into an RGB_565 bitmap. A zero
            // width or height makes createBitmap throw, which lands in the catch.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            if (bitmap == null) {
                saveSuccess = false;
            } else {
                // The captured bitmap is handed to ShareManager as its temp bitmap before it is
                // written to disk.
                ShareManager.getInstance().setTempBitmap(bitmap);
                // The current time in milliseconds names the file, so each capture gets a new .jpg
                // under the share image directory.
                filename = System.currentTimeMillis() + ".jpg";
                sharePath = AppConfig.getInstant().getShareImagePath() + "/" + filename;
                SDCardUtil.saveBitmapRecycle(sharePath, bitmap);
                mSharePath = sharePath;
            }
        } catch (Exception e) {
            dismiss();
            saveSuccess = false;
            Logger.exception(e);
        } finally {
            if (saveSuccess) {
                // Hides the poster layout, registers the file in the gallery, then shares the
                // saved path as the mini program card image, along with subTitle and jsAppUrl.
                view.setVisibility(View.INVISIBLE);
                GalleryUtils.insertMedia(mSharePath, filename);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareMiniProgramForProductDetails(subTitle,jsAppUrl,"",sharePath,false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                }, 500);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }
        }
    }
}
