/*
 * Shows the user's service guide. Loading hides the content, shows the loading view and asks
 * CounselorPresenter for the guide. completeGetGuideSaler then either shows an empty prompt or
 * fills in the avatar, name, ID, description and QR code. The result with data is kept in
 * mGuideSalerEntity. The save action reads it to download the QR image into the share image folder
 * and add it to the gallery. Saving first checks the storage permission, and a later grant resumes
 * the save through onRequestPermissionsResult.
 */
package com.pritefen.live.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.live.ui.counselor.CounselorContract;
import com.pritefen.live.ui.counselor.CounselorPresenter;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 我的服务营养师：导购的头像、昵称、ID、说明和微信二维码，二维码可保存到相册
 */
public class CounselorActivity extends BaseActivity implements CounselorContract.View {

    /**
     * Intent extra key, written by gotoActivity and read back in initData.
     */
    private static final String KEY_MYPAGE_ENTITY = "key_mypageentity";

    private LoadingView mLoadingView;
    private View mContentLayout;
    private SimpleDraweeView mPortraitIv;
    private TextView mNicknameTv;
    private TextView mIdTv;
    private TextView mGuideTextTv;
    private SimpleDraweeView mQrcodeIv;
    private TextView mSaveTv;

    private MyPageEntity mMyPageEntity;
    private CounselorPresenter mPresenter;
    /**
     * Last guide result that had data. saveQrcode reads its QR URL, so saving does nothing until a
     * load has succeeded.
     */
    private ReseGetGuideSalerEntity mGuideSalerEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_counselor);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mLoadingView = findViewById(R.id.loading_view);
        mContentLayout = findViewById(R.id.layout);
        mPortraitIv = findViewById(R.id.ivPortrait);
        mNicknameTv = findViewById(R.id.tvNickname);
        mIdTv = findViewById(R.id.tvId);
        mGuideTextTv = findViewById(R.id.tv_desc);
        mQrcodeIv = findViewById(R.id.ivQrcode);
        mSaveTv = findViewById(R.id.tvSave);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mHeadView != null) {
            mHeadView.setTitle("服务营养师");
        }
        mMyPageEntity = (MyPageEntity) getIntent().getSerializableExtra(KEY_MYPAGE_ENTITY);
        // The presenter is built with this activity as its view and must exist before load() calls
        // it.
        mPresenter = new CounselorPresenter(this);
        load();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the storage permission it is asked for; the grant goes on to the save.
                if (checkScrdStorage()) {
                    saveQrcode();
                }
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click reloads only while the button shows the refresh text; any other action
                // text is ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
    }

    private void load() {
        // Hides any earlier content so a retry starts from the loading state; only a result with
        // data shows it again.
        mContentLayout.setVisibility(View.GONE);
        mLoadingView.prepareLoading().show();
        mPresenter.getGuideSaler(new ReqGetGuideSalerEntity());
    }

    @Override
    public void completeGetGuideSaler(ReseGetGuideSalerEntity entity) {
        // null: the lookup went through but no guide is bound to this user.
        if (entity == null || entity.data == null) {
            // The content stays hidden from load(), and mGuideSalerEntity keeps whatever value it
            // had before.
            mLoadingView.prepareEmptyPrompt(R.string.counselor_empty).show();
            return;
        }
        mGuideSalerEntity = entity;
        mLoadingView.hide();
        mContentLayout.setVisibility(View.VISIBLE);

        ReseGetGuideSalerEntity.Entity data = entity.data;
        ImageLoader.loadAvatar(data.salerAvatar, mPortraitIv);
        // Null fields are shown as empty text rather than passed to the view.
        mNicknameTv.setText(data.salerName == null ? "" : data.salerName);
        // The user id is formatted into the R.string.ids template, with null taken as an empty id.
        mIdTv.setText(YHDXUtils.getFormatResString(R.string.ids, data.userid == null ? "" : data.userid));
        mGuideTextTv.setText(data.guideText == null ? "" : data.guideText);
        // With no QR code, both the image and the save button are hidden, so a save cannot be
        // started from this screen.
        if (TextUtils.isEmpty(data.qrcode)) {
            mQrcodeIv.setVisibility(View.GONE);
            mSaveTv.setVisibility(View.GONE);
        } else {
            mQrcodeIv.setVisibility(View.VISIBLE);
            mSaveTv.setVisibility(View.VISIBLE);
            ImageLoader.loadQRcode(data.qrcode, mQrcodeIv);
        }
    }

    @Override
    public void completeBindGuideSaler(ReseBindGuideSalerEntity entity) {
        // The guide is bound elsewhere (after an order); this screen only shows it.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class tells a denial; a grant goes on to the save the user asked for.
        if ((requestCode == 225 || requestCode == 226)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveQrcode();
        }
    }

    /**
     * Downloads the QR code into the share image folder and adds it to the gallery.
     */
    private void saveQrcode() {
        // Returns without any message when no guide or QR URL has been loaded.
        if (mGuideSalerEntity == null || mGuideSalerEntity.data == null || TextUtils.isEmpty(mGuideSalerEntity.data.qrcode)) {
            return;
        }
        // The dialog is hidden on every path: the error callback, the success callback, or an
        // exception thrown while starting the request.
        getLoadingDialog().show();
        try {
            final String directory = AppConfig.getInstant().getShareImagePath();
            final File file = new File(directory, "counselorQrcode.jpg");
            // The downloaded file always uses the same name in the same folder.
            RequestHandler.donwloadFile(mGuideSalerEntity.data.qrcode, new FileCallBack(directory, file.getName()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getLoadingDialog().hide();
                    ToastUtils.showToast("保存失败");
                }

                @Override
                public void onResponse(File response, int id) {
                    getLoadingDialog().hide();
                    // The gallery entry is made from the downloaded file's path, then the folder
                    // is rescanned so the image shows up in the gallery.
                    GalleryUtils.insertMedia(directory + "/" + response.getName(), file.getName());
                    GalleryUtils.refreshGallery(directory);
                    ToastUtils.showToast("已保存至相册");
                }
            });
        } catch (Exception e) {
            getLoadingDialog().hide();
            ToastUtils.showToast("保存失败");
            Logger.exception(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter tags its requests with this view.
        RequestHandler.cancalTag(this);
    }

    /**
     * @param myPageEntity the profile the caller has loaded; the screen opens only with one
     */
    public static void gotoActivity(Activity activity, MyPageEntity myPageEntity) {
        Intent intent = new Intent(activity, CounselorActivity.class);
        intent.putExtra(KEY_MYPAGE_ENTITY, myPageEntity);
        activity.startActivity(intent);
    }
}
