/*
 * Runs the identity step: the user picks a front and a back ID photo, each photo is uploaded to
 * cloud object storage, and the returned URL is sent through the presenter for recognition. A tap
 * records the side in isVfront, and the picker result comes back in onActivityResult. takeSuccess
 * and resultImageHandle then hand the path to uploadUpyun, whose success callback stores the URL
 * and calls verification. The presenter answers in completeAuthentication, which fills the name
 * and ID number from a front photo. Per-side Update and Compile flags plus isUpload gate taps and
 * confirmation, and gotoApple returns both URLs, the name and the ID number to the caller.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.camera.CameraAlbumHelper;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.reqeust.ReqAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.ResGetTralBroadcastEntity;
import com.pritefen.live.protocol.entity.resp.ResStartReminder;
import com.pritefen.live.protocol.entity.resp.ReseAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseDeleteLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseIntrorduceEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.IdentityShowViewView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthenticationIdentityActivity extends BaseActivity implements AuthLiveManagerContract.View, ClearClick {

    private CameraAlbumHelper mCameraAlbumHelper;
    private AuthLiveManagerContract.Presenter mPresenter;
    /**
     * The two URLs hold "" after a clear and the uploaded or restored URL otherwise. idName and
     * idCard come only from a front recognition or from the incoming entity. gotoApple returns a
     * result only when all four are non-empty.
     */
    private String mRreverseUrl, mFrontUrl, idName, idCard;
    /**
     * Set on each image tap. The upload callback reads it when it runs, not when the upload began;
     * recognition results use the side recorded when the request was sent.
     */
    private boolean isVfront;//true是正面
    /**
     * True from the moment takeSuccess accepts a picker result until the upload succeeds or fails.
     * While it is set, taps on either image are ignored.
     */
    private boolean isUpload;//是否上传
    private boolean isCompile;//是否正在编译
    /**
     * Set when that side's upload succeeds and never reset. A side that uploaded but was never
     * recognized therefore keeps blocking gotoApple until a recognition for it succeeds.
     */
    private boolean isFrontUpdate, isBackUpdate;//是否上传
    /**
     * Set when recognition returns data for that side; clear() resets the cleared side.
     */
    private boolean isFrontComPile, isBackCompile;//是否上传并且编译成功
    private boolean mAuthFront;
    @BindView(R.id.isvfront)
    IdentityShowViewView isvfront;
    @BindView(R.id.isvreverse)
    IdentityShowViewView isvreverse;
    @BindView(R.id.rlImage)
    RelativeLayout rlImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdentity)
    TextView tvIdentity;
    @BindView(R.id.llIdentity)
    LinearLayout llIdentity;
    @BindView(R.id.tvOK)
    TextView tvOK;
    @Override
    public void setPresenter(AuthLiveManagerContract.Presenter presenter) {

    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    /**
     * Starts this screen with request code 10001 and the stored entity under "key_entity".
     * gotoApple answers with result code 10002, so the caller must check both numbers.
     */
    public static void gotoActivity(Activity activity, ReseLiveFindanchorEntity.Entity authenticationEntity) {
        Intent intent = new Intent(activity, AuthenticationIdentityActivity.class);
        intent.putExtra("key_entity", authenticationEntity);
        activity.startActivityForResult(intent, 10001);
    }
    /**
     * Starts from the application context, which requires FLAG_ACTIVITY_NEW_TASK. No entity is
     * passed and the start is not for a result, so the screen opens with nothing filled in.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), AuthenticationIdentityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authentication_identity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle("实名认证");
        // The index given with this listener (0 for front, 1 for back) matches the branches in
        // clear().
        isvfront.setText("证件正面照", 0, this);
        isvreverse.setText("证件反面照", 1, this);
        // The identity text stays hidden until a front recognition or a restored entity fills it.
        llIdentity.setVisibility(View.GONE);
    }

    @Override
    public void alertMessage(String title, String content, String tip, String cancel) {

    }

    @Override
    public void completeLiveManager(boolean loadMore, boolean isFirstEnter, ReseLiveManagerEntity reseLiveManagerEntity) {

    }

    @Override
    public void completeNewLiveManager(ReseNewLiveEntity reseNewLiveEntity) {

    }

    @Override
    public void completeliveCommodityManager(ReseCommodityEntity reseCommodityEntity) {

    }

    @Override
    public void completeliveClose(ResCloseLive resCloseLive) {

    }

    @Override
    public void completeStartLiveManager(ReseStartLiveManagerEntity reseStartLiveManagerEntity) {

    }

    @Override
    public void completeDeleteLiveManager(ReseDeleteLiveEntity reseDeleteLiveEntity) {

    }

    @Override
    public void completeTrialBroadcastExistence(ResGetTralBroadcastEntity resGetTralBroadcastEntity) {

    }



    @Override
    public void updateUpLoadVideoProgress(int currentProgress) {

    }

    @Override
    public void completeUpLoadVideoProgress(String mVedioUrl) {

    }

    @Override
    public void upLoadVideoFailure() {

    }

    @Override
    public void completeFindanchor(ReseLiveFindanchorEntity reseLiveFindanchorEntity) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void completeIntroduce(ReseIntrorduceEntity reseIntrorduceEntity) {

    }

    @Override
    public void completeCreateanchor(ReseLiveCreateanchorEntity reseLiveCreateanchorEntity) {

    }

    @Override
    public void completeLiveBannerManager(ReseLiveBannerEntity reseLiveBannerEntity) {

    }

    @Override
    public void completeAuthentication(ReseAuthenticationEntity reseAuthenticationEntity) {
        // A null response or null data changes nothing, so that side's Compile flag stays false
        // and, if the side was uploaded, gotoApple keeps refusing.
        if (reseAuthenticationEntity != null && reseAuthenticationEntity.data != null) {
            if (mAuthFront) {
                isFrontComPile = true;
                llIdentity.setVisibility(View.VISIBLE);
                tvName.setText("姓       名：" + reseAuthenticationEntity.data.idName);
                tvIdentity.setText("身份证号：" + reseAuthenticationEntity.data.idCard);
                idName = reseAuthenticationEntity.data.idName;
                idCard = reseAuthenticationEntity.data.idCard;
            } else {
                isBackCompile = true;
            }
            // The uploaded image is shown only once recognition has returned data, using the URL
            // stored by the upload callback.
            if (mAuthFront) {
                isvfront.showImag(mFrontUrl);
            } else {
                isvreverse.showImag(mRreverseUrl);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        mCameraAlbumHelper = new CameraAlbumHelper(this);
        mPresenter = new AuthLivePresenter(this);
        // A missing extra, as from gotoActivityNetTask, leaves entity null and the screen empty.
        ReseLiveFindanchorEntity.Entity entity = null;
        Serializable s = getIntent().getSerializableExtra("key_entity");
        if (s != null) {
            entity = (ReseLiveFindanchorEntity.Entity) s;
        }
        // The earlier submission is restored only when both image URLs are present. With no new
        // uploads every Update and Compile flag is false, so gotoApple's flag checks let it be
        // returned unchanged.
        if (entity != null && !TextUtils.isEmpty(entity.frontImg) && !TextUtils.isEmpty(entity.backImg)) {
            isvfront.showImag(entity.frontImg);
            isvreverse.showImag(entity.backImg);
            llIdentity.setVisibility(View.VISIBLE);
            tvName.setText("姓       名：" + entity.idName);
            tvIdentity.setText("身份证号：" + entity.idCard);
            idName = entity.idName;
            idCard = entity.idCard;
            mFrontUrl = entity.frontImg;
            mRreverseUrl = entity.backImg;

        }
    }

    /**
     * Clearing the front hides the identity text and drops idName and idCard. The cleared side's
     * Compile flag is reset.
     */
    @Override
    public void clear(int index) {
        // Indices other than 0 and 1 change nothing.
        if (index == 0) {
            // Uses an empty string rather than null; TextUtils.isEmpty treats both alike, so
            // gotoApple refuses until this side is replaced.
            mFrontUrl = "";
            idName = null;
            idCard = null;
            isFrontComPile = false;
            llIdentity.setVisibility(View.GONE);
        } else if (index == 1) {
            mRreverseUrl = "";
            isBackCompile = false;
        }
    }

    public void uploadUpyun(String mVedioUrl) {
        showLoadingView();
        // The object path is built from the current user's id and the local path passed through
        // StringUtils.replaceJpg. The local path itself is the file that gets uploaded.
        YHDXQCloudUtils.uploadAvatar(YHDXQCloudUtils.builderPath(String.valueOf(LoginEngine.getUser().userid), StringUtils.replaceJpg(mVedioUrl)),
            mVedioUrl, new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                    hideLoadingView();
                    Logger.d("onProgress", String.valueOf("complete=" + complete + ",target=" + target));
                }
            }, new CosXmlResultListener() {

                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    hideLoadingView();
                    isCompile = true;
                    int code = result.httpCode;
                    final String url = result.accessUrl;
                    // YHDXQCloudUtils.upLoadSuccess judges the HTTP code and the access URL; only
                    // when it passes is the URL kept.
                    if (YHDXQCloudUtils.upLoadSuccess(code, url)) {
                        // Storing the URL and starting recognition is posted to the main thread
                        // through mHeadView with a 100 ms delay, so it runs after isUpload is
                        // cleared below.
                        mHeadView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isVfront) {
                                    isFrontUpdate = true;
                                    mFrontUrl = url;
                                } else {
                                    isBackUpdate = true;
                                    mRreverseUrl = url;
                                }
                                verification();
                            }
                        }, 100);
                    } else {
                        ToastUtils.showToast("上传失败");
                    }
                    // Cleared on success and on a rejected response, which re-enables image taps;
                    // onFail does the same.
                    isUpload = false;
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    hideLoadingView();
                    ToastUtils.showToast("上传失败");
                    isUpload = false;
                }
            });
    }

    private void verification() {
        ReqAuthenticationEntity reqAuthenticationEntity;
        // Sends only the side just uploaded, with "" for the other URL, and records that side in
        // mAuthFront for completeAuthentication to read.
        mAuthFront = isVfront;
        if (isVfront) {
            reqAuthenticationEntity = new ReqAuthenticationEntity(mFrontUrl, "");
        } else {
            reqAuthenticationEntity = new ReqAuthenticationEntity("", mRreverseUrl);
        }
        mPresenter.authentication(reqAuthenticationEntity);
    }


    /**
     * Enables tvOK only when both URLs are non-empty. Unlike gotoApple, it does not check idName,
     * idCard or the flags.
     */
    private void isEnabled() {
        if (TextUtils.isEmpty(mFrontUrl) || TextUtils.isEmpty(mRreverseUrl)) {
            tvOK.setEnabled(false);
        } else {
            tvOK.setEnabled(true);
        }

    }

    /**
     * 处理返回的图片，并且做上传操作
     *
     * @param path       图片路径
     * @param resultCode result码
     */
    private void resultImageHandle(final String path, int resultCode) {
        // Any negative code skips the upload; takeSuccess always passes 1.
        if (resultCode >= 0) {
            // The worker thread only posts uploadUpyun back to the main thread. If posting throws,
            // the catch posts a reset of isUpload and an error toast so image taps are not left
            // blocked.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        UIHandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadUpyun(path);
                            }
                        });
                    } catch (final Throwable e) {
                        UIHandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                isUpload = false;
                                ToastUtils.showToast(R.string.result_upload_img_error);
                            }
                        });
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public void completeReminder(ResStartReminder resEntity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择返回的结果
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            takeSuccess(PictureSelector.obtainMultipleResult(data));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void takeSuccess(List<LocalMedia> result) {
        // A null or empty selection returns before isUpload is set, so image taps stay open.
        if (result == null || result.size() == 0) {
            return;
        }
        // Set before the upload is handed off, so onViewClicked ignores image taps until the
        // upload ends.
        isUpload = true;
        ArrayList<LocalMedia> imgs = (ArrayList<LocalMedia>) result;
        if (imgs != null && imgs.size() != 0) {
            // Only the first selected item is used. Its compressed path is preferred; otherwise
            // YHDXUtils.GET_VIDEO_IMG_PATH supplies the path.
            LocalMedia media = imgs.get(0);
            if (media != null) {
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    resultImageHandle(media.getCompressPath(), 1);
                } else {
                    resultImageHandle(YHDXUtils.GET_VIDEO_IMG_PATH(media), 1);
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void detach() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only if initData created it; this is then deactivated in
        // EventHub.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    @OnClick({R.id.isvfront, R.id.isvreverse, R.id.tvOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.isvfront:
                // While an upload is running the tap is ignored, so isVfront keeps the side set by
                // the tap that opened the picker.
                if (isUpload) {
                    return;
                }
                // The side must be recorded before the picker opens because the picker result
                // handled in onActivityResult carries no side.
                isVfront = true;
                mCameraAlbumHelper.getCameraAlbumImage(200, 100);
                break;
            case R.id.isvreverse:
                if (isUpload) {
                    return;
                }
                isVfront = false;
                mCameraAlbumHelper.getCameraAlbumImage(200, 100);
                break;
            case R.id.tvOK:
                gotoApple();
                break;
        }
    }

    private void gotoApple() {
        // All four values must be present. A front photo whose recognition never succeeded leaves
        // idName and idCard null and stops here.
        if (TextUtils.isEmpty(mFrontUrl) || TextUtils.isEmpty(mRreverseUrl) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(idName)) {
            return;
        }
        // If both sides are recognized, the result is sent. If a side was uploaded this session
        // but not recognized, the method returns. With no uploads (a restored entity), or with
        // only a recognized re-upload such as isBackUpdate and isBackCompile true and both front
        // flags false, all branches miss and the result is sent.
        if (isFrontComPile && isBackCompile) {

        } else if (isFrontUpdate && !isFrontComPile) {
            return;
        } else if (isBackUpdate && !isBackCompile) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("mFrontUrl", mFrontUrl);
        intent.putExtra("mRreverseUrl", mRreverseUrl);
        intent.putExtra("idCard", idCard);
        intent.putExtra("idName", idName);
        // Returns result code 10002 with the four values under their field names; gotoActivity
        // started this screen for request 10001.
        setResult(10002, intent);
        finish();
    }
}
