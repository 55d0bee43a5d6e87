/*
 * Process-wide singleton that fetches share details from the server and turns an on-screen view
 * into a JPEG to share. Callers set a listener, and optionally a dialog, then call one of the
 * request methods. Each request method builds a ReqShareTypeEntity, sends it through
 * RequestHandler.getLiveShareType and reports back to the listener with onFinish followed by
 * onSuccess, or with onError and a toast. saveImage draws a ViewGroup into a bitmap, keeps it as
 * the temp bitmap, writes it under the share image path and publishes a ShareLiveConverMsg with
 * the outcome. On success it calls dealWithShareType, which logs analytics, sends the image to
 * WeChat or confirms the save, and then dismisses the dialog.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ShareLiveConverMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqShareTypeEntity;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.live.LivePlayerActivity;
import com.pritefen.live.ui.live.VideoPlayerActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.lang.ref.WeakReference;

/**
 * One instance serves every screen, so the ids, bitmap, listener and dialog held here are whatever
 * the most recent caller left behind.
 */
public class ShareManager {
    private Context mContext;
    private ViewGroup mView;
    /**
     * Held weakly so a closed screen's dialog can be garbage-collected; it is dismissed after each
     * share in dealWithShareType.
     */
    private WeakReference<Dialog> mDialog;
    /**
     * Held weakly, so the caller must keep its own strong reference. If the listener has been
     * collected, the request methods send nothing and report nothing.
     */
    private WeakReference<onShareInfoListener> onShareInfoListener;
    /**
     * The last bitmap rendered by saveImage, kept for reuse through getTempBitmap.
     */
    private Bitmap bitmap;
    /**
     * Ids start as empty strings. merchandiseId and videoId are read later as the item ids for the
     * analytics events in dealWithShareType.
     */
    private String videoId = "";
    private String merchandiseId = "";
    private String merchanTypeId = "";
    private String specialTopicId = "";
    private String roomId = "";
    private String storyId = "";
    private int drawType;
    private int shareType;
    private RelativeLayout relativeLayout;

    /**
     * The holder idiom creates the instance the first time getInstance is called, and the JVM's
     * class initialisation makes that creation thread-safe.
     */
    public static ShareManager getInstance() {
        return ShareManagerHolder.instance;
    }

    private ShareManager() {
    }

    private static class ShareManagerHolder {
        private static final ShareManager instance = new ShareManager();
    }

    public void setTempBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Never hands back null after a render has failed. It falls back to the launcher icon, shows a
     * toast pointing at storage permission, and triggers a permission check.
     */
    public Bitmap getTempBitmap() {
        if (null == bitmap) {
            bitmap = BitmapFactory.decodeResource(AppContext.getApp().getResources(), R.mipmap.ic_launcher);
            ToastUtils.showToast("生成小程序图片失败，请检查存储权限是否打开");
            // The boolean result is ignored; the call is only there so the permission prompt is
            // shown when access is missing.
            checkScrdStorage();
        }
        return bitmap;
    }

    /**
     * Stores the ids for later analytics and then requests share details. Nothing is fetched
     * unless a listener was set first.
     */
    public void init(ViewGroup viewGroup, String merchandiseId, String merchTypeId, String videoId, String specialTopicId, int shareType) {
        this.mView = viewGroup;
        this.merchandiseId = merchandiseId;
        this.merchanTypeId = merchTypeId;
        this.videoId = videoId;
        this.specialTopicId = specialTopicId;
        this.shareType = shareType;
        // Passes the roomId field, which still holds the value from an earlier requestData call
        // (empty on first use), not a value given to init.
        requestData(merchandiseId, merchTypeId, videoId, specialTopicId, this.roomId, shareType);
    }

    /**
     * On success, onFinish receives the server data and onSuccess follows immediately. On any
     * failure, onError is called instead and neither of the other two runs.
     */
    public interface onShareInfoListener {
        void onFinish(RespShareDetailsEntity.ShareDetailEntity data);

        void onError();

        void onSuccess();
    }

    public void setOnShareInfoListener(onShareInfoListener listener) {
        this.onShareInfoListener = new WeakReference<>(listener);
    }

    public void setDialog(Dialog dialog) {
        this.mDialog = new WeakReference<>(dialog);
    }

    /**
     * No request is made when no listener was set or the listener has already been collected.
     */
    public void requestData(String merchandiseId, String merchTypeId, String videoId, String specialTopicId, String roomId, int shareType) {
        // These fields are updated before the listener check, so they change even when no request
        // is sent.
        this.videoId = videoId;
        this.roomId = roomId;
        // Takes a strong local copy of the listener, so the callback can still reach it even if
        // the weak reference is cleared while the request is in flight.
        final onShareInfoListener mListener = onShareInfoListener == null ? null : onShareInfoListener.get();
        if (mListener == null) {
            return;
        }
        ReqShareTypeEntity type = new ReqShareTypeEntity(shareType, merchandiseId, specialTopicId, videoId, merchTypeId, roomId);
        type.roomId = roomId;
        // A room share that also names a product overrides the caller's type. For example, roomId
        // "r1", merchandiseId "m1" and shareType 5 are sent as type 12; if either id is empty,
        // type stays 5.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(merchandiseId)){
            type.type = 12;
        }
        RequestHandler.getLiveShareType(type, new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity respStatusEntity, ResponseStatus response) {
                // Two checks must both pass: the transport status, then a business code equal to
                // Constants.COMPLETE together with non-null data. Failing either check shows the
                // server's msg as a toast.
                if (ResponseStatus.isSucceed(response)) {
                    if (Constants.COMPLETE == respStatusEntity.code && respStatusEntity.data != null) {
                        // This tests the field, not what it refers to. A collected listener still
                        // gets onFinish through the captured copy.
                        if (ShareManager.this.onShareInfoListener == null) {
                            mListener.onError();
                        } else {
                            mListener.onFinish(respStatusEntity.data);
                            mListener.onSuccess();
                        }
                    } else {
                        mListener.onError();
                        ToastUtils.showToast(respStatusEntity.msg);
                    }
                } else {
                    mListener.onError();
                    ToastUtils.showToast(respStatusEntity.msg);
                }
            }
        }, this);
    }

    /**
     * Story-only variant: it records storyId and sends an entity built from the share type and
     * story alone. The response handling is the same as in the room and product variant.
     */
    public void requestData(String story, int shareType) {
        this.storyId = story;
        final onShareInfoListener mListener = onShareInfoListener == null ? null : onShareInfoListener.get();
        if (mListener == null) {
            return;
        }
        ReqShareTypeEntity type = new ReqShareTypeEntity(shareType, story);
        RequestHandler.getLiveShareType(type, new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity respStatusEntity, ResponseStatus response) {
                if (ResponseStatus.isSucceed(response)) {
                    if (Constants.COMPLETE == respStatusEntity.code && respStatusEntity.data != null) {
                        if (ShareManager.this.onShareInfoListener == null) {
                            mListener.onError();
                        } else {
                            mListener.onFinish(respStatusEntity.data);
                            mListener.onSuccess();
                        }
                    } else {
                        mListener.onError();
                        ToastUtils.showToast(respStatusEntity.msg);
                    }
                } else {
                    mListener.onError();
                    ToastUtils.showToast(respStatusEntity.msg);
                }
            }
        }, this);
    }

    /**
     * Product-and-story variant: it records storyId and otherwise follows the same request and
     * callback path as the other requestData methods.
     */
    public void requestData(String merchandiseId, String story, int shareType) {
        this.storyId = story;
        final onShareInfoListener mListener = onShareInfoListener == null ? null : onShareInfoListener.get();
        if (mListener == null) {
            return;
        }
        ReqShareTypeEntity type = new ReqShareTypeEntity(shareType, merchandiseId, story);
        RequestHandler.getLiveShareType(type, new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity respStatusEntity, ResponseStatus response) {
                if (ResponseStatus.isSucceed(response)) {
                    if (Constants.COMPLETE == respStatusEntity.code && respStatusEntity.data != null) {
                        if (ShareManager.this.onShareInfoListener == null) {
                            mListener.onError();
                        } else {
                            mListener.onFinish(respStatusEntity.data);
                            mListener.onSuccess();
                        }
                    } else {
                        mListener.onError();
                        ToastUtils.showToast(respStatusEntity.msg);
                    }
                } else {
                    mListener.onError();
                    ToastUtils.showToast(respStatusEntity.msg);
                }
            }
        }, this);
    }

    /**
     * Unlike requestData with the same parameters, this leaves the storyId field untouched and
     * sets merchandiseId and storyId on the entity again after construction.
     */
    public void requestStory(String merchandiseId, String story, int shareType) {
        final onShareInfoListener mListener = onShareInfoListener == null ? null : onShareInfoListener.get();
        if (mListener == null) {
            return;
        }
        ReqShareTypeEntity type = new ReqShareTypeEntity(shareType, merchandiseId, story);
        type.merchandiseId = merchandiseId;
        type.storyId = story;
        RequestHandler.getLiveShareType(type, new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity respStatusEntity, ResponseStatus response) {
                if (ResponseStatus.isSucceed(response)) {
                    if (Constants.COMPLETE == respStatusEntity.code && respStatusEntity.data != null) {
                        if (ShareManager.this.onShareInfoListener == null) {
                            mListener.onError();
                        } else {
                            mListener.onFinish(respStatusEntity.data);
                            mListener.onSuccess();
                        }
                    } else {
                        mListener.onError();
                        ToastUtils.showToast(respStatusEntity.msg);
                    }
                } else {
                    mListener.onError();
                    ToastUtils.showToast(respStatusEntity.msg);
                }
            }
        }, this);
    }

    /**
     * Uses the constructor that takes the ids first and a fixed 2 last, instead of a
     * caller-supplied share type, and then adds merchTypeId to the entity.
     */
    public void requestCouDanData(String merchandiseId, String story, String merchTypeId) {
        final onShareInfoListener mListener = onShareInfoListener == null ? null : onShareInfoListener.get();
        if (mListener == null) {
            return;
        }
        ReqShareTypeEntity type = new ReqShareTypeEntity(merchandiseId, story, 2);
        type.merchTypeId = merchTypeId;
        RequestHandler.getLiveShareType(type, new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity respStatusEntity, ResponseStatus response) {
                if (ResponseStatus.isSucceed(response)) {
                    if (Constants.COMPLETE == respStatusEntity.code && respStatusEntity.data != null) {
                        if (ShareManager.this.onShareInfoListener == null) {
                            mListener.onError();
                        } else {
                            mListener.onFinish(respStatusEntity.data);
                            mListener.onSuccess();
                        }
                    } else {
                        mListener.onError();
                        ToastUtils.showToast(respStatusEntity.msg);
                    }
                } else {
                    mListener.onError();
                    ToastUtils.showToast(respStatusEntity.msg);
                }
            }
        }, this);
    }

    /**
     * Same as the overload above, except no merchTypeId is set on the entity.
     */
    public void requestCouDanData(String merchandiseId, String story) {
        final onShareInfoListener mListener = onShareInfoListener == null ? null : onShareInfoListener.get();
        if (mListener == null) {
            return;
        }
        ReqShareTypeEntity type = new ReqShareTypeEntity(merchandiseId, story, 2);
        RequestHandler.getLiveShareType(type, new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity respStatusEntity, ResponseStatus response) {
                if (ResponseStatus.isSucceed(response)) {
                    if (Constants.COMPLETE == respStatusEntity.code && respStatusEntity.data != null) {
                        if (ShareManager.this.onShareInfoListener == null) {
                            mListener.onError();
                        } else {
                            mListener.onFinish(respStatusEntity.data);
                            mListener.onSuccess();
                        }
                    } else {
                        mListener.onError();
                        ToastUtils.showToast(respStatusEntity.msg);
                    }
                } else {
                    mListener.onError();
                    ToastUtils.showToast(respStatusEntity.msg);
                }
            }
        }, this);
    }

    /**
     * Shows the failure toast by default.
     */
    public String saveImage(ViewGroup view, String fileName, int shareType) {
        return saveImage(view, fileName, shareType, true);
    }

    /**
     * Returns the written path. It returns "" when storage permission is missing, in which case
     * nothing is rendered, published or shared.
     */
    public String saveImage(ViewGroup view, String fileName, int shareType, boolean showToast) {
        // The view is painted white so that transparent areas come out white in the JPEG. The view
        // keeps this background afterwards.
        view.setBackgroundColor(AppContext.getApp().getResources().getColor(R.color.white));
        String filepath = "";
        boolean saveResult = true;
        if (checkScrdStorage()) {
            try {
                // The view must already be laid out. A width or height of zero makes createBitmap
                // throw, and that is caught below as a failed save.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                // createBitmap does not return null, so in practice this branch depends on
                // fileName. An empty name counts as a failure.
                if (bitmap != null && !TextUtils.isEmpty(fileName)) {
                    ShareManager.getInstance().setTempBitmap(bitmap);
                    // The file is named by hash. For example, "abc" becomes "96354.jpg". The same
                    // name always overwrites the same file, and a negative hash gives a name such
                    // as "-123.jpg".
                    int fileHashCode = fileName.hashCode();
                    fileName = fileHashCode + ".jpg";
                    filepath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                    SDCardUtil.saveBitmap(filepath, bitmap);
                    saveResult = true;
                } else {
                    saveResult = false;
                }
            } catch (Exception e) {
                Logger.exception(e);
                saveResult = false;
            } finally {
                // Runs whether or not an exception was thrown, so every attempt that got past the
                // permission check publishes exactly one ShareLiveConverMsg with its outcome.
                if (!saveResult) {
                    if (showToast) {
                        ToastUtils.showToast(R.string.product_save_fail);
                    }
                    new ShareLiveConverMsg(null, false, "").publish();
                } else {
                    new ShareLiveConverMsg(null, true, "").publish();
                    // Asks the media scanner to index the file so the image shows up in the
                    // gallery.
                    GalleryUtils.updateMedia(AppContext.getApp(), filepath);
                    dealWithShareType(filepath, shareType, showToast);
                }
            }
        }
        return filepath;
    }

    /**
     * Analytics depend on the current activity. Product events are logged on
     * ProductDetailThirdActivity, and video events only on a VideoPlayerActivity that is not a
     * LivePlayerActivity. The image is then sent, and the dialog is closed.
     */
    private void dealWithShareType(String filepath, int shareType, boolean showToast) {
        Context mContext = AppContext.getApp().getcurrentActivity();
        switch (shareType) {
            // share to a WeChat friend
            case 101:
                if (mContext instanceof ProductDetailThirdActivity) {
                    GrowIngStatisticEngine.getInstance().getEventGoodsShare(merchandiseId, "wxfriend");
                } else if (!(mContext instanceof LivePlayerActivity) && mContext instanceof VideoPlayerActivity) {
                    GrowIngStatisticEngine.getInstance().getEventVideoShare(videoId, "wxfriend");
                }
                WechatUtils.shareImage(filepath, false);
                break;
            // share to WeChat moments
            case 102:
                if (mContext instanceof ProductDetailThirdActivity) {
                    GrowIngStatisticEngine.getInstance().getEventGoodsShare(merchandiseId, "wxCircl");
                } else if (!(mContext instanceof LivePlayerActivity) && mContext instanceof VideoPlayerActivity) {
                    GrowIngStatisticEngine.getInstance().getEventVideoShare(videoId, "wxCircl");
                }
                WechatUtils.shareImage(filepath, true);
                break;
            // save to gallery
            case 103:
                // Silent saves (showToast false) skip both the confirmation toast and the
                // analytics event.
                if (showToast) {
                    ToastUtils.showToast("保存成功");
                    if (mContext instanceof ProductDetailThirdActivity) {
                        GrowIngStatisticEngine.getInstance().getEventGoodsShare(merchandiseId, "saveimage");
                    } else if (!(mContext instanceof LivePlayerActivity) && mContext instanceof VideoPlayerActivity) {
                        GrowIngStatisticEngine.getInstance().getEventVideoShare(videoId, "saveimage");
                    }
                }
                break;

            // For any other type the file is saved but not sent anywhere, and the dialog is still
            // dismissed below.
            default:
                break;
        }
        // Reached for every share type. If no dialog was ever set, or it has been collected, there
        // is nothing to close.
        if (null == mDialog) {
            return;
        }
        Dialog dialog = mDialog.get();
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true. From API 23 on
     * it returns true only when both permissions are already held.
     */
    public boolean checkScrdStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // request write permission first, then read permission
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(AppContext.getApp(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // If write access is missing, it is requested with code 225 and the method returns
            // false without checking read access. The user's answer arrives asynchronously in the
            // current activity, so the caller must try again afterwards.
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                AppContext.getApp().getcurrentActivity().requestPermissions(new
                                String[]{Manifest
                                .permission.WRITE_EXTERNAL_STORAGE},
                        225);
                return false;
            }
            int hasReadContactsPermission = ContextCompat.checkSelfPermission(AppContext.getApp(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            // This point is reached only when write access is held. Missing read access is
            // requested with code 226 and also returns false.
            if (hasReadContactsPermission != PackageManager.PERMISSION_GRANTED) {
                AppContext.getApp().getcurrentActivity().requestPermissions(new
                                String[]{Manifest.permission
                                .READ_EXTERNAL_STORAGE},
                        226);
                return false;
            }
            return true;
        }
        return true;
    }

}
