/*
 * Loads the material publish list for a stock id through RequestHandler.getMaterialPublishList and
 * hands the response to the view. When the request fails or returns another code, it shows the
 * server message and the error view instead.
 */
package com.pritefen.live.ui.material.youshi;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialPublishEntity;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialPublishEntity;

class MaterialPublishPresenter implements MaterialPublishContract.Presenter {
    MaterialPublishContract.View mView;

    public MaterialPublishPresenter(MaterialPublishContract.View view) {
        this.mView = view;
        // Registers itself with the view on construction, so the view can call it right away.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels HTTP requests tagged with the view, which is passed as the tag when the list
        // request is posted.
        RequestHandler.cancalTag(mView);
    }

    /***
     * 获取素材发布列表
     * @param pageIndex
     * @param pageSize
     * @param stockId
     */
    @Override
    public void loadMaterialPublishList(int pageIndex, int pageSize, String stockId) {
        RequestHandler.getMaterialPublishList(new ReqMaterialPublishEntity(stockId),
                new HttpTaskListener<RespMaterialPublishEntity>(RespMaterialPublishEntity.class) {
                    @Override
                    public void onResponse(RespMaterialPublishEntity respEntity, ResponseStatus status) {
                        // A failed status and a code other than Constants.COMPLETE are handled the
                        // same way: the server message first, then the error view.
                        if (!ResponseStatus.isSucceed(status)) {
                            mView.showMessage(respEntity.msg);
                            mView.showErrorView();
                            return;
                        }
                        if (respEntity.code == Constants.COMPLETE) {
                            // Non-empty data is passed with hasMore true. Null or empty data
                            // passes a null entity and false, so in that case the view gets no
                            // entity to read.
                            if (respEntity.getData() != null && respEntity.getData() != null && respEntity.getData().size() > 0) {
                                mView.completeMaterialPublishLists(respEntity, true);
                            } else {
                                mView.completeMaterialPublishLists(null, false);
                            }
                        } else {
                            mView.showMessage(respEntity.msg);
                            mView.showErrorView();
                        }
                    }
                }, mView);
    }
}
