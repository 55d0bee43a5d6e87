/*
 * Caches the wallet balance entity fetched from the server in a singleton, and fetches again only
 * when nothing is cached or the caller forces it. pull sends the request; on a complete response
 * it replaces the cached entity, which becomes null if the response has no data. A failed request
 * or a non-complete code shows the response message as a toast and keeps the old value.
 * getBalancepayEntity returns whatever is cached, so it is null until the first successful
 * response.
 */
package com.pritefen.live.engine;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;

public class BalancepayEngine {

    private static final String TAG = BalancepayEngine.class.getName();

    private static volatile BalancepayEngine mInstante;

    public static BalancepayEngine getInstante() {
        if (BalancepayEngine.mInstante == null) {
            synchronized (BalancepayEngine.class) {
                if (BalancepayEngine.mInstante == null) {
                    BalancepayEngine.mInstante = new BalancepayEngine();
                }
            }
        }
        return BalancepayEngine.mInstante;
    }

    private ReseBalancepayEntity.Entity mReseBalancepayEntity;

    /**
     * With force false this does nothing once a balance is cached; with force true it always sends
     * a new request.
     */
    public void checkBalancepay(boolean force) {
        if (mReseBalancepayEntity == null) {
            pull();
        } else {
            if (force) {
                pull();
            }
        }
    }

    public ReseBalancepayEntity.Entity getBalancepayEntity() {
        return mReseBalancepayEntity;
    }

    /**
     * Lets callers overwrite the cache directly; a later pull replaces it again.
     */
    public void setBalancepayEntity(ReseBalancepayEntity.Entity balancepayEntity) {
        this.mReseBalancepayEntity = balancepayEntity;
    }

    private BalancepayEngine() {
        super();
    }

    public void pull() {

        ReqBalancepayEntity req = new ReqBalancepayEntity();
        RequestHandler.balancepayCheckBalance(req, new HttpTaskListener<ReseBalancepayEntity>(ReseBalancepayEntity.class) {

            @Override
            public void onResponse(ReseBalancepayEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        // A complete code with null data clears the cache, so the next
                        // checkBalancepay(false) fetches again.
                        mReseBalancepayEntity = resp.data;
                        if (mReseBalancepayEntity != null) {
                            Logger.d(TAG,"当前钱包余额："+mReseBalancepayEntity.withdrawAmount);
                        }
                    } else {
                        // The server reported a failure: its message is shown and the cached
                        // entity is left unchanged.
                        ToastUtils.showToast(resp.msg);
                    }
                } else {
                    ToastUtils.showToast(resp.msg);
                }
            }
        }, this.mInstante);
    }

}
