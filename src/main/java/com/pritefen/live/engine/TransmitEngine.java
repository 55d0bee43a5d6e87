/*
 * Runs one share or save job at a time. addTask takes a TransmitOptionEntity, shows its loading
 * dialog and collects a local path for each image, downloading any remote image not yet cached
 * under the share directory. Each image that finishes, whether cached or downloaded, bumps a
 * synchronized counter. When the counter reaches the image count, startWechat copies the share
 * text to the clipboard and, depending on the entity's type, hands the text and paths to
 * TransmitUtils, publishes a refresh event or shows a saved-count toast. At the end of the job
 * mOptionIng is reset and the dialog is hidden.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.TransmitRefreshMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.TransmitOptionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryCreateFavorEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryCreatefavorEntity;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.TransmitUtils;
import com.pritefen.live.view.LoadingDialog;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 转发、保存
 */

/**
 * 代码逻辑
 *      根据url的hashcode+".jpg"作为文件名检查本地是否已经下载过，没有就重新下载
 */
public class TransmitEngine {
    private volatile static TransmitEngine mInstante = null;
    private static final String TAG = TransmitEngine.class.getName();
    private TransmitOptionEntity mEntity;
    private String mDirectory = AppConfig.getInstant().getSharetransmit();
    /**
     * Busy flag, true from addTask until startWechat's finally block; while it is true, new tasks
     * are refused with a toast.
     */
    private boolean mOptionIng;
    /**
     * Filled in image-list order during the loop. Download paths are added before their download
     * finishes, so the list is complete only once the counter reaches the limit.
     */
    private List<String> mTransmitItems = new ArrayList<>();
    /**
     * Counts finished images, failed or not, and is reset to zero at the start of each job.
     */
    private int mCompleteImageSize;
    private LoadingDialog mLoadingDialog;

    public static TransmitEngine getInstante() {
        if (mInstante == null) {
            synchronized (TransmitEngine.class) {
                if (mInstante == null) {
                    mInstante = new TransmitEngine();
                }
            }
        }
        return mInstante;
    }

    private TransmitEngine(){}

    /**
     * 添加转发任务，正在处理时不接受新的任务
     *
     * @param entity
     */
    public void addTask(TransmitOptionEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            if (mOptionIng) {
                ToastUtils.showToast("转发素材下载中");
                return;
            }
            if (entity.loadingDialog!=null){
                entity.loadingDialog.show();
            }
            // Set before any download starts, so a second addTask during the downloads is
            // rejected.
            mOptionIng = true;
            mEntity = entity;
            this.mLoadingDialog = mEntity.loadingDialog;
            //清空集合
            mTransmitItems.clear();
            //开始下载图片
            donwloadTask(entity.shareImage);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 下载图片到本地，全部完成后再开始转发
     */
    private void donwloadTask(List<String> imageTexts) {
        // limit is captured for this job and passed to every callback, so completion is checked
        // against this job's image count. An empty list goes straight to the share step with only
        // the text.
        mCompleteImageSize = 0;
        int limit = imageTexts.size();
        if (limit == 0) {
            startWechat();
            return;
        }
        for (String imageText : imageTexts) {
            try {
                //先获得完整的路径
                File file = new File(mDirectory, imageText.hashCode() + ".jpg");
                String imagePath = new File(mDirectory, file.getName()).getAbsolutePath();

                // Downloads only when the file is not cached and the string is an http or https
                // address. Otherwise the local copy is used if present, and failing that the raw
                // string itself.
                if (!file.exists() && (imageText.contains("http://") || imageText.contains("https://"))) {
                    // The request uses the URL returned by ImageLoaderConfig.originalWatermark,
                    // while the cache name comes from the unchanged string.
                    String url = ImageLoaderConfig.originalWatermark(imageText);
                    mTransmitItems.add(imagePath);
                    RequestHandler.donwloadFile(url, new FileCallBack(mDirectory, file.getName()) {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed download still counts toward completion so the job can
                            // finish; its path stays in mTransmitItems.
                            addCompleteImageSize(false, limit);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            // The saved file is registered with the media gallery before it is
                            // counted.
                            insertAlbum(file, file.getName());
                            addCompleteImageSize(true, limit);
                        }
                    });
                } else {
                    if (new File(imagePath).exists()) {
                        mTransmitItems.add(imagePath);
                    } else {
                        mTransmitItems.add(imageText);
                    }
                    addCompleteImageSize(true, limit);
                }
            } catch (Exception e) {
                // Clears the busy flag so a new task can start; this image adds nothing to the
                // counter.
                mOptionIng = false;
                Logger.exception(e);
            }
        }
    }

    public void insertAlbum(File file, String text) {
        try {
            GalleryUtils.updateMedia(AppContext.getApp(), file.getPath());
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 记录完成的图片数量，全部完成后开始转发
     *
     * @param success
     * @param limit
     */
    public synchronized void addCompleteImageSize(boolean success, int limit) {
        mCompleteImageSize++;
        if (mCompleteImageSize >= limit) {
            startWechat();
        }
    }

    private void startWechat() {
        try {
            if (mEntity != null) {
                //先带上分享的文字
                String text = "";
                // Share text is built only when both the text and the short link are non-empty;
                // otherwise an empty string is copied.
                if (!TextUtils.isEmpty(mEntity.shareText) && !TextUtils.isEmpty(mEntity.sortLink)) {
                    text = builderShareText(mEntity.shareText, mEntity.sortLink);
                }
                //复制到剪贴板
                CopyUtils.copysText(AppContext.getApp().getcurrentActivity(), text);
                // Type 1 shares the text and collected paths, 2 publishes a TransmitRefreshMsg,
                // and 3 shows the finished image count. Any other value only copies the text.
                if (mEntity.type == 1) {
                    TransmitUtils.share9PicsToWXFriend(AppContext.getApp(), text, mTransmitItems);
                } else if (mEntity.type == 2) {
                    new TransmitRefreshMsg(true).publish();
                } else if (mEntity.type == 3) {
                    ToastUtils.showToast(AppContext.getApp().getString(R.string.material_save_image, String.valueOf(mCompleteImageSize)));
                }
            }
            if (mEntity.mSellerStoryEntity != null && mEntity.mSellerStoryEntity.share != null && !TextUtils.isEmpty(mEntity.mSellerStoryEntity.share.grouponruleid)) {
                String grouponruleid = mEntity.mSellerStoryEntity.share.grouponruleid;
            }
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast("转发失败");
        } finally {
            // Runs after success or failure, so the engine accepts the next task and the dialog is
            // hidden.
            mOptionIng = false;
            if (mLoadingDialog != null) {
                mLoadingDialog.hide();
            }
        }
    }

    /**
     * Fills the seek_transmit_tips string resource with the words and the url as its two
     * arguments.
     */
    public String builderShareText(String words, String url) {
        return AppContext.getApp().getString(R.string.seek_transmit_tips, words, url);
    }

    /**
     * 点击量收藏统计
     *
     * @param userid
     * @param storyid
     */
    private void favorstatusRequest(String userid, final String storyid, String categoryid) {
        // Sends a favor request of type "2" for the story and category; the result is only logged.
        ReqStoryCreateFavorEntity entity = new ReqStoryCreateFavorEntity(storyid, "2", categoryid);
        HttpTaskListener<RespStoryCreatefavorEntity> listener = new HttpTaskListener<RespStoryCreatefavorEntity>(RespStoryCreatefavorEntity.class) {
            @Override
            public void onResponse(RespStoryCreatefavorEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    Logger.d(TAG, "转发成功：" + storyid);
                    if (mEntity != null) {
                        RespSellerStoryEntity.SellerStoryEntity sellerStoryEntity = mEntity.mSellerStoryEntity;
                    }
                } else {
                    Logger.d(TAG, "转发失败：" + storyid);
                }
            }
        };
        RequestHandler.storyCreatefavor(entity, listener, null);
    }
}
