/*
 * Turns a picture and a title into a share image that it hands to
 * WechatUtils.shareMiniProgramForProductDetails, then closes itself. dialogShow shows the dialog
 * only if the storage check passes. fillSubjectData then either uses the given values or, when all
 * three are empty, fetches them from the server. The picture is downloaded and scaled into ivBg,
 * and two seconds later saveImage draws rlSubjectSubtitle into a bitmap, writes it as a JPEG and
 * registers it with the gallery before sharing it. Every failure path shows a toast and dismisses.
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

public class ShareMinProcedureHomeDialog extends Dialog {
    private Context mContext;
    private String jsAppUrl;
    private String subTitle;
    private String imageUrl;
    boolean isSuccess = false;
    @BindView(R.id.ivBg)
    SimpleDraweeView ivBg;
    @BindView(R.id.tv_subject_subtitle)
    TextView tvSubjectSubtitle;
    @BindView(R.id.rl_subject_subtitle)
    RelativeLayout rlSubjectSubtitle;
    /**
     * Set only after the bitmap file has been written; the success path passes it to
     * GalleryUtils.insertMedia.
     */
    private String mSharePath = "";


    public ShareMinProcedureHomeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareMinProcedureHomeDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    public void dialogShow() {
        // When the storage check fails, nothing is shown or laid out.
        boolean isAllow = ShareManager.getInstance().checkScrdStorage();
        if (isAllow) {
            show();
            setDialogWindowAttr();
        }
    }

    private void setDialogWindowAttr() {
        Window dialogWindow = this.getWindow();
        if (null == dialogWindow) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_min_procedure_home_layout);
        ButterKnife.bind(this);
    }

    /**
     * Needs the views bound in onCreate, because the chain it starts ends by drawing into ivBg and
     * rlSubjectSubtitle.
     */
    public void fillSubjectData(String subTitle, String imageUrl, String jsAppUrl) {
        this.imageUrl = imageUrl;
        this.subTitle = subTitle;
        this.jsAppUrl = jsAppUrl;
        process();
    }

    /**
     * The server is asked only when all three values are empty; if any one is set, the given
     * values are used as they are. For example, subTitle "x" with an empty imageUrl skips the
     * request, then fails in requestSubjectImageResouce with a toast.
     */
    private void process() {
        if (TextUtils.isEmpty(imageUrl) &&
                TextUtils.isEmpty(subTitle) &&
                TextUtils.isEmpty(jsAppUrl)) {
            request();
        } else {
            setProductInfo();
        }
    }

    private void request() {
        ReqShareJsApp reqShareJsApp = new ReqShareJsApp(13, "", "");
        RequestHandler.getInviteAppJsUrl(reqShareJsApp, new HttpTaskListener<RespinvteShareJsAppEntity>(RespinvteShareJsAppEntity.class) {
            @Override
            public void onResponse(RespinvteShareJsAppEntity obj, ResponseStatus status) {
                // Success needs a succeeding status, obj.code equal to Constants.COMPLETE and a
                // non-null commonShareInfo; then the three fields are filled and the flow
                // continues. Each other outcome shows the server message, or a generic failure
                // text when obj is null, and dismisses.
                if (ResponseStatus.isSucceed(status)) {
                    if (obj != null && obj.code == Constants.COMPLETE) {
                        if (obj != null && obj.data != null && obj.data.commonShareInfo != null) {
                            jsAppUrl = obj.data.commonShareInfo.weappUrl;
                            imageUrl = obj.data.commonShareInfo.image;
                            subTitle = obj.data.commonShareInfo.title;
                            setProductInfo();
                        } else {
                            ToastUtils.showToast(obj.msg);
                            dismiss();
                        }
                    } else {
                        ToastUtils.showToast(obj != null ? obj.msg : YHDXUtils.getResString(R.string.toast_share_failed));
                        dismiss();
                    }
                } else {
                    ToastUtils.showToast(obj != null ? obj.msg : YHDXUtils.getResString(R.string.toast_share_failed));
                    dismiss();
                }
            }
        }, null);
    }

    private void setProductInfo() {
        requestSubjectImageResouce(imageUrl, ivBg);
    }

    /**
     * An empty URL fails at once; otherwise the result arrives through BitmapCallback, where an
     * error, a null bitmap or any exception while scaling all end with dismiss and a toast.
     */
    private void requestSubjectImageResouce(String imageUrint, SimpleDraweeView view) {
        if (TextUtils.isEmpty(imageUrint)) {
            dismiss();
            ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
            return;
        }
        RequestHandler.donwloadImage(imageUrint, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismiss();
                ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (response == null) {
                    dismiss();
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                    return;
                }
                try {
                    // Keeps the aspect ratio at a fixed height of 192 dp. For example, an 800×600
                    // image with dip2px(192) = 384 gets 800 × 384 / 600 = 512 px of width. A zero
                    // height throws ArithmeticException, which the catch below turns into a
                    // failure.
                    int width = response.getWidth() * YHDXUtils.dip2px(192) / response.getHeight();
                    Logger.d("share_debug", response.getWidth() + " height " + response.getHeight() + "width " + width);
                    Bitmap mBitmap = Bitmap.createScaledBitmap(response, width, YHDXUtils.dip2px(192), true);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setImageBitmap(mBitmap);
                    // createScaledBitmap can return its input unchanged, so the source is recycled
                    // only when a separate bitmap was made, since ivBg now shows mBitmap.
                    if (mBitmap != response) {
                        response.recycle();
                    }
                    // The capture runs 2000 ms after the scaled image is set, on a Handler tied to
                    // the current thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveImage(rlSubjectSubtitle);
                        }
                    }, 2000);
                } catch (Exception e) {
                    dismiss();
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }
            }
        });
    }


    /*生成Bitmap保存到本地*/
    private void saveImage(ViewGroup view) {
        String fileName = "";
        String localPath = "";
        boolean success = true;
        Bitmap bitmap = null;
        try {
            // Matches the view's current size, so a view with zero width or height makes
            // createBitmap throw, and the outer catch marks the save as failed.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            if (bitmap != null) {
                ShareManager.getInstance().setTempBitmap(bitmap);
                // Named by the current time in milliseconds and placed in the app's share-image
                // directory.
                fileName = System.currentTimeMillis() + ".jpg";
                localPath = "";
                try {
                    localPath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                    SDCardUtil.saveBitmapRecycle(localPath, bitmap);
                    mSharePath = localPath;
                } catch (Exception e) {
                    dismiss();
                    success = false;
                    Logger.exception(e);
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_save_failed));
                }
            } else {
                success = false;
            }
        } catch (Exception e) {
            dismiss();
            success = false;
            Logger.exception(e);
        } finally {
            // The finally block decides the outcome for every path. On failure it shows
            // product_save_fail and dismisses after 500 ms. On success it hides the captured
            // layout, registers the file with the gallery, shares it and dismisses after 500 ms.
            if (!success) {
                ToastUtils.showToast(R.string.product_save_fail);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            } else {
                view.setVisibility(View.INVISIBLE);
                GalleryUtils.insertMedia(mSharePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                // On the success path localPath equals mSharePath; the description argument is an
                // empty string.
                WechatUtils.shareMiniProgramForProductDetails(subTitle, jsAppUrl, "", localPath, false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                } , 500);
            }
        }
    }
}
