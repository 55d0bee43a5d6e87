/*
 * Drives an evaluation form's screen. It uploads the chosen pictures to Upyun, then posts the
 * evaluation. It also fetches an existing evaluation, shares an order and reads share settings,
 * and reports each result to the view. commitInfo saves the form fields, and the asynchronous
 * upload callbacks and commitInfoReq read them later. Each picture upload stores its result in
 * pictureEntitys and advances a counter; once the batch is complete, the URLs are joined in
 * urlList order and sent with the commit. uploadVideo is a separate call whose returned path list
 * supplies the commit's two video URLs. Every HTTP request is tagged with the view so detach can
 * cancel them.
 */
package com.pritefen.live.ui.evaluate;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.pritefen.live.common.upyun.UpyunUtils;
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
import com.pritefen.live.protocol.entity.resp.RespUpyunEntity;
import com.pritefen.live.utils.BusinessUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class EvaluatePresenter_Y implements EvaluateContract.Presenter {

    private EvaluateContract.View view;
    /**
     * Maps each local picture path to its upload result, keyed by path, so a path listed twice
     * keeps one entry. It is cleared at the start of each batch and after a successful commit.
     */
    private final LinkedHashMap<String, RespUpyunEntity.UpyunEntity> pictureEntitys;
    private String orderId;
    private String description;
    private List<String> urlList;
    private String merchandiseId;
    /**
     * Counts the successful picture uploads of the current batch. It is reset to zero when a batch
     * starts and when a commit response arrives.
     */
    private int mCompleteUploadSize = 0;
    private String grade;
    private String expressId;
    private int duration;
    /**
     * Path list returned by UpyunUtils.uploadVideo. commitInfoReq uses its first and third entries
     * only when it holds exactly three, and clearVideo empties it in place.
     */
    private List<String> mVideoArrayPath;


    public EvaluatePresenter_Y(EvaluateContract.View view) {
        this.view = view;
        view.setPresenter(this);
        pictureEntitys = new LinkedHashMap<>();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels the HTTP requests tagged with the view; every RequestHandler call here passes
        // this.view as that tag. Upyun picture and video uploads are not cancelled by this call.
        RequestHandler.cancalTag(view);
    }

    @Override
    public void commitInfo(String orderId, String description, List<String> urlList, String merchandiseId, String grade
            , String expressId, int duration) {
        // Kept in fields because the upload callbacks and commitInfoReq run later and read them
        // from here.
        this.orderId = orderId;
        this.description = description;
        this.urlList = urlList;
        this.merchandiseId = merchandiseId;
        this.grade = grade;
        this.expressId = expressId;
        this.duration = duration;

        view.showLoadingView();
        // With no pictures, the evaluation is posted at once with a null image string. Otherwise
        // the commit waits until the whole picture batch has uploaded.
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
                // A result needs both a succeeded transport status and code Constants.COMPLETE.
                // Loading is hidden only on that path, and both failures show the error view and
                // the response message.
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
                        view.completeShareorderEvaluationSetting(entity);
                    } else {
                        // Any failure reaches the view as null, so the view decides what a missing
                        // setting means.
                        view.completeShareorderEvaluationSetting(null);
                    }
                } else {
                    view.completeShareorderEvaluationSetting(null);
                }
            }
        }, this.view);
    }

    private void uploadPictures(List<String> list) {
        // The list size, taken once, is the number of successes the batch needs before it commits.
        final int size = list.size();
        // Clearing the map first means the lookup below finds nothing, so every listed path starts
        // an upload. A path listed twice starts two uploads.
        clearMap();
        mCompleteUploadSize = 0;
        for (String image : list) {
            final RespUpyunEntity.UpyunEntity entity = pictureEntitys.get(image);
            if (entity == null) {
                uploadImage(image, size);
            }
        }
    }

    private void uploadImage(final String filePath, final int size) {
        // The upload is keyed by the saved order, merchandise and express ids, so commitInfo must
        // have set them first. The callback carries the path and batch size onward.
        UpyunUtils.uploadEvaluateImage(orderId, merchandiseId, expressId, new File(filePath)
                , progressListener, new UpCompleteListener() {

                    @Override
                    public void onComplete(boolean isSuccess, String result) {
                        dealUpImageComplete(isSuccess, result, filePath, size);
                    }
                });
    }

    private void dealUpImageComplete(boolean isSuccess, String result, String filePath, int size) {
        // The result is parsed with RespUpyunEntity.builder; if parsing throws, the raw result is
        // taken as the URL with code 200. Only code 200 stores the entry and counts toward the
        // batch. A failed upload hides loading and shows a toast; the counter does not move, so
        // this batch never commits.
        if (isSuccess) {
            RespUpyunEntity.UpyunEntity upyunEntity;
            try {
                upyunEntity = RespUpyunEntity.builder(result);
            } catch (Exception e) {
                upyunEntity = new RespUpyunEntity().new UpyunEntity();
                upyunEntity.url = result;
                upyunEntity.code = 200;
            }
            if (upyunEntity != null && upyunEntity.code == 200) {
                pictureEntitys.put(filePath, upyunEntity);
                completeAlbumUpload(size);
            }
        } else {
            view.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    /**
     * Picture progress is ignored. This one listener is shared by every picture upload.
     */
    private UpProgressListener progressListener = new UpProgressListener() {
        @Override
        public void onRequestProgress(long bytesWrite, long contentLength) {
        }
    };

    private void completeAlbumUpload(int size) {
        // The batch commits when the counter reaches size or the map holds size entries, and only
        // if at least one entry is stored. Example: with three pictures, size is 3; the first two
        // successes do nothing, and the third makes the counter 3 and triggers the commit.
        mCompleteUploadSize += 1;
        if (mCompleteUploadSize >= size || pictureEntitys.size() >= size) {
            if (pictureEntitys != null && pictureEntitys.size() > 0) {
                String imageUrls = getUpLoadUrl();
                commitInfoReq(imageUrls);
            }
        }
    }

    private void commitInfoReq(String imageUrls) {

        // Video URLs default to empty strings. A three-entry video list supplies entries 0 and 2
        // as the first and last video URLs; any other size sends both empty.
        String firstVideoUrl = "";
        String lastVideoUrl = "";
        if (mVideoArrayPath != null && mVideoArrayPath.size() == 3) {
            firstVideoUrl = mVideoArrayPath.get(0);
            lastVideoUrl = mVideoArrayPath.get(2);
        }


        RequestHandler.commitEvaluateInfo(new ReqEvaluateEntity(orderId, description, imageUrls, merchandiseId, grade, expressId, firstVideoUrl, lastVideoUrl, duration), new HttpTaskListener<RespCommitEvaluateInfoEntity>(RespCommitEvaluateInfoEntity.class) {

            @Override
            public void onResponse(RespCommitEvaluateInfoEntity entity, ResponseStatus status) {
                // Every response resets the counter. Only a full success clears the stored
                // pictures and the video list, so a rejected commit keeps the video list for the
                // next try.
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
        // Joins the stored URLs in urlList order, not in upload finish order, then drops the
        // trailing comma. It reads an entry for every path in urlList. Example: paths a and b
        // uploaded as ua and ub build "ua,ub," and return "ua,ub".
        StringBuilder sb = new StringBuilder();
        for (String path : urlList) {
            RespUpyunEntity.UpyunEntity entity = pictureEntitys.get(path);
            String urlStr = entity.url;
            sb.append(urlStr);
            sb.append(",");
        }
        String url = sb.toString();
        return url.substring(0, url.length() - 1);
    }

    void uploadVideo(String filePath) {
        // Stores the list that UpyunUtils.uploadVideo returns at call time, before the upload
        // finishes; the completion check below reads that stored list. The upload is keyed by the
        // logged-in user's id.
        mVideoArrayPath = UpyunUtils.uploadVideo(String.valueOf(LoginEngine.getUser().userid), new File(filePath), new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                // Percent of bytes sent, using float math: 512 of 2048 bytes gives 51200f / 2048 =
                // 25.
                int progress = (int) (bytesWrite * 100f / contentLength);
                view.updateUpLoadVideoProgress(progress);
            }
        }, new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                // Success needs a successful upload, a parsed or fallback result with code 200,
                // and a stored list with more than two entries. Every other case reports failure
                // to the view and shows a toast.
                if (isSuccess) {
                    RespUpyunEntity.UpyunEntity upyunEntity;
                    try {
                        upyunEntity = RespUpyunEntity.builder(result);
                    } catch (Exception e) {
                        upyunEntity = new RespUpyunEntity().new UpyunEntity();
                        upyunEntity.url = result;
                        upyunEntity.code = 200;
                    }
                    if (upyunEntity != null && upyunEntity.code == 200) {
                        if (mVideoArrayPath != null && mVideoArrayPath.size() > 2) {
                            view.completeUpLoadVideoProgress();
                        } else {
                            view.upLoadVideoFailure();
                            BusinessUtils.optionFailToast("上传失败");
                        }
                    } else {
                        view.upLoadVideoFailure();
                        BusinessUtils.optionFailToast("上传失败");
                    }
                } else {
                    view.upLoadVideoFailure();
                    BusinessUtils.optionFailToast("上传失败");
                }
            }
        });
    }

    void clearVideo() {
        // Empties the list in place, so a later commit sends empty video URLs until uploadVideo
        // runs again.
        if (mVideoArrayPath != null) {
            mVideoArrayPath.clear();
        }
    }

    private void clearMap() {
        pictureEntitys.clear();
    }
}
