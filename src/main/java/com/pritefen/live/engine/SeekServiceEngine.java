/*
 * Holds the seller list fetched by the userSellerLists request and uses it to fill avatar,
 * nickname and intro into presentation entries. request starts a fetch only when no fetch is
 * running and the list is empty. Its callback stores a non-empty result and notifies
 * MessageCountEngine, and every response then passes through checkTagCount, which re-issues
 * request a bounded number of times.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class SeekServiceEngine {

    private static volatile SeekServiceEngine mInstante;

    /**SellerEntity的集合**/
    private List<RespSellerListsEntity.SellerEntity> mSellerEntitys = new ArrayList<>();

    /**最大的重试次数**/
    private final int MAX_TAG_RETRY = 2;
    /**当前重试次数**/
    private int mXaxTagCount = 0;
    /**是否正在拉去数据**/
    private boolean mLoading = false;

    private SeekServiceEngine() {

    }

    public static SeekServiceEngine getInstante() {
        if (mInstante == null)
            synchronized (SeekServiceEngine.class) {
                if (mInstante == null)
                    mInstante = new SeekServiceEngine();
            }
        return mInstante;
    }

    /**
     * Ignores null, so the list stays non-null in this code. The reference is stored as given, so
     * later changes on either side, including release, affect the same list object.
     */
    public void setSellerEntitys(List<RespSellerListsEntity.SellerEntity> sellerEntitys) {
        if (sellerEntitys != null)
            mSellerEntitys = sellerEntitys;
    }

    /**
     * 获取服务者集合
     */
    public List<RespSellerListsEntity.SellerEntity> getSellerEntitys(){
        return mSellerEntitys;
    }

    /**
     * 是否为空
     */
    public boolean isEmpty(){
        return mSellerEntitys == null || mSellerEntitys.size() <= 0;
    }

    /**
     * 获取服务者信息集合
     */
    public void request(){
        if (mLoading)
            return;
        // Parsed as null || (empty && !mLoading). Since mLoading is already false here, a fetch
        // starts exactly when the list is null or empty.
        if (mSellerEntitys == null || mSellerEntitys.size() == 0 && !mLoading) {
            ReqSellerListsEntity reqSellerListsEntity = new ReqSellerListsEntity();
            this.mLoading = true;
            RequestHandler.userSellerLists(reqSellerListsEntity, new HttpTaskListener<RespSellerListsEntity>(RespSellerListsEntity.class) {
                @Override
                public void onResponse(RespSellerListsEntity resp, ResponseStatus status) {
                    mLoading = false;
                    if (ResponseStatus.isSucceed(status)) {
                        if (resp.code == Constants.COMPLETE) {
                            if (resp.data != null && resp.data.size() > 0) {
                                // 10 is above MAX_TAG_RETRY, so after a success no later failure
                                // triggers a retry.
                                mXaxTagCount = 10;
                                mSellerEntitys = resp.data;
                                //更新消息
                                MessageCountEngine.getInstante().checkIsRead();
                            }
                        }
                    }
                    // Runs after every response, whether it succeeded or not.
                    checkTagCount();
                }
            }, mInstante);
        }
    }

    /**
     * 根据用户id去匹配对应的SellerEntity
     */
    public RespSellerListsEntity.SellerEntity getSellerEntity(String id) {
        // Linear scan in which the first seller with an equal userid wins; TextUtils.equals also
        // treats two nulls as equal.
        for (RespSellerListsEntity.SellerEntity sellerEntity : mSellerEntitys) {
            if (TextUtils.equals(id, sellerEntity.userid))
                return sellerEntity;
        }
        return null;
    }

    private void checkTagCount(){
        // Trace from a counter of 0: the first failure raises it to 1 and retries, and the second
        // raises it to 2 and retries. The third finds 2 not below 2 and stops, so at most three
        // requests go out. The counter is never lowered, so later fetch cycles get no retries. A
        // closed network stops retrying without counting.
        if (mXaxTagCount<MAX_TAG_RETRY && NetworkUtils.isOpenNetwork()){
            mXaxTagCount++;
            Logger.e("requestService","mXaxTagCount="+mXaxTagCount+",MAX_TAG_RETRY"+MAX_TAG_RETRY);
            request();
        }
    }

    /**
     * 为服务的列表匹配对应的服务者数据
     */
    public List<RespPresentationEntity.PresentationEntity> builder(List<RespPresentationEntity.PresentationEntity> presentationEntityList) {
        // Returns null rather than the input when there is nothing to match against, so callers
        // must handle null even for a non-null list.
        if (presentationEntityList == null)
            return null;
        if (isEmpty())
            return null;
        // Entries are updated in place and the same list is returned. Entries whose sellerid
        // matches no seller keep their fields.
        for (RespPresentationEntity.PresentationEntity presentationEntity : presentationEntityList) {
            RespSellerListsEntity.SellerEntity sellerEntity = getSellerEntity(presentationEntity.sellerid);
            if (sellerEntity != null) {
                presentationEntity.avator = sellerEntity.avatar;
                presentationEntity.nickName = sellerEntity.nickname;
                presentationEntity.tag = sellerEntity.intro;
            }
        }
        return presentationEntityList;
    }

    public void release(){
        // Clears the list in place and leaves the retry counter as it is.
        if (mSellerEntitys!=null){
            mSellerEntitys.clear();
        }
    }
}
