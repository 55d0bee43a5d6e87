/*
 * Drives the same evaluation screen through Tencent COS uploads. commitInfo saves the form fields,
 * uploads each chosen picture through YHDXQCloudUtils, and posts the evaluation once the batch is
 * done; separate calls fetch an existing evaluation, share an order and read share settings. COS
 * callbacks are posted to a main-looper Handler, so stored URLs, the counter and the view are
 * changed on the main thread. Each successful picture stores a URL built from Constants.qCloudHost
 * and its COS path, and the commit joins them in urlList order. uploadVideo stores one video URL,
 * which the commit sends as the first video with an empty second. detach cancels COS uploads and
 * the tagged HTTP requests.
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

public class EvaluatePresenter_teng implements EvaluateContract.Presenter {

    private String TAG = EvaluatePresenter_teng.class.getSimpleName();
    private EvaluateContract.View view;
    /**
     * Maps each local picture path to the public URL built from Constants.qCloudHost and its COS
     * path. An empty lookup marks a picture as not yet uploaded.
     */
    private final LinkedHashMap<String, String> pictureEntitys;
    private String orderId;
    private String description;
    private List<String> urlList;
    private String merchandiseId;
    /**
     * Counts successful picture uploads in the current batch. It is reset when a batch starts and
     * when a commit response arrives.
     */
    private int mCompleteUploadSize = 0;
    private String grade;
    private String expressId;
    private int duration;
    /**
     * Public URL of the last uploaded video. clearVideo sets it to empty, and commitInfoReq sends
     * an empty string when it is null or empty.
     */
    private String videoUrl;

    private List<String> datList;

    /**
     * Bound to the main looper in the constructor. Every COS callback is posted through it before
     * it changes state or touches the view.
     */
    private Handler handler;


    public EvaluatePresenter_teng(EvaluateContract.View view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        view.setPresenter(this);
        pictureEntitys = new LinkedHashMap<>();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels COS uploads through the shared helper, then the HTTP requests tagged with the
        // view.
        UpLoadHelpUtil.getInstance().cancelUpLoad();
        RequestHandler.cancalTag(view);
    }

    @Override
    public void commitInfo(String orderId, String description, List<String> urlList, String merchandiseId, String grade
            , String expressId, int duration) {
        // Saved to fields because uploadImage builds COS paths from them and commitInfoReq reads
        // them after the uploads finish.
        this.orderId = orderId;
        this.description = description;
        this.urlList = urlList;
        this.merchandiseId = merchandiseId;
        this.grade = grade;
        this.expressId = expressId;
        this.duration = duration;

        view.showLoadingView();
        // With no pictures, the evaluation posts at once with a null image string. Otherwise
        // posting waits for the picture batch.
        if (urlList != null && urlList.size() > 0) {
            uploadPictures(urlList);
        } else {
            commitInfoReq(null);
        }
    }

    /**
     * 查询评价
     *
     * @param orderId
     * @param merchandiseId
     * @param expressId
     */
    @Override
    public void getEvaluateInfo(String orderId, String merchandiseId, String expressId) {
        view.showLoadingView();
        ReqEvaluateInfoEntity entity = new ReqEvaluateInfoEntity(orderId, merchandiseId, expressId);
        RequestHandler.evaluateDetail(entity, new HttpTaskListener<RespEvaluateDetailEntity>(RespEvaluateDetailEntity.class) {

            @Override
            public void onResponse(RespEvaluateDetailEntity entity, ResponseStatus status) {
                // Success needs a succeeded status and code Constants.COMPLETE. Only then is
                // loading hidden; both failures show the error view and the message.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        view.hideLoadingView();
                        view.completeEvaluateInfo(entity);
                    } else {
                        view.showErrorView();
                        view.showMessage(entity.msg);
                    }
                } else {
                    view.showErrorView();
                    view.showMessage(entity.msg);
                }
            }
        }, this.view);
    }

    @Override
    public void orderShare(ReqOrderShareEntity entity) {

        RequestHandler.orderShare(entity, new HttpTaskListener<RespOderShareEntity>(RespOderShareEntity.class) {
            @Override
            public void onResponse(RespOderShareEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        view.completeOrderShare(entity);
                    } else {
                        view.showErrorView();
                        view.showMessage(entity.msg);
                    }
                } else {
                    view.showErrorView();
                    view.showMessage(entity.msg);
                }
            }
        }, this.view);
    }

    @Override
    public void shareorderEvaluationSetting(ReqShareOrderEvaluateSettingEntity entity) {
        RequestHandler.shareOrderEvaluationSetting(entity, new HttpTaskListener<ReseShareorderEvaluationSettingEntity>(ReseShareorderEvaluationSettingEntity.class) {
            @Override
            public void onResponse(ReseShareorderEvaluationSettingEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Failures reach the view as null rather than as an error view.
                        view.completeShareorderEvaluationSetting(entity);
                    } else {
                        view.completeShareorderEvaluationSetting(null);
                    }
                } else {
                    view.completeShareorderEvaluationSetting(null);
                }
            }
        }, this.view);
    }


    private void uploadPictures(List<String> list) {
        // Clearing first leaves every lookup empty, so each listed path is uploaded again,
        // including a path listed twice.
        clearMap();
        mCompleteUploadSize = 0;
        for (String image : list) {
            final String entity = pictureEntitys.get(image);
            if (TextUtils.isEmpty(entity)) {
                //需要重新上传
                uploadImage(image);
            }
        }
    }

    private void uploadImage(final String filePath) {
        // The COS path embeds orderId, merchandiseId and expressId, so commitInfo must set them
        // before this runs.
        // The picture's position in urlList goes before the file's last name, so files sharing a
        // last name stay apart.
        final String cosPath = YHDXQCloudUtils.builderEvaluateImagePath(this.orderId,this.merchandiseId,this.expressId, urlList.indexOf(filePath) + "_" + StringUtils.getLastName(filePath));
        // Loading is shown again for each picture. The commit response or an upload failure hides
        // it.
        view.showLoadingView();
        YHDXQCloudUtils.uploadEvaluateImage(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                // COS reports on its own thread, so the result is handed to the main thread before
                // state changes.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadImageSuccess(cosPath,filePath,result);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG,"上传图片失败");
                        Logger.e(TAG,  Log.getStackTraceString(exception));
                        Logger.e(TAG,  Log.getStackTraceString(serviceException));
                        // A failed picture hides loading and shows a failure toast. The counter
                        // does not advance, so this batch is never committed.
                        view.hideLoadingView();
                        BusinessUtils.optionFailToast("上传失败");
                    }
                });
            }
        });
    }

    private void upLoadImageSuccess(String cosPath,String filePath,CosXmlResult result){
        // Success is judged by YHDXQCloudUtils.upLoadSuccess from the HTTP code and access URL,
        // but the stored URL is Constants.qCloudHost plus cosPath, not accessUrl. A stored picture
        // counts toward the batch. A rejected one hides loading and shows a toast without
        // counting, so the batch does not commit.
        int statusCode=result.httpCode;
        String url = result.accessUrl;
        String videoRealUrl = Constants.qCloudHost+cosPath;
        boolean isSuccess = YHDXQCloudUtils.upLoadSuccess(statusCode,url);
        if(isSuccess){
            Logger.e(TAG,"上传图片成功");
            pictureEntitys.put(filePath, videoRealUrl);
            completeAlbumUpload();
        }else{
            Logger.e(TAG,"上传图片失败");
            view.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void completeAlbumUpload() {
        // The target is urlList's size read now, not at batch start. The batch commits once the
        // counter or the map size reaches it, and only with at least one stored URL. Example: with
        // two pictures, the first success gives counter 1 of 2 and waits; the second gives 2 and
        // commits.
        mCompleteUploadSize += 1;
        int size = urlList.size();
        if (mCompleteUploadSize >= size || pictureEntitys.size() >= size) {
            if (pictureEntitys != null && pictureEntitys.size() > 0) {
                String imageUrls = getUpLoadUrl();
                commitInfoReq(imageUrls);
            }
        }
    }

    private void commitInfoReq(String imageUrls) {
        // The single stored video URL goes in the first video slot, and the second slot is always
        // empty. With no video, both are empty strings.
        String mvideoUrl = "";
        if(!TextUtils.isEmpty(videoUrl)){
            mvideoUrl = videoUrl;
        }

        ReqEvaluateEntity evaluateEntity = null;
        evaluateEntity = new ReqEvaluateEntity(orderId, description, imageUrls
                , merchandiseId, grade, expressId, mvideoUrl,"",duration);
        RequestHandler.commitEvaluateInfo(evaluateEntity, new HttpTaskListener<RespCommitEvaluateInfoEntity>(RespCommitEvaluateInfoEntity.class) {

            @Override
            public void onResponse(RespCommitEvaluateInfoEntity entity, ResponseStatus status) {
                // Every response resets the counter. Only a full success clears the stored
                // pictures and the video URL, so a rejected commit keeps the video for a retry.
                mCompleteUploadSize = 0;
                view.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        clearMap();
                        clearVideo();

                        view.completeCommitInfo(entity);
                    } else {
                        view.showMessage(entity.msg);
                    }
                } else {
                    view.showMessage(entity.msg);
                }
            }
        }, this.view);
    }

    private String getUpLoadUrl() {
        // Joins the stored URLs in urlList order and trims the trailing comma. Example: paths a
        // and b stored as ua and ub build "ua,ub," and return "ua,ub".
        StringBuilder sb = new StringBuilder();
        for (String path : urlList) {
            String url = pictureEntitys.get(path);
            sb.append(url);
            sb.append(",");
        }
        String url = sb.toString();
        return url.substring(0, url.length() - 1);
    }

    void uploadVideo(final String filePath) {
        // The COS path uses the logged-in user's id and the video file's last name. Progress and
        // results are posted to the main thread.
        final String cosPath = YHDXQCloudUtils.builderVideoPath(String.valueOf(LoginEngine.getUser().userid), StringUtils.getVideoLastName(filePath));
        YHDXQCloudUtils.uploadVideo(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadProgress(complete,target);
                    }
                });
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(final CosXmlRequest request, final CosXmlResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadSuccess(cosPath,request,result);
                    }
                });

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed transfer only logs and tells the view. Unlike a rejected result
                        // in upLoadSuccess, it shows no toast.
                        Logger.e(TAG,  Log.getStackTraceString(exception));
                        Logger.e(TAG,  Log.getStackTraceString(serviceException));
                        Logger.e(TAG,"上传视频失败");
                        view.upLoadVideoFailure();
                    }
                });
            }
        });
    }

    private void upLoadSuccess(String cosPath,CosXmlRequest request,CosXmlResult result){
        // Success is checked the same way as for pictures. On success, the host-plus-path URL
        // replaces videoUrl for the next commit.
        int statusCode=result.httpCode;
        String url =  result.accessUrl;
        String videoRealUrl = Constants.qCloudHost+cosPath;
        boolean isSuccess = YHDXQCloudUtils.upLoadSuccess(statusCode,url);
        if(isSuccess){
            Logger.e(TAG,"上传视频成功");
            videoUrl = videoRealUrl;
            view.completeUpLoadVideoProgress();
        }else{
            Logger.e(TAG,"上传视频失败");
            view.upLoadVideoFailure();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void upLoadProgress(long complete,long target){
        // Percent done with float math: 300 of 1200 bytes gives 30000f / 1200 = 25, cast down to
        // an int.
        int curProgress = (int) (complete * 100f / target);
        Logger.e(TAG, "curProgress::" + curProgress);
        view.updateUpLoadVideoProgress(curProgress);
    }

    void clearVideo() {
        // Set to empty rather than null; commitInfoReq treats both as no video.
        videoUrl = "";
    }

    private void clearMap() {
        pictureEntitys.clear();
    }
}
