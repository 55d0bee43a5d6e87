/*
 * Fetches paged material lists and deletes single materials through RequestHandler, then reports
 * each outcome to the view. The constructor links presenter and view in both directions and fixes
 * pageType, which chooses the list endpoint for every later load. Each request passes mView as its
 * tag, so detach cancels whatever is still pending for that view. Every response is checked first
 * on transport status and then on the response code, and any failure shows the server message and
 * the error view.
 */
package com.pritefen.live.ui.material.youshi;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialDeleteEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialEntity;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialYsEntity;

public class MaterialYsPresenter implements MaterialYsContract.Presenter {

    /**
     * The screen that receives results; it also serves as the request tag used by detach.
     */
    private MaterialYsContract.View mView;
    /**
     * Set once in the constructor and read on every loadMaterialList call to pick the endpoint.
     */
    private int pageType;

    public MaterialYsPresenter(MaterialYsContract.View view,int pageType) {
        mView = view;
        // Hands this presenter to the view, so the view can reach it without the caller keeping a
        // reference.
        view.setPresenter(this);
        this.pageType = pageType;
    }

    @Override
    public void loadMaterialList(final boolean refresh, String merchandiseId, int pageSize, final int page) {

        // The same request entity, with page and pageSize, goes to either endpoint.
        ReqMaterialEntity materialEntity = new ReqMaterialEntity(merchandiseId, page, pageSize);
        // pageType 2 loads the general material list, any other type the product material list
        if(pageType == 2){
            RequestHandler.getMaterialList(materialEntity, new HttpTaskListener<RespMaterialYsEntity>(RespMaterialYsEntity.class) {
                @Override
                public void onResponse(RespMaterialYsEntity obj, ResponseStatus status) {
                    if (ResponseStatus.isSucceed(status)) {
                        if (obj.code == Constants.COMPLETE) {
                            if (obj != null && obj.data != null && obj.data.data != null && obj.data.data.size() > 0) {
                                // Reached only with a non-empty list, so the third argument is
                                // false here; hasMore compares page with totalPages, e.g. page 2
                                // of 3 gives true and page 3 of 3 gives false.
                                mView.completeMaterialLists(refresh, page < obj.data.totalPages, obj.data.data.size() == 0? true:false, obj.data);
                            } else {
                                // A missing or empty list is reported as having no more pages and
                                // marked empty; obj.data is passed as received and may be null.
                                mView.completeMaterialLists(refresh, false, true, obj.data);
                            }
                        } else {
                            // The request arrived but the server code was not COMPLETE, so its
                            // message is shown along with the error view.
                            mView.showMessage(obj.msg);
                            mView.showErrorView();
                        }
                    } else {
                        mView.showMessage(obj.msg);
                        mView.showErrorView();
                    }
                }
            }, mView);
        }else {
            RequestHandler.getProductMaterialList(materialEntity, new HttpTaskListener<RespMaterialYsEntity>(RespMaterialYsEntity.class) {
                @Override
                public void onResponse(RespMaterialYsEntity obj, ResponseStatus status) {
                    if (ResponseStatus.isSucceed(status)) {
                        if (obj.code == Constants.COMPLETE) {
                            if (obj != null && obj.data != null && obj.data.data != null && obj.data.data.size() > 0) {
                                // Handles the product list exactly as the branch above handles the
                                // general list.
                                mView.completeMaterialLists(refresh, page < obj.data.totalPages, obj.data.data.size() == 0? true:false, obj.data);
                            } else {
                                mView.completeMaterialLists(refresh, false, true, obj.data);
                            }
                        } else {
                            mView.showMessage(obj.msg);
                            mView.showErrorView();
                        }
                    } else {
                        mView.showMessage(obj.msg);
                        mView.showErrorView();
                    }
                }
            }, mView);
        }
    }

    @Override
    public void deleteMaterial(String materialId,final int position) {
        // The row position travels unchanged into the callback, so the view knows which row the
        // result belongs to.
        RequestHandler.deleteMaterial(new ReqMaterialDeleteEntity(materialId), new HttpTaskListener<BaseResp>(BaseResp.class) {
            @Override
            public void onResponse(BaseResp obj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (obj.code == Constants.COMPLETE) {
                        mView.deleteSuccessfulOrNot(true,position);
                    } else {
                        // A failure is still reported with its position before the message is
                        // shown.
                        mView.deleteSuccessfulOrNot(false,position);
                        mView.showMessage(obj.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.deleteSuccessfulOrNot(false,position);
                    mView.showMessage(obj.msg);
                    mView.showErrorView();
                }
            }
        },mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels all requests tagged with mView, which is the tag every request in this class
        // uses.
        RequestHandler.cancalTag(mView);
    }
}
