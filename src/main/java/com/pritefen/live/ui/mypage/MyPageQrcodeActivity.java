/*
 * Shows a screen for a QR code image whose URL and code arrive as intent extras, and lets the user
 * save that image. gotoActivity packs the URL and code under two string keys, and onCreate reads
 * them back, passing the URL through ImageLoaderConfig.backgroundStyle first. A click on the save
 * layout checks storage with checkScrdStorage, then downloads the image into the share-image
 * directory, adds it to the gallery and hands the code to CopyUtils.copysText. The mSaveOptioning
 * flag and the disabled save layout block a second save while one is running, and each way out of
 * a save resets both.
 */
package com.pritefen.live.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.AppConfig;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class MyPageQrcodeActivity extends BaseActivity {

    @BindView(R.id.complete_info_layout)
    LinearLayout mInfoLayout;

    @BindView(R.id.qrcode_tips_image)
    ImageView mTipsImage;
    @BindView(R.id.commplete_qrcode_layout)
    RelativeLayout mQrcodeLayout;
    @BindView(R.id.commplete_max_layout)
    LinearLayout meMaxLayout;
    @BindView(R.id.qrcode_save_layout)
    LinearLayout mSaveLayout;
    @BindView(R.id.qrcode_layout)
    RelativeLayout mLayout;

    private String mUrl;
    private String mRecomcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqrcode);
        ButterKnife.bind(this);
        // The key must match the one gotoActivity writes, or the URL is null.
        mUrl = getIntent().getStringExtra("key_qrcode_url");
        // The transformed URL is what is downloaded, and its hash becomes the saved file name.
        mUrl = ImageLoaderConfig.backgroundStyle(mUrl);
        mRecomcode = getIntent().getStringExtra("key_qrcode_recomcode");
        getLoadingDialog().show();
        mLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.complete_info_layout, R.id.qrcode_save_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qrcode_save_layout:
                // The save only starts when checkScrdStorage returns true; otherwise the click
                // does nothing here.
                boolean isUnforbidden = checkScrdStorage();
                if (isUnforbidden) {
                    saveImage();
                }
                break;
            case R.id.complete_info_layout:
                finish();
                break;
        }
    }


    /**
     * Set before a download starts and cleared on the empty-URL return and in both callbacks, so a
     * stuck true value would block every later save.
     */
    private boolean mSaveOptioning;

    private void saveImage() {
        if (mSaveOptioning)
            return;

        mSaveOptioning = true;
        mSaveLayout.setEnabled(false);
        final String mDirectory = AppConfig.getInstant().getShareImagePath();
        // The same URL always maps to the same name, and hashCode can be negative: a hash of
        // -12345 gives the file "-12345.jpg".
        final String fileName = TextUtils.isEmpty(mUrl) ? String.valueOf(System.currentTimeMillis()) : String.valueOf(mUrl.hashCode());
        getLoadingDialog().show();
        // With no URL there is nothing to fetch, so the guard, button and dialog are restored
        // before the failure toast.
        if(TextUtils.isEmpty(mUrl)){
            getLoadingDialog().hide();
            mSaveLayout.setEnabled(true);
            mSaveOptioning = false;
            ToastUtils.showToast(YHDXUtils.getResString(R.string.product_save_fail));
            return;
        }
        // FileCallBack writes the body to mDirectory under fileName plus ".jpg", then reports
        // through one of the two callbacks below.
        RequestHandler.donwloadFile(mUrl, new FileCallBack(mDirectory, fileName + ".jpg") {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Restoring the button and flag here lets the user retry after a failed download.
                getLoadingDialog().hide();
                mSaveLayout.setEnabled(true);
                mSaveOptioning = false;
                ToastUtils.showToast(YHDXUtils.getResString(R.string.product_save_fail));
            }

            @Override
            public void onResponse(File response, int id) {

                // The full path is rebuilt from the directory and the saved file's own name.
                GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName());
                GalleryUtils.refreshGallery(mDirectory);
                CopyUtils.copysText(MyPageQrcodeActivity.this, mRecomcode);
                BusinessUtils.optionSucceedToast(YHDXUtils.getResString(R.string.product_share_tips));
                getLoadingDialog().hide();
                mSaveLayout.setEnabled(true);
                mSaveOptioning = false;

            }
        });
    }

    /**
     * Starts this screen with the image URL and the code that onCreate reads back.
     */
    public static void gotoActivity(Activity act, String url , String code) {
        Intent intent = new Intent(act, MyPageQrcodeActivity.class);
        intent.putExtra("key_qrcode_url", url);
        intent.putExtra("key_qrcode_recomcode", code);
        act.startActivity(intent);
    }
}
