/*
 * Sends like and unlike requests for a seller story and reflects the server result in the UI. Two
 * overload pairs take either a SeekMessageAdapter or a ProductMaterialAdapter, and their bodies
 * are otherwise identical. On success the adapter's favorite(data, flag) updates the item. A like
 * with no adapter publishes a TransmitMsg instead, while an unlike with no adapter returns before
 * sending anything. Failures show the server's message as a toast.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.common.event.msg.TransmitMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryCreateFavorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryUnfavorEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryCreatefavorEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryUnfavorEntity;
import com.pritefen.live.ui.product.adapter.ProductMaterialAdapter;
import com.pritefen.live.ui.seek.adapter.SeekMessageAdapter;

/**
 * 点赞引擎
 */

public class FavoriteEngine {
   /**
    * Volatile backing for the double-checked locking in getInstante.
    */
   private volatile static FavoriteEngine mInstante;

    private FavoriteEngine() {}

    public static FavoriteEngine getInstante() {
        if (mInstante == null) {
            synchronized (FavoriteEngine.class) {
                if (mInstante == null) {
                    mInstante = new FavoriteEngine();
                }
            }
        }
        return mInstante;
    }


    /**
     *  点赞
     * @param messageAdapter 消息Adapter 通讯 通知
     */
    public void favorite(final SeekMessageAdapter messageAdapter, final RespSellerStoryEntity.SellerStoryEntity data){
        // The groupon rule id stays empty unless the story has a share block with a non-empty id.
        String grouponruleid = "";
        if (data.share != null && !TextUtils.isEmpty(data.share.grouponruleid)) {
            grouponruleid = data.share.grouponruleid;
        }
        // The request carries the story id, the fixed value "1" and the rule id. The listener
        // parses the reply as RespStoryCreatefavorEntity.
        RequestHandler.storyCreatefavor(new ReqStoryCreateFavorEntity(data.storyid, "1", grouponruleid), new HttpTaskListener<RespStoryCreatefavorEntity>(RespStoryCreatefavorEntity.class) {
            @Override
            public void onResponse(RespStoryCreatefavorEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (messageAdapter != null) {
                        messageAdapter.favorite(data, true);
                    } else {
                        // With no adapter to update, the liked story is broadcast as
                        // TransmitMsg(true, data) so other subscribers can react.
                        new TransmitMsg(true, data).publish();
                    }
                } else {
                    // On failure the toast shows the msg field of the parsed reply.
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, null);
    }

    /**
     * 取消点赞
     * @param messageAdapter 消息Adapter 通讯 通知
     */

    public void unFavorite(final SeekMessageAdapter messageAdapter, final RespSellerStoryEntity.SellerStoryEntity data) {
        // Unlike favorite, a null adapter means no request is sent and no event is published.
        if (messageAdapter == null)
            return;
        RequestHandler.storyUnfavor(new ReqStoryUnfavorEntity(data.storyid), new HttpTaskListener<RespStoryUnfavorEntity>(RespStoryUnfavorEntity.class) {
            @Override
            public void onResponse(RespStoryUnfavorEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // The flag is false here, so the adapter marks the story as no longer liked.
                    messageAdapter.favorite(data, false);
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, null);
    }

    /**
     * Same flow as the SeekMessageAdapter overload, including the TransmitMsg fallback when the
     * adapter is null.
     */
    public void favorite(final ProductMaterialAdapter messageAdapter, final RespSellerStoryEntity.SellerStoryEntity data){
        String grouponruleid = "";
        if (data.share != null && !TextUtils.isEmpty(data.share.grouponruleid)) {
            grouponruleid = data.share.grouponruleid;
        }
        RequestHandler.storyCreatefavor(new ReqStoryCreateFavorEntity(data.storyid, "1", grouponruleid), new HttpTaskListener<RespStoryCreatefavorEntity>(RespStoryCreatefavorEntity.class) {
            @Override
            public void onResponse(RespStoryCreatefavorEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (messageAdapter != null) {
                        messageAdapter.favorite(data, true);
                    } else {
                        new TransmitMsg(true, data).publish();
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, null);
    }
    /**
     * Same early return on a null adapter as the SeekMessageAdapter overload.
     */
    public void unFavorite(final ProductMaterialAdapter messageAdapter, final RespSellerStoryEntity.SellerStoryEntity data) {
        if (messageAdapter == null)
            return;
        RequestHandler.storyUnfavor(new ReqStoryUnfavorEntity(data.storyid), new HttpTaskListener<RespStoryUnfavorEntity>(RespStoryUnfavorEntity.class) {
            @Override
            public void onResponse(RespStoryUnfavorEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    messageAdapter.favorite(data, false);
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, null);
    }

}
