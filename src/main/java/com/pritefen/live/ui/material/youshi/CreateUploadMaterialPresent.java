/*
 * Drives the create-material screen. It uploads local images and videos to Tencent Cloud object
 * storage through YHDXQCloudUtils, then posts the story text, product id and media list with
 * RequestHandler.postYsMaterial. pictureEntitys maps each entry of urlList to the URL that will be
 * sent: remote entries map to themselves, and local paths are filled in as their uploads succeed.
 * Every storage callback is posted to handler, so result handling and view updates run on the
 * thread that built the presenter. completeAlbumUpload decides when enough images are done, and
 * commitImagesInfoReq sends the request and ends by calling completeCommitInfo on both of its
 * outcomes.
 */
package com.pritefen.live.ui.material.youshi;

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
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqUploadMaterialEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class CreateUploadMaterialPresent implements CreateMaterialContract.Presenter {

    private CreateMaterialContract.View mView;
    /**
     * Counts completions fed into completeAlbumUpload in the current round; both commitInfo
     * overloads reset it to 0.
     */
    private int mCompleteUploadSize = 0;
    /**
     * Bound to the looper of the constructing thread, so the presenter must be created on a thread
     * that has a Looper, normally the UI thread. Storage callbacks are re-posted through it.
     */
    private Handler handler;

    private String TAG = CreateUploadMaterialPresent.class.getSimpleName();

    /**
     * Entries to submit, in the order they are sent; each may be a remote URL or a local file
     * path.
     */
    private List<String> urlList;

    /**
     * Keyed by the entries of urlList, with the URL to send as the value. Its size is compared
     * with urlList's size to tell when every entry has a URL, so duplicate entries in urlList
     * share one key and keep the two sizes from matching.
     */
    private final LinkedHashMap<String, String> pictureEntitys;
    private HashMap<String, String> retryMap = new HashMap<String, String>();
    public static final int IMAGE_TYPE = 1;
    private String videoUrl;
    private String merchandiseId;
    /**
     * Empty by default; an empty storyId selects the request constructor that leaves it out.
     */
    private String storyId = "";
    private String storyContent;
    private int duration;
    private String OneMinute = "60";
    private boolean isFromOrder = false; //是否是来自订单
    /**
     * Selects media type 2 with the video file list, or type 1 with the image list, when the
     * request is built; only the first commitInfo overload sets it.
     */
    private boolean isVideo;

    public CreateUploadMaterialPresent(CreateMaterialContract.View view, boolean isFromOrder) {
        mView = view;
        this.isFromOrder = isFromOrder;
        mView.setPresenter(this);
        handler = new Handler(Looper.myLooper());
        mView.setPresenter(this);
        pictureEntitys = new LinkedHashMap<>();
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Stops in-flight storage uploads and cancels HTTP requests that were tagged with the view
        // when posted.
        UpLoadHelpUtil.getInstance().cancelUpLoad();
        RequestHandler.cancalTag(mView);
    }

    /***
     * 直接提交内容
     * @param merchandiseId
     * @param content
     * @param urlList
     */
    @Override
    public void commitInfo(String merchandiseId, String content, List<String> urlList,boolean isVideo) {
        // Submits at once with no upload step. Image entries in urlList are sent as given.
        clearMap();
        mCompleteUploadSize = 0;
        this.merchandiseId = merchandiseId;
        this.storyContent = content;
        this.isVideo = isVideo;
        this.urlList = urlList;
        // In video mode the map stays empty and commitImagesInfoReq takes its list from
        // getVideoFiles instead.
        if (!isVideo) {
            for (String url : urlList) {
                pictureEntitys.put(url, url);
            }
        }
        mView.showLoadingView();
        commitImagesInfoReq();
    }

    /***
     * 先上传图片再提交内容
     * @param merchandiseId
     * @param content
     * @param urlList 注意 这里的url可能是网络图片也 可能是本地图片
     */
    @Override
    public void commitInfo(String merchandiseId, String content, List<String> urlList, int duration, String storyId) {
        clearMap();
        mCompleteUploadSize = 0;
        this.merchandiseId = merchandiseId;
        this.storyContent = content;
        // storyId is kept so the request includes it when non-empty. isVideo is not touched here
        // and keeps its earlier value, false by default.
        this.storyId = storyId;
        mView.showLoadingView();
        uploadPictures(urlList);
    }

    //上传图片
    public void uploadPictures(List<String> urlList) {
        // Because the map is cleared first, each local path in the list starts its own upload.
        clearMap();
        this.urlList = urlList;
        for (String url : urlList) {
            String upLoadUrl = pictureEntitys.get(url);
            // Entries containing "http" are treated as already hosted and map to themselves;
            // everything else is uploaded.
            if (url.contains("http")) {
                pictureEntitys.put(url, url);
            }
            if (TextUtils.isEmpty(upLoadUrl) && !url.contains("http")) {
                Logger.e(TAG, "开始上传图片");
                uploadImage(url);
            }
        }

        // When every entry was remote, no upload callback will ever reach completeAlbumUpload, so
        // it is called here. For example, two http URLs give map size 2, equal to list size 2, and
        // the request goes out at once.
        if (urlList.size() == pictureEntitys.size()) {
            completeAlbumUpload();
        }
    }

    public void setMerchandiseId(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public void uploadImage(final String filePath) {

        Random random = new Random();

        int number = random.nextInt(8999) + 1000; //[1000-9998]
        // The random number becomes the last part of the storage path, and the URL that is sent is
        // later built from this same path.
        final String cosPath = YHDXQCloudUtils.builderEvaluateImagePath("android", merchandiseId, "story", number + "");

        mView.showLoadingView();
        YHDXQCloudUtils.uploadEvaluateImage(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(final CosXmlRequest request, final CosXmlResult result) {
                // Storage callbacks are moved onto handler's thread before they touch the view or
                // the map.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadImageSuccess(cosPath, filePath, result);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, final CosXmlServiceException serviceException) {
                // A failed image upload only logs and hides the loading view. The entry never gets
                // a URL, and completeAlbumUpload is not called for it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, "上传图片失败");
                        Logger.e(TAG, Log.getStackTraceString(clientException));

                        Logger.e(TAG, Log.getStackTraceString(serviceException));

                        mView.hideLoadingView();
                    }
                });
            }
        });

    }

    /**
     * The sent URL is built from Constants.qCloudHost plus cosPath rather than from
     * result.accessUrl; accessUrl and the HTTP code are only passed to upLoadSuccess to judge the
     * result.
     */
    private synchronized void upLoadImageSuccess(String cosPath, String filePath, CosXmlResult result) {
        int statusCode = result.httpCode;
        String accessUrl = result.accessUrl;
        String upLoadUrl = Constants.qCloudHost + cosPath;

        if (YHDXQCloudUtils.upLoadSuccess(statusCode, accessUrl)) {
            Logger.e(TAG, "上传图片成功");
            // Keyed by the local path so getFileList can swap it for the hosted URL while walking
            // urlList.
            pictureEntitys.put(filePath, upLoadUrl);


            Logger.d("testupload", "上传腾讯云完成 upLoadUrl:" + upLoadUrl + ":filePath=" + filePath);

            // Submission may start inside this call, before the view is told about this file.
            completeAlbumUpload();
            mView.completeUploadImgFile(upLoadUrl);
        } else {
            Logger.e(TAG, "上传图片失败");
            mView.hideLoadingView();
            ToastUtils.showToast("上传失败,请重试");
        }
    }

    /**
     * Proceeds once either the completion count or the map size reaches the list size. Example
     * with three entries, one remote and two local: the remote one makes the map size 1, so
     * uploadPictures does not call in. The first upload success gives count 1 and size 2 and
     * returns. The second gives count 2 and size 3, and the request is sent.
     */
    private void completeAlbumUpload() {
        mCompleteUploadSize++;
        // An empty or null list returns here, so nothing is submitted and completeCommitInfo is
        // not called.
        if(urlList == null || urlList.size() == 0){
            return;
        }
        int listSize = urlList.size();
        if (mCompleteUploadSize < listSize && pictureEntitys.size() < listSize) {
            return;
        }
        // commitImagesInfoReq picks the media type from isVideo itself.
        if (pictureEntitys != null && pictureEntitys.size() > 0) {
            if(isVideo){
                commitImagesInfoReq();
            }
            else{
                commitImagesInfoReq();
            }

        }
    }

    private String getUpLoadUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String url : urlList) {
            String upLoadUrl = pictureEntitys.get(url);
            stringBuilder.append(upLoadUrl).append(",");
        }

        String result = stringBuilder.toString();
        Logger.d("yanwei_george", result);
        return result.substring(0, result.length() - 1);
    }

    /***
     * 提交内容(有视频)
     * @param
     * mediaType:2：视频
     */
    public void commitVideoInfoReq(List<ReqUploadMaterialEntity.UploadEntity> videoFiles, String merchandiseId, String storyContent,String storyId) {
        ReqUploadMaterialEntity mReqUploadMaterialEntity;
        // Media type is fixed at 2 here. storyId is passed only when non-empty; otherwise the
        // constructor without it is used.
        if(!TextUtils.isEmpty(storyId)){
            mReqUploadMaterialEntity = new ReqUploadMaterialEntity(videoFiles, merchandiseId, storyContent, 2,storyId);
        }
        else{
            mReqUploadMaterialEntity = new ReqUploadMaterialEntity(videoFiles, merchandiseId, storyContent, 2);
        }
        RequestHandler.postYsMaterial(mReqUploadMaterialEntity,
                new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
                    @Override
                    public void onResponse(RespNullEntity respEntity, ResponseStatus status) {
                        // Only a succeeded status with a body reaches the view; any other outcome
                        // returns without calling it.
                        if (ResponseStatus.isSucceed(status)) {
                            if (respEntity != null) {
                                mView.completeCommitInfo();
                                if(isFromOrder){
                                    mView.showMessage("上传成功,\"请前往我的-素材管理\"查看");
                                }
                            }
                        }
                    }

                }, mView);

    }

    private void commitImagesInfoReq() {
        List<ReqUploadMaterialEntity.UploadEntity> fileList = new ArrayList<>();
        int mediaType;
        // Media type 2 pairs with getVideoFiles and 1 with getFileList.
        if(isVideo){
            mediaType = 2;
            fileList = getVideoFiles();
        }
        else{
            mediaType = 1;
            fileList = getFileList();
        }

        ReqUploadMaterialEntity mReqUploadMaterialEntity;
        if(!TextUtils.isEmpty(storyId)){
            mReqUploadMaterialEntity = new ReqUploadMaterialEntity(fileList, merchandiseId, storyContent, mediaType,storyId);
        }
        else{
            mReqUploadMaterialEntity = new ReqUploadMaterialEntity(fileList, merchandiseId, storyContent, mediaType);
        }
        RequestHandler.postYsMaterial(mReqUploadMaterialEntity,
                new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
                    @Override
                    public void onResponse(RespNullEntity respEntity, ResponseStatus status) {
                        // Success needs a succeeded status, a body, and a code equal to
                        // Constants.COMPLETE. The exact success text shows the order message only
                        // when isFromOrder is set; any other text from the server is shown as is.
                        if (ResponseStatus.isSucceed(status) && respEntity != null && respEntity.code == Constants.COMPLETE) {
                            if (!TextUtils.isEmpty(respEntity.msg) && TextUtils.equals("请求成功",respEntity.msg)) {
                                if (isFromOrder) {
                                    mView.showMessage("上传成功,\"请前往我的-素材管理\"查看");
                                }
                            }
                            else{
                                mView.showMessage(respEntity.msg);
                            }
                            // completeCommitInfo is called on both branches, so the view is told
                            // the submit finished whatever its outcome.
                            mView.completeCommitInfo();
                        } else {
                            if(respEntity != null)
                                mView.showMessage(respEntity.msg);

                            mView.completeCommitInfo();
                        }
                    }

                }, mView);
    }

    private List<ReqUploadMaterialEntity.UploadEntity> getVideoFiles() {
        return new ArrayList<>();
    }


    private List<ReqUploadMaterialEntity.UploadEntity> getFileList() {
        List<ReqUploadMaterialEntity.UploadEntity> reqFiles = new ArrayList<>();
        // Walks urlList rather than the map so the request keeps the list's order. Each remote
        // entry maps to itself and each uploaded local path to its hosted URL.
        for (String url : urlList) {
            ReqUploadMaterialEntity.UploadEntity uploadEntity = new ReqUploadMaterialEntity.UploadEntity();
            uploadEntity.imgUrl = pictureEntitys.get(url);
            reqFiles.add(uploadEntity);
            Logger.d("testupload", "上传腾讯云完成 上传服务器 path:" + url + "\n");
            Logger.d("testupload", "----------------------");
            Logger.d("testupload", "上传腾讯云完成 上传服务器 url :" + uploadEntity.imgUrl + "\n");
        }
        return reqFiles;
    }

    /** 上传视频 **/
    void uploadVideo(String videoPath) {
        // The storage path is built from the logged-in user's id and the name
        // StringUtils.getVideoLastName takes from videoPath.
        final String userId = String.valueOf(LoginEngine.getUser().userid);
        final String cosPath = YHDXQCloudUtils.builderVideoPath(userId,
                StringUtils.getVideoLastName(videoPath));
        YHDXQCloudUtils.uploadVideo(cosPath, videoPath, new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                // Progress is posted to handler as well, so updateUpLoadVideoProgress runs on
                // handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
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
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, final CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, Log.getStackTraceString(clientException));

                        Logger.e(TAG, Log.getStackTraceString(serviceException));
                        Logger.e(TAG, "上传视频失败");
                        mView.upLoadVideoFailure();
                    }
                });
            }
        });
    }

    private void upLoadSuccess(String cosPath, CosXmlRequest request, CosXmlResult result) {
        int statusCode = result.httpCode;
        String accessUrl = result.accessUrl;
        String upLoadUrl = Constants.qCloudHost + cosPath;

        if (YHDXQCloudUtils.upLoadSuccess(statusCode, accessUrl)) {
            Logger.e(TAG, "上传视频成功");
            // videoUrl keeps the hosted address until clearVideo resets it to an empty string.
            videoUrl = upLoadUrl;
            mView.completeUpLoadVideoProgress();
            mView.completeUploadVideoFile(upLoadUrl);
        } else {
            Logger.e(TAG, "上传视频失败");
            mView.upLoadVideoFailure();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void upLoadProgress(long complete, long target) {
        // Float math gives the percentage; for example, 512 of 2048 bytes gives 512 * 100 / 2048 =
        // 25.
        int curProgress = (int) (complete * 100.0F / target);
        Logger.e(TAG, "curProgress::" + curProgress);
        mView.updateUpLoadVideoProgress(curProgress);
    }

    void clearVideo() {
        this.videoUrl = "";
    }

    private void clearMap() {
        pictureEntitys.clear();
    }
}
