/*
 * Queues video and image downloads through the shared download manager and reports how each one
 * ends. The constructor makes sure the download service is running, takes its manager, binds it to
 * a per-user key and turns on breakpoint resume. Each add method first treats the URL as a local
 * path, then checks for a hashed target file in the app folder, and only then adds a task. When
 * the manager returns 1, a per-task listener chooses an event-bus message or a toast from the tag
 * and, on success, registers the file with the gallery.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.ChatMaterialMsg;
import com.pritefen.live.common.event.msg.VideoPlayDownloadMsg;
import com.pritefen.live.download.DownLoadListener;
import com.pritefen.live.download.DownLoadManager;
import com.pritefen.live.download.DownLoadService;
import com.pritefen.live.download.dbcontrol.bean.SQLDownLoadInfo;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;

import java.io.File;

/**
 * 下载引擎
 */

public class DonwloadEngine {
    /**
     * Volatile so that the double-checked locking in getInstante publishes a fully constructed
     * engine to other threads.
     */
    private volatile static DonwloadEngine mInstante;
    private DownLoadManager mDownLoadManager;

    private DonwloadEngine() {
        // The service check runs first because the manager is taken from the download service on
        // the next line.
        DownLoadService.checkServer(AppContext.getApp());
        mDownLoadManager = DownLoadService.getDownLoadManager();
        try {
            // The key is the user id as a string only for a valid login with a non-null user and a
            // nonzero id. A failed login check, a null user, id 0 or any exception from these
            // calls all fall back to a millisecond timestamp string.
            if (LoginEngine.isValidUser()) {
                if (LoginEngine.getUser() != null && LoginEngine.getUser().userid != 0)
                    mDownLoadManager.changeUser(String.valueOf(LoginEngine.getUser().userid));
                else
                    mDownLoadManager.changeUser(System.currentTimeMillis() + "");
            } else {
                mDownLoadManager.changeUser(System.currentTimeMillis() + "");
            }
        } catch (Exception e) {
            mDownLoadManager.changeUser(System.currentTimeMillis() + "");
        }

        // Breakpoint support is switched on once, after the user key is set.
        mDownLoadManager.setSupportBreakpoint(true);
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, under the
     * class lock, stops two racing threads from each building an engine.
     */
    public static DonwloadEngine getInstante() {
        if (mInstante == null) {
            synchronized (DonwloadEngine.class) {
                if (mInstante == null) {
                    mInstante = new DonwloadEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * 添加视频下载任务
     */
    public void addVideoTask(final String recorid, String videoUrl, final String tag) {
        // If videoUrl already names an existing local file, nothing is downloaded and only the
        // "already exists" toast is shown.
        File file = new File(videoUrl);
        if (!file.exists()) {
            final String directory = AppConfig.getInstant().getVideoPath();
            // Because the name comes from String.hashCode of the URL, the same URL always maps to
            // the same target file. The number may be negative, giving a name such as
            // "-12345.mp4".
            final String videoname = videoUrl.hashCode() + ".mp4";
            final String fileName = directory + "/" + videoname;
            file = new File(fileName);
            if (!file.exists()) {
                // Only three results are handled: 1 attaches a listener, -1 shows the "already
                // exists" toast, and any other value shows nothing for videos.
                int id = mDownLoadManager.addTask(recorid, videoUrl, videoname, fileName);
                if (id == 1) {
                    DownLoadListener listener = new DownLoadListener() {
                        @Override
                        public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
                            // The tag "chatMaterial" publishes ChatMaterialMsg with first argument
                            // 1 and second argument 2, and "video_play" publishes
                            // VideoPlayDownloadMsg(1). Any other tag, including the empty one from
                            // the two-argument overload, shows a toast naming the video directory.
                            if (TextUtils.equals(tag, "chatMaterial"))
                                new ChatMaterialMsg(1, 2, "ChatMaterialActivity").publish();
                            else if (TextUtils.equals(tag, "video_play"))
                                new VideoPlayDownloadMsg(1).publish();
                            else
                                BusinessUtils.optionSucceedToast("视频下载完成，请在" + AppConfig.getInstant().getVideoPath() + "目录下查看");
                            // The gallery insert and refresh run after the notice, whatever the
                            // tag.
                            GalleryUtils.insertVideoMedia(directory, videoname);
                            GalleryUtils.refreshGallery(directory);
                        }

                        @Override
                        public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean updateInfo) {
                        }

                        @Override
                        public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
                            // This mirrors onSuccess with first argument 2 in place of 1, but it
                            // does not touch the gallery.
                            if (TextUtils.equals(tag, "chatMaterial"))
                                new ChatMaterialMsg(2, 2, "ChatMaterialActivity").publish();
                            else if (TextUtils.equals(tag, "video_play"))
                                new VideoPlayDownloadMsg(2).publish();
                            else
                                BusinessUtils.optionFailToast("视频下载失败，请稍后重试");
                        }

                        @Override
                        public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {

                        }

                        @Override
                        public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean updateInfo) {

                        }
                    };
                    // The listener is registered under the record id after addTask has returned 1,
                    // so the record id is the key that links the task to its callbacks.
                    mDownLoadManager.setSingleTaskListener(recorid, listener);

                } else if (id == -1) {
                    BusinessUtils.optionSucceedToast("视频已存在，请在手机相册查看");
                }
            } else {
                BusinessUtils.optionSucceedToast("视频已下载，请在手机相册查看");
            }
        } else {
            BusinessUtils.optionSucceedToast("视频已存在，请在手机相册查看");
        }
    }

    /**
     * The empty tag routes both outcomes to toasts rather than events.
     */
    public void addVideoTask(String recorid, String videoUrl) {
        addVideoTask(recorid, videoUrl, "");
    }

    /**
     * 添加图片下载任务
     */
    public void addImageTask(String recordid, String imageUrl) {
        // The empty tag makes both outcomes show toasts.
        addImageTask(recordid, imageUrl, "");
    }

    public void addImageTask(String recordid, String imageUrl, final String tag) {
        File file = new File(imageUrl);
        if (!file.exists()) {
            final String directory = AppConfig.getInstant().getShareImagePath();
            // Image names follow the video scheme, using the URL's hashCode with ".jpg", but are
            // stored under the share-image directory.
            final String imagename = imageUrl.hashCode() + ".jpg";
            final String fileName = directory + "/" + imagename;
            file = new File(fileName);
            if (!file.exists()) {
                // Unlike videos, a return of 0 is also handled here and shows the "downloading"
                // toast.
                int id = mDownLoadManager.addTask(recordid, imageUrl, imagename, fileName);
                if (id == 1) {
                    DownLoadListener listener = new DownLoadListener() {
                        @Override
                        public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
                            // Only "chatMaterial" publishes an event, with second argument 1 where
                            // videos use 2. Every other tag shows the completion toast.
                            if (TextUtils.equals(tag, "chatMaterial"))
                                new ChatMaterialMsg(1, 1, "ChatMaterialActivity").publish();
                            else
                                BusinessUtils.optionSucceedToast("图片下载完成，请在手机相册查看");
                            // insertMedia gets the full file path plus the name, whereas the video
                            // path passes the directory and the name.
                            GalleryUtils.insertMedia(fileName, imagename);
                            GalleryUtils.refreshGallery(directory);


                        }

                        @Override
                        public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean updateInfo) {
                        }

                        @Override
                        public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
                            if (TextUtils.equals(tag, "chatMaterial"))
                                new ChatMaterialMsg(2, 1, "ChatMaterialActivity").publish();
                            else
                                BusinessUtils.optionFailToast("图片下载失败，请稍后重试");
                        }

                        @Override
                        public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {

                        }

                        @Override
                        public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean updateInfo) {

                        }
                    };
                    // The listener is bound by the record id, so it must match the id given to
                    // addTask above.
                    mDownLoadManager.setSingleTaskListener(recordid, listener);

                } else if (id == -1) {
                    BusinessUtils.optionSucceedToast("图片已存在，请在手机相册查看");
                } else if (id == 0) {
                    BusinessUtils.optionSucceedToast("图片正在下载中");
                }
            } else {
                BusinessUtils.optionSucceedToast("图片已存在，请在手机相册查看");
            }
        } else {
            BusinessUtils.optionSucceedToast("图片已存在，请在手机相册查看");
        }
    }

}
