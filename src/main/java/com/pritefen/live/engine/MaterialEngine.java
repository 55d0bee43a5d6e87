/*
 * Runs one save-material task at a time. An insertTask overload marks the engine busy, subscribes
 * mDownloadMsg, and starts the work it needs: copying text, building a QR image on the thread
 * pool, queuing a video with DonwloadEngine, or downloading images. Each piece of work reports
 * back as a DownloadMsg, and the subscriber updates mCacheViewFlag, mDownloadImgFlag and
 * mPresentSize. checkComplete then publishes the success or failure SaveMaterialMsg and calls
 * reset. Callbacks keep the mTaskId they started with and are dropped once reset has moved it on.
 */
package com.pritefen.live.engine;

import android.app.Activity;
import android.text.TextUtils;

import com.pritefen.live.AppConfig;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ChatMaterialMsg;
import com.pritefen.live.common.event.msg.DownloadMsg;
import com.pritefen.live.common.event.msg.SaveMaterialMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.ChatMaterialInfoEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.CacheQrcodeViewUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.MD5Utils;
import com.pritefen.live.utils.StringUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class MaterialEngine {
    private static final String TAG = MaterialEngine.class.getName();

    /**
     * Runs QR image generation, and the gallery registration after each image download, off the
     * caller's and the download callback's threads.
     */
    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
    private static volatile MaterialEngine mInstante;
    private String mTag;
    /**
     * Busy guard: set by every insertTask overload on entry and cleared only by reset, so a second
     * save while one runs just publishes status 3 "saving".
     */
    private boolean mTaskingFalg;
    /**
     * Copied into the success message; true when no QR image is built (no selected identity, an
     * empty url or imgUrl, or a chat or video-only save).
     */
    private boolean mQrcodeEmpty;
    /**
     * Copied into the success message; true when the task downloads no images.
     */
    private boolean mImagesEmpty;
    /**
     * Number of file paths counted from DownloadMsg for the current task; checkComplete compares
     * it with mLimit.
     */
    private volatile int mPresentSize = 0;
    /**
     * 1 means images done and 2 means failed. The image-list overload sets 0 while downloads are
     * pending, and the video overloads set 1 because they wait for no image.
     */
    private volatile int mDownloadImgFlag = 1;
    /**
     * Copied into the success message: 1 from the image-list overload, 2 from both video
     * overloads, 3 from the chat-list overload.
     */
    private int mSaveType = 0;
    private int mSaveRequest = 0;

    private volatile int mCacheViewFlag;//二维码多版本内容 0:正在加载二维码 1：加载二维码成功 2:加载二维码失败
    private volatile int mTaskId;//每次reset加一，旧任务迟到的结果不再发布


    /**
     * Number of paths a task must count before images are done. It stays 0 for tasks without
     * images, so the check 0 >= 0 passes at once.
     */
    private volatile int mLimit;

    private MaterialEngine() {
    }

    public static MaterialEngine getInstante() {
        if (mInstante == null) {
            synchronized (MaterialEngine.class) {
                if (mInstante == null) {
                    mInstante = new MaterialEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * 小视频、长视频
     *
     * @param tag
     * @param url
     */
    public void insertTask(String tag, final String url) {
        try {
            if (!mTaskingFalg) {

                mSaveType = 2;
                // Subscribing before any state change or publish lets every DownloadMsg this task
                // sends reach the subscriber, including those published synchronously.
                mDownloadMsg.subsribe();
                mTaskingFalg = true;
                mTag = tag;
                mQrcodeEmpty = true;
                mCacheViewFlag = 1;
                //下载视频
                if (!TextUtils.isEmpty(url))
                    DonwloadEngine.getInstante().addVideoTask(String.valueOf(url.hashCode()), url);

                mImagesEmpty = true;
                mDownloadImgFlag = 1;
                // The video download is left to DonwloadEngine and not waited on. With mLimit and
                // mPresentSize at 0 and both flags at 1, this publish makes checkComplete report
                // success straight away.
                if (mCacheViewFlag == 1) {
                    new DownloadMsg("", mCacheViewFlag).publish();
                }
            } else {
                new SaveMaterialMsg(mTag, 3, "素材正在保存中").publish();
            }
        } catch (Exception e) {
            Logger.exception(e);
            new SaveMaterialMsg(mTag, 2, "素材保存失败，请重试").publish();
            reset();
        }
    }
    /**
     * 商品分享，短视频分享  保存素材入口
     *
     * @param tag
     * @param activity
     * @param title
     * @param price
     * @param url
     * @param imgUrl
     * @param copysText
     * @param videoUrl
     */
    public void insertTask(String tag, final Activity activity, final String title, final String price,final String url,
                           final String imgUrl, String copysText, final String videoUrl) {
        try {
            if (!mTaskingFalg) {
                mSaveType = 2;
                mDownloadMsg.subsribe();
                mTaskingFalg = true;
                mTag = tag;
                CopyUtils.copysText(activity, copysText);
                //生成底部二维码
                if(BusinessUtils.checkSelectIdentity()){
                    if(TextUtils.isEmpty(url) || TextUtils.isEmpty(imgUrl)){
                        mQrcodeEmpty = true;
                        mCacheViewFlag = 1;
                    }else{
                        // builderQrcode leaves mCacheViewFlag at its earlier value (0 after reset)
                        // until its background result arrives. The publish below is then skipped,
                        // and completion waits for the QR.
                        builderQrcode(title,price,url,imgUrl);
                    }
                }else{
                    mQrcodeEmpty = true;
                    mCacheViewFlag = 1;
                }
                //下载视频
                if (!TextUtils.isEmpty(videoUrl))
                    DonwloadEngine.getInstante().addVideoTask(String.valueOf(videoUrl.hashCode()), videoUrl);

                mImagesEmpty = true;
                mDownloadImgFlag = 1;
                if (mCacheViewFlag == 1) {
                    new DownloadMsg("", mCacheViewFlag).publish();
                }
            } else {
                new SaveMaterialMsg(mTag, 3, "素材正在保存中").publish();
            }
        } catch (Exception e) {
            Logger.exception(e);
            new SaveMaterialMsg(mTag, 2, "素材保存失败，请重试").publish();
            reset();
        }
    }

    public void insertTask(String tag, final Activity activity, final String title, final String price, final String url,final String imgUrl, String copyText, List<String> images) {
        try {
            if (!mTaskingFalg) {
                mSaveType = 1;
                // Held at 0 so that a QR result arriving first cannot complete the task before any
                // image is counted.
                mDownloadImgFlag = 0;
                mDownloadMsg.subsribe();
                mTaskingFalg = true;
                mTag = tag;
                CopyUtils.copysText(activity, copyText);
                if(BusinessUtils.checkSelectIdentity()){
                    if(TextUtils.isEmpty(url) || TextUtils.isEmpty(imgUrl)){
                        mQrcodeEmpty = true;
                        mCacheViewFlag = 1;
                    }else{
                        builderQrcode(title,price,url,imgUrl);
                    }
                }else{
                    mQrcodeEmpty = true;
                    mCacheViewFlag = 1;
                }
                // An empty or null list completes the image side at once; otherwise downloadImg
                // sets mLimit and counts each file.
                saveImage(images);
            } else {
                new SaveMaterialMsg(mTag, 3, "素材正在保存中").publish();
            }
        } catch (Exception e) {
            Logger.exception(e);
            new SaveMaterialMsg(mTag, 2, "素材保存失败，请重试").publish();
            reset();
        }
    }

    /**
     * 聊天直播保存多素材
     *
     * @param tag
     * @param activity
     * @param list
     */
    public void insertTask(String tag, final Activity activity,final List<ChatMaterialInfoEntity> list) {
        try {
            if (!mTaskingFalg) {
                // Chat saves build no QR, so that side is marked done before downloads start and
                // only the image count decides completion.
                mQrcodeEmpty = true;
                mCacheViewFlag = 1;
                mSaveType = 3;
                mDownloadMsg.subsribe();
                mTaskingFalg = true;
                mTag = tag;
                downloadMaterInfo(list);
            } else {
                new SaveMaterialMsg(mTag, 3, "素材正在保存中").publish();
            }
        } catch (Exception e) {
            Logger.exception(e);
            new SaveMaterialMsg(mTag, 2, "素材保存失败，请重试").publish();
            reset();
        }
    }

    /**
     * 二维码
     *
     * @param title
     * @param price
     * @param url
     * @param imgUrl
     */
    private void builderQrcode(final String title,final String price,final String url,final String imgUrl) {
        // Captured before the work is queued. If reset runs before the QR is ready, the result no
        // longer matches mTaskId and is not published.
        final int taskId = mTaskId;
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                String imagePath = AppConfig.getInstant().getShareImagePath();
                // The QR image is cached under the MD5 of url, so an existing file counts as
                // success without being generated again.
                Boolean isExists = new File(imagePath, MD5Utils.getMd5(url) + ".jpg").exists();
                if (!isExists) {
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(imgUrl)) {
                        String qrUrl = CacheQrcodeViewUtils.save(title,price,url,imgUrl);
                        // An empty path from CacheQrcodeViewUtils.save is reported as 2, which
                        // makes checkComplete publish the QR failure and reset.
                        int qrcode = TextUtils.isEmpty(qrUrl)?2:1;
                        if (taskId == mTaskId) new DownloadMsg("", qrcode).publish();
                    } else {
                        if (taskId == mTaskId) new DownloadMsg("", 1).publish();
                    }
                } else {
                    if (taskId == mTaskId) new DownloadMsg("", 1).publish();
                }
            }
        };
        mCachedThreadPool.submit(mRunnable);
    }

    /**
     * Receives every DownloadMsg while a task is active. qrcode 1 or 2 sets the QR state, "fail"
     * or "exception" marks the images failed, and any other non-empty path adds one to
     * mPresentSize. With mLimit 3, for example, the third path sets mDownloadImgFlag to 1. Every
     * message ends in checkComplete.
     */
    private EventHub.Subscriber<DownloadMsg> mDownloadMsg = new EventHub.Subscriber<DownloadMsg>() {
        @Override
        public void onPublish(DownloadMsg msg) {
            if(msg.qrcode==1){//成功
                mCacheViewFlag = 1;
            }else if(msg.qrcode==2){//加载失败
                mCacheViewFlag = 2;
            }

            if(TextUtils.equals(msg.filePath,"fail")){
                mDownloadImgFlag = 2;//图片下载失败
            }else if(TextUtils.equals(msg.filePath,"exception")){
                mDownloadImgFlag = 2;//图片下载失败
            }else if(!TextUtils.isEmpty(msg.filePath)){
                mPresentSize++;
                if(mPresentSize>=mLimit){
                    mDownloadImgFlag = 1;//图片下载成功
                }
            }
            checkComplete();
        }
    };

    private void downloadMaterInfo(final List<ChatMaterialInfoEntity> list) {
        String mDirectory = AppConfig.getInstant().getSharetransmit();
        final int taskId = mTaskId;
        // Every non-null list entry counts toward mLimit, including video entries. Only image
        // entries publish a path here.
        int count = 0;
        for (ChatMaterialInfoEntity entity:list) {
            if (entity != null) {
                count++;
            }
        }
        mLimit = count;
        for (ChatMaterialInfoEntity entity:list) {
            if (entity == null) {
                continue;
            }
            try {
                // The file name is the MD5 of the url plus its suffix, so a file saved earlier is
                // reused and its path is published without downloading.
                String suffix = StringUtils.suffix(entity.url);
                final File file = new File(mDirectory, MD5Utils.getMd5(entity.url) + suffix);
                if(TextUtils.equals(entity.msgtype,"video")){//视频
                    DonwloadEngine.getInstante().addVideoTask(String.valueOf(entity.url.hashCode()),entity.url,"chatMaterial");
                }else{
                    if (!file.exists()) {
                        RequestHandler.donwloadFile(entity.url, new FileCallBack(mDirectory, file.getName()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (taskId == mTaskId) new DownloadMsg("fail").publish();
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                try {
                                    // Gallery registration runs on the pool, and the path is
                                    // published in finally, so the count advances even if the
                                    // submit throws.
                                    mCachedThreadPool.submit(new Runnable() {
                                        @Override
                                        public void run() {
                                            GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName());
                                            GalleryUtils.refreshGallery(mDirectory);
                                        }
                                    });
                                } catch (Exception e) {
                                    Logger.exception(e);
                                } finally {
                                    if (taskId != mTaskId) {
                                        // 旧任务的结果，不计入当前任务
                                    } else if (response != null && !TextUtils.isEmpty(response.getAbsolutePath())) {
                                        new DownloadMsg(response.getAbsolutePath()).publish();
                                    } else {
                                        new DownloadMsg("response").publish();
                                    }
                                }
                            }
                        });
                    }else{
                        new DownloadMsg(file.getAbsolutePath()).publish();
                    }
                }

            }catch (Exception e){
                // Both this flag and the "exception" message lead checkComplete to report failure
                // and reset. reset unsubscribes mDownloadMsg, so later entries in this loop no
                // longer count toward any task.
                mDownloadImgFlag = 2;//图片下载失败
                new DownloadMsg("exception").publish();
                Logger.exception(e);
            }
        }
    }

    private void downloadImg(List<String> urls){
        String mDirectory = AppConfig.getInstant().getShareImagePath();
        final int taskId = mTaskId;
        int count = 0;
        // Empty urls are skipped in both the count and the downloads. For example, ["a", "", "b"]
        // gives mLimit 2, and two published paths complete the images.
        for (String url:urls) {
            if (!TextUtils.isEmpty(url)) {
                count++;
            }
        }
        mLimit = count;
        // When every url is empty, this is handled as if no list were given, so the image side is
        // done at once.
        if (count == 0) {
            saveImage(null);
            return;
        }
        for (String url:urls) {
            try {
                if(!TextUtils.isEmpty(url)){
                    final File file = new File(mDirectory, MD5Utils.getMd5(url) + ".jpg");
                    if(!file.exists()){
                        // The download goes through ImageLoaderConfig.originalWatermark(url), but
                        // the file is named by the MD5 of the plain url, matching the existence
                        // check above.
                        RequestHandler.donwloadFile(ImageLoaderConfig.originalWatermark(url), new FileCallBack(mDirectory, file.getName()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (taskId == mTaskId) new DownloadMsg("fail").publish();
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                try {
                                    mCachedThreadPool.submit(new Runnable() {
                                        @Override
                                        public void run() {
                                            GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName());
                                            GalleryUtils.refreshGallery(mDirectory);
                                        }
                                    });
                                } catch (Exception e) {
                                    Logger.exception(e);
                                } finally {
                                    if (taskId != mTaskId) {
                                        // 旧任务的结果，不计入当前任务
                                    } else if (response != null && !TextUtils.isEmpty(response.getAbsolutePath())) {
                                        new DownloadMsg(response.getAbsolutePath()).publish();
                                    } else {
                                        new DownloadMsg("response").publish();
                                    }
                                }
                            }
                        });
                    }else{
                        // Published during this call rather than from a callback, so no task id
                        // check is made.
                        new DownloadMsg(file.getAbsolutePath()).publish();
                    }
                }
            }catch (Exception e){
                mDownloadImgFlag = 2;//图片下载失败
                new DownloadMsg("exception").publish();
                Logger.exception(e);
            }
        }
    }

    /**
     * A non-empty list goes to downloadImg. Otherwise images count as done, and if the QR is
     * already done a DownloadMsg is published so that the subscriber runs checkComplete.
     */
    private void saveImage(List<String> urls) {
        if(urls!=null&&urls.size()>0){
            downloadImg(urls);
        }else{
            mImagesEmpty = true;
            mDownloadImgFlag = 1;
            if (mCacheViewFlag == 1) {
                new DownloadMsg("", mCacheViewFlag).publish();
            }
        }
    }

    private void addCompleteImageSize(boolean isCode) {
        mPresentSize++;
        checkComplete();
    }

    /**
     * Success needs all three: enough paths, images done and QR done. Image failure is tested
     * before QR failure, so if both failed only the image message is sent. If no branch matches,
     * the task waits for the next DownloadMsg.
     */
    private void checkComplete() {
        Logger.d(TAG,"mPresentSize="+mPresentSize+",mLimit="+mLimit+",mDownloadImgFlag="+mDownloadImgFlag+",mCacheViewFlag="+mCacheViewFlag);
        if ((mPresentSize >= mLimit && mDownloadImgFlag == 1&& mCacheViewFlag == 1)) {
            SaveMaterialMsg saveMaterialMsg = new SaveMaterialMsg(mTag, 1, "");
            saveMaterialMsg.imagesEmpty = mImagesEmpty;
            saveMaterialMsg.qrcodeEmpty = mQrcodeEmpty;
            saveMaterialMsg.saveType = mSaveType;
            saveMaterialMsg.publish();
            // Chat material screens also get a ChatMaterialMsg on success.
            if(TextUtils.equals(mTag,"ChatMaterialActivity")){
               new ChatMaterialMsg(1,1,"ChatMaterialActivity").publish();
            }
            reset();
        } else if(mDownloadImgFlag == 2){
            new SaveMaterialMsg(mTag, 2, "图片保存失败,请重试").publish();
            new ChatMaterialMsg(2,1,"ChatMaterialActivity").publish();
            reset();
        }
        else if(mCacheViewFlag == 2){
            new SaveMaterialMsg(mTag, 2, "网络异常,二维码下载失败").publish();
            reset();
        }
    }

    /**
     * Returns every flag to its idle value, unsubscribes and moves mTaskId on, so results that
     * arrive after completion or failure are not seen, nor counted in a later task.
     */
    public void reset() {
        mTaskId++;
        mTag = "";
        mTaskingFalg = false;
        mQrcodeEmpty = false;
        mImagesEmpty = false;
        mPresentSize = 0;
        mSaveType = 0;
        mLimit = 0;
        mCacheViewFlag = 0;
        mDownloadImgFlag =0;
        mDownloadMsg.unsubscribe();
    }
}
