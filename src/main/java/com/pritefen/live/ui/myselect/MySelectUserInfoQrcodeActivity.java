/*
 * Shows a QR code image whose URL arrives in the launching intent, and lets the user save it to
 * the device gallery. onCreate starts the image load behind a loading dialog, and the image
 * listener either reveals the content layout or closes the screen on failure. Saving downloads the
 * same URL to the share-image directory, registers the file with the gallery, and keeps the save
 * button disabled until the download ends. A storage permission result that comes back granted
 * retries the save.
 */
package com.pritefen.live.ui.myselect;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class MySelectUserInfoQrcodeActivity extends BaseActivity {

    private String mUrl;
    /**
     * True from the start of the QR image load until the listener reports the final image or a
     * failure.
     */
    private boolean mLoadingOptioning;

    @BindView(R.id.complete_info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.qrcode_tips_image)
    SimpleDraweeView mTipsImage;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout mQrcodeLayout;
    @BindView(R.id.commplete_max_layout)
    LinearLayout meMaxLayout;
    @BindView(R.id.qrcode_save_layout)
    LinearLayout mSaveLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myselectqrcode);
        ButterKnife.bind(this);
        // The dialog stays up until one of the listener's final callbacks hides it.
        getLoadingDialog().show();
        mLoadingOptioning = true;
        mUrl = getIntent().getStringExtra("key_qrcode_url");
        ImageLoader.loadMyQRcode(mUrl,mTipsImage,new ControllerListener() {
            @Override
            public void onSubmit(String s, Object o) {

            }

            @Override
            public void onFinalImageSet(String s, Object o, Animatable animatable) {
                getLoadingDialog().hide();
                mLoadingOptioning = false;
                // The content container is shown only once the image has actually loaded.
                meMaxLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onIntermediateImageSet(String s, Object o) {

            }

            // An intermediate failure is handled like a final one: the dialog is hidden, a failure
            // toast is shown, and the screen closes.
            @Override
            public void onIntermediateImageFailed(String s, Throwable throwable) {
                getLoadingDialog().hide();
                mLoadingOptioning = false;
                BusinessUtils.optionFailToast("生成二维码失败");
                finish();
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                getLoadingDialog().hide();
                mLoadingOptioning = false;
                BusinessUtils.optionFailToast("生成二维码失败");
                finish();
            }

            @Override
            public void onRelease(String s) {

            }
        });

    }

    @Override
    @OnClick({R.id.complete_info_layout, R.id.qrcode_save_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_info_layout:
                finish();
                break;
            case R.id.qrcode_save_layout:
                // Saving starts here only when checkScrdStorage returns true. Otherwise nothing
                // happens now, and onRequestPermissionsResult calls saveImage once a storage
                // permission is granted.
                if (checkScrdStorage()) {
                    saveImage();
                }
                break;
            default:
                break;
        }
    }

    private void saveImage() {
        try {
            // Disabling the button blocks a second download while one is running, and every exit
            // path below enables it again.
            mSaveLayout.setEnabled(false);
            getLoadingDialog().show();
            final String mDirectory = AppConfig.getInstant().getShareImagePath();
            // The name is the URL's hash code, so saving the same code twice writes to the same
            // file name. A negative hash gives names such as "-123.jpg". Without a URL, the
            // current time in milliseconds is used instead.
            final String filename = TextUtils.isEmpty(mUrl) ? String.valueOf(System.currentTimeMillis()) : String.valueOf(mUrl.hashCode());
            RequestHandler.donwloadFile(mUrl, new FileCallBack(mDirectory, filename + ".jpg") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getLoadingDialog().hide();
                    mSaveLayout.setEnabled(true);
                }

                @Override
                public void onResponse(File response, int id) {
                    // The file is inserted into the media store and its directory rescanned, so
                    // the image appears in the gallery.
                    GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName());
                    GalleryUtils.refreshGallery(mDirectory);
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.product_save_succeed));
                    getLoadingDialog().hide();
                    mSaveLayout.setEnabled(true);
                }
            });
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast("保存失败");
            getLoadingDialog().hide();
            mSaveLayout.setEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 225 and 226 are handled alike. A first result of granted retries the save;
        // anything else, including an empty result, shows a denial toast.
        switch (requestCode) {
            case 225: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 226: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * The URL goes in under the same extra key that onCreate reads.
     */
    public static void gotoActivity(Activity context,String url){
        Intent intent = new Intent(context,MySelectUserInfoQrcodeActivity.class);
        intent.putExtra("key_qrcode_url",url);
        context.startActivity(intent);
    }
}
