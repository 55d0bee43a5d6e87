/*
 * Uploads a video and a cover image to Tencent COS through YHDXQCloudUtils, and posts a video
 * record to the server, reporting each stage to the contract's View. SDK success, failure and
 * progress callbacks are posted to a main-looper Handler, and each upload callback checks the
 * detached flag, so after detach any pending ones are dropped and late ones do nothing. Resulting
 * URLs are Constants.qCloudHost plus the generated object path, kept in videoUrl and uploadUrl.
 */
package com.pritefen.live.ui.ugcupload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.ui.ugcupload.bean.ReqUgcUploadEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;

public class UgcUploadPresenter implements UgcUploadContract.Presenter {
    private UgcUploadContract.View view;
    /**
     * Runs every SDK callback on the main thread; detach clears its queue.
     */
    private Handler handler;
    /**
     * Set by detach; each posted upload callback returns early when it is true.
     */
    private boolean detached;
    /**
     * Null until a video upload succeeds.
     */
    private String videoUrl;
    private String TAG = UgcUploadPresenter.class.getSimpleName();
    private int duration;
    /**
     * Cover image URL; reset to "" on image failure, which stops completeAlbumUpload from
     * reporting it.
     */
    public String uploadUrl = "";

    public UgcUploadPresenter(UgcUploadContract.View view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        view.setPresenter(this);
    }

    @Override
    public void VideoInfo(String spuId, String spuName, String videoTitle, String videoUrl, String videoImageUrl, String taskCode, String fileId) {
        ReqUgcUploadEntity ugcEntity = new ReqUgcUploadEntity(spuId, spuName, videoTitle, videoUrl,videoImageUrl, taskCode, fileId);
        // The view goes along with the request, and detach cancels by that same view. Success with
        // code COMPLETE calls completeUpLoadVideoProgress, the same callback a finished COS video
        // upload triggers; any other code toasts the server message.
        RequestHandler.postUgcUploadVideo(ugcEntity, new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity respEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if(respEntity.code== Constants.COMPLETE){
                        view.completeUpLoadVideoProgress();
                    }else{
                        ToastUtils.showToast(respEntity.msg);
                        view.upLoadVideoFailure();
                    }
                } else {
                    view.upLoadVideoFailure();
                }
            }
        }, view);
    }

    @Override
    public void start() {

    }

    private void upLoadImageSuccess(String sign, final String curPath, CosXmlResult cosXmlResult) {
        if (detached) return;
        int httpCode = cosXmlResult.httpCode;
        String accessUrl = cosXmlResult.accessUrl;
        // The stored URL is built from the host and sign; accessUrl is only used for the success
        // check.
        String qCloudUrl = Constants.qCloudHost + sign;
        if (YHDXQCloudUtils.upLoadSuccess(httpCode, accessUrl)) {
            Logger.e(TAG, "上传图片成功");
            uploadUrl = qCloudUrl;
            completeAlbumUpload();
        } else {
            uploadUrl = "";
            Logger.e(TAG, "上传图片失败");
            view.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void completeAlbumUpload() {
        // Guards against reporting the "" left by a failed upload.
        if (!TextUtils.isEmpty(uploadUrl)) {
            view.completeVideoUpload(uploadUrl);
        }
    }

    private String getUpLoadUrl() {
        return uploadUrl;
    }

    void uploadVideo(String videoSrc) {

        // The object path combines the user id and the video file's last name; it is both the
        // upload key and the URL suffix.
        final String sign = YHDXQCloudUtils.builderVideoPath(String.valueOf(LoginEngine.getUser().userid), StringUtils.getVideoLastName(videoSrc));
        CosXmlResultListener listener = new CosXmlResultListener() {
            @Override
            public void onSuccess(final CosXmlRequest request, final CosXmlResult cosXmlResult) {

                // SDK listeners may fire off the main thread, so the work is posted through the
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadSuccess(sign, cosXmlResult);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, final CosXmlClientException clientException, final CosXmlServiceException serviceException) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (detached) return;
                        Logger.e(TAG, Log.getStackTraceString(clientException));
                        Logger.e(TAG, Log.getStackTraceString(serviceException));
                        Logger.e(TAG, "上传视频失败");
                        view.upLoadVideoFailure();
                    }
                });
            }
        };
        CosXmlProgressListener progressListener = new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadProgress(complete, target);
                    }
                });
            }
        };
        // Starts the upload; progress and the result arrive asynchronously through the two
        // listeners.
        YHDXQCloudUtils.uploadVideo(sign, videoSrc, progressListener, listener);
    }

    /**
     * Uploads the cover image; the URL reaches the view through completeVideoUpload.
     */
    void uploadImage(String imageSrc) {
        final String sign = YHDXQCloudUtils.builderImagePath(String.valueOf(LoginEngine.getUser().userid), StringUtils.getLastName(imageSrc));
        // Progress is ignored for images; only the result is reported.
        YHDXQCloudUtils.uploadEvaluateImage(sign, imageSrc, new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult cosXmlResult) {
                handler.post(() -> upLoadImageSuccess(sign, imageSrc, cosXmlResult));
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                handler.post(() -> {
                    // Same detach guard as the success path.
                    if (detached) return;
                    Logger.e(TAG, "上传图片失败");
                    uploadUrl = "";
                    view.hideLoadingView();
                    BusinessUtils.optionFailToast("上传失败");
                });
            }
        });
    }

    /**
     * URL of the last uploaded video, set once completeUpLoadVideoProgress reports the upload.
     */
    String getVideoUrl() {
        return videoUrl;
    }

    private void upLoadSuccess(String sign, CosXmlResult cosXmlResult) {
        if (detached) return;
        int httpCode = cosXmlResult.httpCode;
        String accessUrl = cosXmlResult.accessUrl;
        String qCloudUrl = Constants.qCloudHost + sign;
        // On success, videoUrl is stored before the view is notified, so getVideoUrl is already
        // valid inside completeUpLoadVideoProgress.
        if (YHDXQCloudUtils.upLoadSuccess(httpCode, accessUrl)) {
            Logger.e(TAG, "上传视频成功");
            videoUrl = qCloudUrl;
            view.completeUpLoadVideoProgress();
        } else {
            Logger.e(TAG, "上传视频失败");
            view.upLoadVideoFailure();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void upLoadProgress(long complete, long target) {
        if (detached) return;
        // Float math gives a percentage, truncated by the cast; for 512 of 2048 bytes, 51200.0 /
        // 2048 = 25.
        int curProgress = (int) ((complete * 100.0f) / target);
        Logger.e(TAG, "curProgress::" + curProgress);
        view.updateUpLoadVideoProgress(curProgress);
    }

    @Override
    public void detach() {

        // Cancels the pending HTTP request, sets the flag, then drops queued callbacks; anything
        // already running still meets the flag.
        RequestHandler.cancalTag(view);
        detached = true;
        handler.removeCallbacksAndMessages(null);
    }

}
