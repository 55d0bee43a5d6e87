/*
 * Drives the order-evaluation screen: it loads existing evaluation details, uploads the chosen
 * pictures and an optional video to Tencent COS, then submits the evaluation with the resulting
 * URLs, and also sends order-share and share-evaluation-setting requests. commitInfo stores the
 * form fields, then either uploads each picture and submits once enough uploads have succeeded, or
 * submits at once when there are no pictures. COS callbacks are reposted to the main looper, where
 * they fill pictureEntitys and videoUrl, and commitInfoReq reads both. A video is sent only if
 * uploadVideo has succeeded before the submit runs. detach cancels uploads and any requests tagged
 * with the view.
 */
package com.pritefen.live.ui.evaluate;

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
import com.pritefen.live.common.qcloud.UpLoadHelpUtil;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEvaluateEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class EvaluatePresenter implements EvaluateContract.Presenter {
    private EvaluateContract.View view;
    /**
     * Count of picture uploads that succeeded in the current round. Failed uploads never raise it;
     * it is reset when a round starts and when the submit response arrives.
     */
    private int mCompleteUploadSize = 0;

    /**
     * Maps each local picture path to its remote URL once its upload succeeds. Entries arrive in
     * completion order, but getUpLoadUrl reads them in urlList order, so the submitted list
     * follows the user's picture order.
     */
    private final LinkedHashMap<String, String> pictureEntitys;
    private Handler handler;
    private String orderId;
    private String description;
    private List<String> datList;
    private String merchandiseId;
    private String grade;
    private String expressId;
    private List<String> urlList;
    private int duration;
    /**
     * Remote URL of the last successful video upload. Null or empty means no video, and
     * commitInfoReq then sends an empty string instead.
     */
    private String videoUrl;

    private String TAG = EvaluatePresenter_teng.class.getSimpleName();

    public EvaluatePresenter(EvaluateContract.View view) {
        this.view = view;
        // Bound to the main looper so the COS callbacks below can post their work there before
        // touching the view or the shared fields.
        handler = new Handler(Looper.getMainLooper());
        // Registers itself with the view, so the view can call back into this presenter as soon as
        // construction finishes.
        view.setPresenter(this);
        pictureEntitys = new LinkedHashMap<String, String>();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Stops any COS transfers still running, so their callbacks stop updating the upload
        // state.
        UpLoadHelpUtil.getInstance().cancelUpLoad();
        // Every RequestHandler call here passes the view as its last argument, and that same
        // object is handed over here to cancel those pending requests.
        RequestHandler.cancalTag(this.view);
    }
    @Override
    public void commitInfo(final String orderId, final String description, final List<String> urlList, final String merchandiseId, final String grade, final String expressId, final int duration) {
        this.orderId = orderId;
        this.description = description;
        this.urlList = urlList;
        this.merchandiseId = merchandiseId;
        this.grade = grade;
        this.expressId = expressId;
        this.duration = duration;

        view.showLoadingView();
        // A null or empty picture list skips uploading and submits straight away with a null
        // picture string.
        if (urlList != null && urlList.size() > 0) {
            uploadPictures(urlList);
        } else {
            commitInfoReq(null);
        }
    }

    @Override
    public void getEvaluateInfo(String orderId, String merchandiseId, String expressId) {
        view.showLoadingView();

        RequestHandler.evaluateDetail(new ReqEvaluateInfoEntity(orderId, merchandiseId, expressId), new HttpTaskListener<RespEvaluateDetailEntity>(RespEvaluateDetailEntity.class) {
            @Override
            public void onResponse(RespEvaluateDetailEntity value, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // A transport success can still carry a non-COMPLETE code; that case shows the
                    // error view and the server message, as a failed request does.
                    if (value.code == Constants.COMPLETE) {
                        view.hideLoadingView();
                        view.completeEvaluateInfo(value);
                        return;
                    }
                    view.showErrorView();
                    view.showMessage(value.msg);
                } else {
                    view.showErrorView();
                    view.showMessage(value.msg);
                }
            }
        }, view);
    }

    @Override
    public void orderShare(ReqOrderShareEntity entity) {

        RequestHandler.orderShare(entity, new HttpTaskListener<RespOderShareEntity>(RespOderShareEntity.class) {
            @Override
            public void onResponse(RespOderShareEntity value, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (value.code == Constants.COMPLETE) {
                        view.completeOrderShare(value);
                    } else {
                        view.showErrorView();
                        view.showMessage(value.msg);
                    }
                } else {
                    view.showErrorView();
                    view.showMessage(value.msg);
                }
            }
        }, view);
    }

    @Override
    public void shareorderEvaluationSetting(ReqShareOrderEvaluateSettingEntity entity) {
        RequestHandler.shareOrderEvaluationSetting(entity, new HttpTaskListener<ReseShareorderEvaluationSettingEntity>(ReseShareorderEvaluationSettingEntity.class) {
            @Override
            public void onResponse(ReseShareorderEvaluationSettingEntity value, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (value.code == Constants.COMPLETE) {
                        view.completeShareorderEvaluationSetting(value);
                    } else {
                        // Null tells the view that the settings could not be loaded, whether the
                        // server refused or the request failed.
                        view.completeShareorderEvaluationSetting(null);
                    }
                } else {
                    view.completeShareorderEvaluationSetting(null);
                }
            }
        }, view);
    }

    //*****************************************腾讯云上传处理************************************/

    private void uploadPictures(List<String> upImages) {
        // Starts a fresh round. Without these resets, URLs and counts from an earlier attempt
        // would count toward this one and could trigger an early submit.
        clearMap();
        mCompleteUploadSize = 0;
        //上传本地文件
        for (String localPath : upImages) {
            if (TextUtils.isEmpty(pictureEntitys.get(localPath))) {
                uploadImage(localPath);
            }
        }
    }

    private void uploadImage(final String filePath) {
        // The object path comes from the order, merchandise and express ids plus the picture's
        // position in urlList and the file's last name, so files sharing a last name stay apart.
        final String cosPath = YHDXQCloudUtils.builderEvaluateImagePath(orderId, merchandiseId, expressId, urlList.indexOf(filePath) + "_" + StringUtils.getLastName(filePath));
        view.showLoadingView();
        YHDXQCloudUtils.uploadEvaluateImage(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, final long max) {
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(final CosXmlRequest request, final CosXmlResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadImageSuccess(cosPath, filePath, result);
                    }
                });
            }

            @Override
            public void onFail(final CosXmlRequest request, final CosXmlClientException exception, final CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, "上传图片失败");
                        Logger.e(TAG, Log.getStackTraceString(exception));
                        Logger.e(TAG, Log.getStackTraceString(serviceException));
                        view.hideLoadingView();
                        BusinessUtils.optionFailToast("上传失败");

                    }
                });
            }
        });

    }

    private void upLoadImageSuccess(String cosPath, String filePath, CosXmlResult result) {
        int httpCode = result.httpCode;
        String httpMessage = result.accessUrl;
        String needPath = Constants.qCloudHost + cosPath;
        // Success is judged by the helper from the HTTP code and access URL, but the stored
        // address is built from the configured host plus cosPath.
        if (YHDXQCloudUtils.upLoadSuccess(httpCode, httpMessage)) {
            Logger.e(TAG, "上传图片成功");
            pictureEntitys.put(filePath, needPath);
            // Each success is counted and may trigger the submit once the round is complete.
            completeAlbumUpload();
        } else {
            // A failed upload is not counted, so the round never reaches its total and no submit
            // happens until the user commits again.
            Logger.e(TAG, "上传图片失败");
            view.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void completeAlbumUpload() {
        mCompleteUploadSize++;
        int uploadImageCount = urlList.size();
        // Either test can end the round. With urlList ["a","a","b"], three successes make the
        // count 3 while the map holds only 2 keys, so the count decides; with three distinct paths
        // both reach 3 together.
        if (mCompleteUploadSize >= uploadImageCount || pictureEntitys.size() >= uploadImageCount) {
            // Submits only if at least one URL is recorded, which also keeps getUpLoadUrl from
            // running on an empty result.
            if (pictureEntitys != null && pictureEntitys.size() > 0) {
                String upLoadUrl = getUpLoadUrl();
                commitInfoReq(upLoadUrl);
            }
        }
    }

    private void commitInfoReq(String upLoadUrl) {
        String vPath = "";
        // A null or empty videoUrl is sent as an empty string.
        if (!TextUtils.isEmpty(videoUrl)) {
            vPath = videoUrl;
        }

        RequestHandler.commitEvaluateInfo(new ReqEvaluateEntity(orderId, description, upLoadUrl, merchandiseId, grade, expressId, vPath, "", duration), new HttpTaskListener<RespCommitEvaluateInfoEntity>(RespCommitEvaluateInfoEntity.class) {
            @Override
            public void onResponse(RespCommitEvaluateInfoEntity value, ResponseStatus status) {
                // Reset whatever the outcome, so the next commit starts counting from zero.
                mCompleteUploadSize = 0;
                view.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (value.code == Constants.COMPLETE) {
                        // The pictures and video are cleared only after the server accepts the
                        // evaluation; after a rejection videoUrl stays set, so a retry resends the
                        // same video.
                        clearMap();
                        clearVideo();
                        view.completeCommitInfo(value);
                    } else {
                        view.showMessage(value.msg);
                    }
                } else {
                    view.showMessage(value.msg);
                }
            }
        }, view);
    }

    private String getUpLoadUrl() {
        StringBuilder pic = new StringBuilder();
        // Reading in urlList order makes the joined URLs follow the order of the user's pictures,
        // not the order in which uploads finished.
        for (String oldUrl : urlList) {
            String s = pictureEntitys.get(oldUrl);
            pic.append(s).append(",");
        }
        String s = pic.toString();
        // Drops the trailing comma. For two pictures the builder holds "u1,u2," and this returns
        // "u1,u2". The caller guarantees a non-empty urlList, since an empty one would give an end
        // index of -1.
        s = s.substring(0, s.length() - 1);
        return s;
    }

    void uploadVideo(String videoPath) {
        // The video is stored under a path built from the logged-in user's id and the video file's
        // last name, with no link to the order.
        final String cosPath = YHDXQCloudUtils.builderVideoPath(String.valueOf(LoginEngine.getUser().userid), StringUtils.getVideoLastName(videoPath));
        YHDXQCloudUtils.uploadVideo(cosPath, videoPath, new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                //刷新进度
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress callbacks are posted to the main looper so the view's progress
                        // display is updated from there.
                        upLoadProgress(complete, target);
                    }
                });
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(final CosXmlRequest request, final CosXmlResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadSuccess(cosPath, request, result);
                    }
                });
            }

            @Override
            public void onFail(final CosXmlRequest request, final CosXmlClientException exception, final CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, Log.getStackTraceString(exception));
                        Logger.e(TAG, Log.getStackTraceString(serviceException));

                        Logger.e(TAG, "上传视频失败");
                        // Both COS exceptions are logged before the view is told; videoUrl is left
                        // unchanged, so any earlier successful video stays in place.
                        view.upLoadVideoFailure();

                    }
                });
            }
        });
    }

    private void upLoadSuccess(String cosPath, CosXmlRequest request, CosXmlResult result) {
        int httpCode = result.httpCode;
        String httpMessage = result.accessUrl;
        String needPath = Constants.qCloudHost + cosPath;
        if (YHDXQCloudUtils.upLoadSuccess(httpCode, httpMessage)) {
            Logger.e(TAG, "上传视频成功");
            // Later submits attach the video through this field until clearVideo runs after an
            // accepted evaluation.
            videoUrl = needPath;
            view.completeUpLoadVideoProgress();
        } else {
            Logger.e(TAG, "上传视频失败");
            view.upLoadVideoFailure();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void upLoadProgress(long complete, long target) {
        // Computed in float so the integer division does not truncate early: 512 of 2048 bytes
        // gives 100.0 * 512 / 2048 = 25.
        int curProgress = (int) (100.0f * complete / target);
        Logger.e(TAG, "curProgress::" + curProgress);
        view.updateUpLoadVideoProgress(curProgress);
    }

    void clearVideo() {
        // Resets to empty rather than null; commitInfoReq treats both the same and sends no video.
        videoUrl = "";
    }

    private void clearMap() {
        pictureEntitys.clear();
    }
}
