/*
 * Loads seller lists, carousel, seller stories, merchandise pages and a merch list through
 * RequestHandler and passes the results to the SeekContract.View, and publishes a story.
 * Publishing first uploads either the album pictures or the video through YHDXQCloudUtils, then
 * sends the resulting URLs with the stored story fields to createstoryFinal. Upload callbacks are
 * posted to the supplied Handler, so the completion methods, the shared fields and the view are
 * touched on that handler's thread. createstory must be called first, because the completion
 * methods read the publish fields it stores; uploaded pictures accumulate in a map keyed by local
 * path until the batch count is reached.
 */
package com.pritefen.live.ui.seek;

import android.os.Handler;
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
import com.pritefen.live.protocol.entity.reqeust.ReqCarouselEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreatestoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchlistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerListsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespUpyunEntity;
import com.pritefen.live.ui.video.bean.Video;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Paging state lives in the two page-index fields; publish state lives in the parameter fields,
 * the picture map and the upload counter, which persist across createstory calls until cleared.
 */
public class SeekPresenter implements SeekContract.Presenter {
    private static final String TAG = SeekPresenter.class.getName();
    /**
     * Every cloud upload callback is posted through this handler, so it must be non-null before
     * any upload starts.
     */
    private Handler handler;
    private SeekContract.View mSeekView;

    /**
     * Starts at 0, is set to 1 on refresh and incremented on load-more, and is decremented when a
     * request fails, so the next load-more asks for the same page again.
     */
    private int mloadSellerStoryPageIndex = 0;//获取看点列表页索引
    /**
     * Set and incremented like the story index, but it is not rolled back when a request fails.
     */
    private int mloadSellerMerchandisePageIndex = 0;//获取列表页索引
    /**
     * Incremented once per finished album upload, including failures, and compared with the batch
     * size in completeAlbumUpload.
     */
    private int mCompleteUploadSize = 0;//已完成（成功或失败）的图片上传数
    /**
     * createstory tests this to choose between a new video upload and reusing mVideoArrayPath; it
     * is reset to null after a successful publish and by clearVideo.
     */
    private RespUpyunEntity.UpyunEntity mUpyunVideoEntity = null;
    /**
     * Maps a local picture path to its uploaded entity; it doubles as a cache, so uploadPictures
     * skips paths already present, and builderImages looks URLs up here.
     */
    private LinkedHashMap<String, RespUpyunEntity.UpyunEntity> mUpyunEntitys = new LinkedHashMap<>();

    //发布看点参数
    private String mVideopath;
    private String mSourcevidepath;
    private String mVideoimg;
    private String mStorybody;
    private List<String> mImages;
    private String mMerchandiseid;
    /**
     * Filled by upLoadSuccess with a single public URL; completeVideoUpload reads its first entry.
     */
    private List<String> mVideoArrayPath;//视频地址

    public SeekPresenter(SeekContract.View mSeekView, Handler handler) {
        this.mSeekView = mSeekView;
        this.handler = handler;
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void loadSellerLists(final boolean isPullToRefresh) {
        ReqSellerListsEntity listsEntity = new ReqSellerListsEntity();
        RequestHandler.userSellerLists(listsEntity, new HttpTaskListener<RespSellerListsEntity>(RespSellerListsEntity.class) {
            @Override
            public void onResponse(RespSellerListsEntity response, ResponseStatus error) {
                if (ResponseStatus.isSucceed(error)) {
                    if (response.code == Constants.COMPLETE) {
                        mSeekView.completeSellerLists(isPullToRefresh, response);
                        return;
                    } else {
                        mSeekView.showMessage(response.msg);
                    }
                } else {
                    mSeekView.showMessage(response.msg);
                }
            }
        }, mSeekView);
    }

    @Override
    public void loadSellerCarousel(final boolean isPullToRefresh) {
        ReqCarouselEntity listsEntity = new ReqCarouselEntity();
        RequestHandler.userCarousel(listsEntity, new HttpTaskListener<RespCarouselEntity>(RespCarouselEntity.class) {
                    @Override
                    public void onResponse(RespCarouselEntity response, ResponseStatus error) {
                        if (ResponseStatus.isSucceed(error)) {
                            if (response.code == Constants.COMPLETE) {
                                mSeekView.completeCarousel(isPullToRefresh, response.data);
                                return;
                            } else {
                                mSeekView.showMessage(response.msg);
                            }
                        } else {
                            mSeekView.showMessage(response.msg);
                        }
                    }
                }, mSeekView);
    }

    @Override
    public void loadSellerStory(final boolean isPullToRefresh, String type, String userid) {
        // Example: a refresh sets the index to 1, two load-mores take it to 3, and if that third
        // request fails it drops back to 2.
        if (isPullToRefresh) {
            mloadSellerStoryPageIndex = 1;
        } else {
            mloadSellerStoryPageIndex++;
        }
        ReqSellerStoryEntity storyEntity = new ReqSellerStoryEntity(type, userid, "", mloadSellerStoryPageIndex);
        RequestHandler.userSellerStory(storyEntity, new HttpTaskListener<RespSellerStoryEntity>(RespSellerStoryEntity.class) {
            @Override
            public void onResponse(RespSellerStoryEntity response, ResponseStatus error) {
                if (ResponseStatus.isSucceed(error)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response.data != null && response.data.data != null && response.data.data.size() > 0) {
                            // The has-more flag is the page index compared with total: index 2
                            // with total 5 gives true, index 5 with total 5 gives false.
                            mSeekView.completeSellerStory(isPullToRefresh,
                                    mloadSellerStoryPageIndex < response.data.total, response.data);
                        } else {
                            // An empty page reports no more data and null content, but the page
                            // index is kept.
                            mSeekView.completeSellerStory(isPullToRefresh, false, null);
                        }
                    } else {
                        // Undo the increment so the failed page is requested again; the view is
                        // still told the load finished so it can stop its refresh state.
                        mloadSellerStoryPageIndex--;
                        mSeekView.showMessage(response.msg);
                        mSeekView.completeSellerStory(isPullToRefresh, false, null);
                    }
                } else {
                    mloadSellerStoryPageIndex--;
                    mSeekView.showMessage(response.msg);
                    mSeekView.completeSellerStory(isPullToRefresh, false, null);
                }
            }
        }, mSeekView);
    }

    @Override
    public void loadmerchlist(boolean isPullToRefresh) {
        ReqMerchlistEntity reqMerchlistEntity = new ReqMerchlistEntity();
        RequestHandler.merchlist(reqMerchlistEntity, new HttpTaskListener<RespMerchlistEntity>(RespMerchlistEntity.class) {
            @Override
            public void onResponse(RespMerchlistEntity response, ResponseStatus error) {
                if (ResponseStatus.isSucceed(error)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response.data != null && response.data.size() > 0) {
                            mSeekView.completeMerchlist(isPullToRefresh, response);
                        } else {
                            mSeekView.completeMerchlist(isPullToRefresh, null);
                        }
                    } else {
                        mSeekView.showMessage(response.msg);
                        mSeekView.showErrorView();
                    }
                } else {
                    mSeekView.showErrorView();
                    mSeekView.showMessage(response.msg);
                }
            }
        }, mSeekView);
    }


    @Override
    public void createstory(String videopath, String videoimg, String storybody, List<String> images, String merchandiseid) {
        this.mVideopath = videopath;
        this.mVideoimg = videoimg;
        this.mStorybody = storybody;
        this.mImages = images;
        this.mMerchandiseid = merchandiseid;

        if (images != null && images.size() > 0) {//相册发布
            uploadPictures(images);
        } else if (!TextUtils.isEmpty(mVideopath)) {
            if (mUpyunVideoEntity == null) {
                //上传视频
                uploadVideo(mVideopath); //上传视频
            } else {
                //如果已经上传成功了，提交后台发布接口
                if (mVideoArrayPath == null || mVideoArrayPath.size() < 2) {
                    //上传视频
                    uploadVideo(mVideopath);
                } else {
                    completeVideoUpload(mVideoArrayPath);
                }
            }
        }
    }

    /**
     * 清空已上传的图片
     */
    private void clearMap() {
        mUpyunEntitys.clear();
    }


    /**
     * Sends the publish request; images is a comma-joined URL string from the album path, or null
     * from the video path.
     */
    public void createstoryFinal(String videopath, String sourcevidepath, String videoimg, String storybody, String images, String merchandiseid, String commendtype) {
        ReqCreatestoryEntity reqCreatestoryEntity = new ReqCreatestoryEntity(videopath, sourcevidepath, videoimg, storybody, images, merchandiseid, commendtype);
        RequestHandler.createstory(reqCreatestoryEntity, new HttpTaskListener<RespCreatestoryEntity>(RespCreatestoryEntity.class) {
            @Override
            public void onResponse(RespCreatestoryEntity response, ResponseStatus error) {
                // Loading is hidden and the picture map is cleared on every response, so a failed
                // publish uploads all pictures again. The video entity resets only on success.
                mSeekView.hideLoadingView();
                clearMap();
                if (ResponseStatus.isSucceed(error)) {
                    if (response.code == Constants.COMPLETE) {
                        // A successful publish resets the upload counter and the video entity, so
                        // the next story starts fresh.
                        mCompleteUploadSize = 0;
                        mUpyunVideoEntity = null;
                        mSeekView.completeCreatestory(response);
                    } else {
                        mSeekView.showMessage(response.msg);
                    }
                } else {
                    mSeekView.showMessage(response.msg);
                }
            }
        }, mSeekView);
    }

    @Override
    public void uploadPictures(List<String> images) {
        for (String filePath : images) {
            RespUpyunEntity.UpyunEntity upyunEntity = mUpyunEntitys.get(filePath);
            if (upyunEntity == null) {
                uploadImage(filePath, images.size(), 0);
            }
        }
    }


    @Override
    public void uploadVideo(Video video) {

    }

    /**
     * Shows loading, builds the storage path from the logged-in user's id and the file's name, and
     * uploads. Progress, success and failure are each re-posted to the handler so they run on its
     * thread.
     */
    void uploadVideo(String filePath) {
        mSeekView.showLoadingView();
        String userid = String.valueOf(LoginEngine.getUser().userid);
        String vidoeName = StringUtils.getVideoLastName(filePath);
        // Final so the success callback can build the public URL from the same path.
        final String cosPath = YHDXQCloudUtils.builderVideoPath(userid, vidoeName);

        YHDXQCloudUtils.uploadVideo(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(final long progress, final long max) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadProgress(progress, max);
                    }
                });
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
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
                        // A failed video upload leaves the publish fields untouched, so calling
                        // createstory again uploads the video again.
                        Logger.e(TAG, Log.getStackTraceString(clientException));
                        Logger.e(TAG, Log.getStackTraceString(serviceException));
                        Logger.e(TAG, "上传视频失败");
                        mSeekView.hideLoadingView();
                        BusinessUtils.optionFailToast("上传失败");
                    }
                });
            }
        });
    }

    /**
     * YHDXQCloudUtils.upLoadSuccess judges success from the HTTP code and access URL, but the
     * stored URL is built from Constants.qCloudHost and the storage path instead of the access
     * URL.
     */
    private void upLoadSuccess(String cosPath, CosXmlRequest request, CosXmlResult result) {
        int statusCode = result.httpCode;
        String accessUrl = result.accessUrl;
        String rqComsPath = Constants.qCloudHost + cosPath;
        boolean isSuceess = YHDXQCloudUtils.upLoadSuccess(statusCode, accessUrl);
        if (isSuceess) {//上传成功
            Logger.e(TAG, "上传视频成功");
            mVideopath = rqComsPath;
            // A fresh one-element list replaces any earlier one before publishing.
            mVideoArrayPath = new ArrayList<>();
            mVideoArrayPath.add(rqComsPath);
            completeVideoUpload(mVideoArrayPath);
        } else {//上传失败
            Logger.e(TAG, "上传视频失败");
            mSeekView.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void upLoadProgress(long progress, long max) {
        // Percentage of bytes sent, e.g. 512 of 2048 gives 25; it is only logged.
        int curProgress = (int) (progress * 100.0F / max);
        Logger.e(TAG, "curProgress::" + curProgress);
    }

    /**
     * Empties mVideoArrayPath and nulls the video entity, so the next createstory with a video
     * path uploads again.
     */
    public void clearVideo() {
        if (mVideoArrayPath != null) {
            mVideoArrayPath.clear();
        }
        mSourcevidepath = "";
        mVideoimg = "";
        mUpyunVideoEntity = null;
    }

    /**
     * Empties the picture cache so every picture is uploaded again on the next album publish.
     */
    public void clearAlbum() {
        if (mUpyunEntitys != null) {
            mUpyunEntitys.clear();
        }
    }

    /**
     * 上传单个图片
     *
     * @param filePath
     * @param imgSize
     * @param type
     */
    private void uploadImage(String filePath, final int imgSize, final int type) {
        String userid = String.valueOf(LoginEngine.getUser().userid);
        String imageName = StringUtils.getLastName(filePath);
        final String cosPath = YHDXQCloudUtils.builderImagePath(userid, imageName);
        mSeekView.showLoadingView();

        YHDXQCloudUtils.uploadEvaluateImage(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(final long progress, final long max) {

            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadImageSuccess(cosPath, filePath, result, imgSize, type);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, "上传图片失败");
                        Logger.e(TAG, Log.getStackTraceString(clientException));
                        Logger.e(TAG, Log.getStackTraceString(serviceException));
                        mSeekView.hideLoadingView();
                        // Counting the failure lets the batch finish without it. Example: 3
                        // pictures with 1 failing bring the counter to 3 while the map holds 2, so
                        // the story is published with two URLs, because builderImages skips the
                        // missing path.
                        if (type == 0) {
                            completeAlbumUpload(imgSize);
                        } else {
                            ToastUtils.showToast("视频预览图上传失败，请重试");
                        }
                    }
                });
            }
        });
    }

    /**
     * On a passing check, stores an entity carrying the public URL and code 200 under the local
     * path, then advances the batch. On a failing check, it hides loading and shows a toast
     * without calling completeAlbumUpload, so the counter does not advance for that picture.
     */
    private void upLoadImageSuccess(String cosPath, String filePath, CosXmlResult result, int imgSize, int type) {
        int statusCode = result.httpCode;
        String accessUrl = result.accessUrl;
        String rqComsPath = Constants.qCloudHost + cosPath;
        boolean isSuceess = YHDXQCloudUtils.upLoadSuccess(statusCode, accessUrl);
        if (isSuceess) {//上传成功
            Logger.e(TAG, "上传图片成功");
            RespUpyunEntity upyunEntity = new RespUpyunEntity();
            // UpyunEntity is a non-static inner class, so an enclosing RespUpyunEntity instance is
            // needed to construct it.
            RespUpyunEntity.UpyunEntity upyunEntity1 = upyunEntity.new UpyunEntity();
            upyunEntity1.url = rqComsPath;
            upyunEntity1.code = 200;

            mUpyunEntitys.put(filePath, upyunEntity1);
            completeAlbumUpload(imgSize);
        } else {//上传失败
            Logger.e(TAG, "上传图片失败");
            mSeekView.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    /**
     * 完成视频上传，提交发布接口
     */
    private void completeVideoUpload(List<String> mVideoArrayPath) {
        if (mVideoArrayPath != null && mVideoArrayPath.size() > 0) {
            mVideopath = mVideoArrayPath.get(0);
            mSourcevidepath = mVideoArrayPath.get(0);
            String commendtype = "2";

            if (BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()) {
                commendtype = "1";
            }
            createstoryFinal(mVideopath, mSourcevidepath, mVideoimg, mStorybody, null, mMerchandiseid, commendtype);
        } else {
            mSeekView.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    /**
     * 完成相册上传
     * 1.相册没上传完不能提交
     * 2.相册上传完成可以继续提交
     */
    private void completeAlbumUpload(int imgSize) {
        // The counter is reset when a batch completes, so each batch counts from zero.
        mCompleteUploadSize++;
        // Either test can end the batch: the counter covers finished uploads including failures,
        // and the map size covers pictures cached from earlier attempts.
        if (mCompleteUploadSize >= imgSize || mUpyunEntitys.size() >= imgSize) {//完成全部上传
            mCompleteUploadSize = 0;
            // If every upload in the batch failed the map is empty and nothing is published; the
            // failure callbacks have already hidden loading.
            if (mUpyunEntitys != null && mUpyunEntitys.size() > 0) {
                String commendtype = "2";
                if (BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()) {
                    commendtype = "1";
                }
                String images = builderImages();
                createstoryFinal(mVideopath, mSourcevidepath, mVideoimg, mStorybody, images, mMerchandiseid, commendtype);
            }
        }
    }

    /**
     * Walks mImages rather than the map, so URLs follow the order the caller gave, and paths with
     * no uploaded entity are skipped.
     */
    private String builderImages() {
        StringBuilder builder = new StringBuilder();
        for (String key : mImages) {
            RespUpyunEntity.UpyunEntity entity = mUpyunEntitys.get(key);
            if (entity == null) {
                continue;
            }
            builder.append(entity.url);
            builder.append(",");
        }
        String tempArr = builder.toString();
        // Drops the trailing comma, e.g. "u1,u2," becomes "u1,u2". Needs at least one uploaded
        // picture; it is reached only from the album path when the map is non-empty.
        return tempArr.substring(0, tempArr.length() - 1);
    }

    @Override
    public void loadMerchandise(final boolean isPullToRefresh, String sellerid) {
        if (isPullToRefresh) {
            mloadSellerMerchandisePageIndex = 1;
        } else {
            mloadSellerMerchandisePageIndex++;
        }
        ReqSellerMerchandiseEntity merchandiseEntity = new ReqSellerMerchandiseEntity(sellerid, mloadSellerMerchandisePageIndex);

        RequestHandler.merchandise(merchandiseEntity, new HttpTaskListener<RespSellerMerchandiseEntity>(RespSellerMerchandiseEntity.class) {
            @Override
            public void onResponse(RespSellerMerchandiseEntity response, ResponseStatus error) {
                if (ResponseStatus.isSucceed(error)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response.data != null && response.data.data != null && response.data.data.size() > 0) {
                            // The has-more flag is the page index compared with total, as in
                            // loadSellerStory.
                            mSeekView.completeMerchandise(isPullToRefresh, mloadSellerMerchandisePageIndex < response.data.total, response.data);
                        } else {
                            mSeekView.completeMerchandise(isPullToRefresh, false, null);
                        }
                    } else {
                        mSeekView.showErrorView();
                        mSeekView.showMessage(response.msg);
                    }
                } else {
                    mSeekView.showErrorView();
                    mSeekView.showMessage(response.msg);
                }
            }
        }, mSeekView);
    }


}
