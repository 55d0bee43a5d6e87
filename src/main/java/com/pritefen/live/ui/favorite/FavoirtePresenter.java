/*
 * Pages through seller story material for one view. loadMaterial picks a page number from a
 * counter kept across calls and sends the request tagged with the view. The callback reports the
 * result to completeMaterial and rolls the counter back on failure. The constructor registers this
 * presenter with the view, and detach cancels requests carrying that view's tag.
 */
package com.pritefen.live.ui.favorite;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;

public class FavoirtePresenter implements FavoirteContract.Presenter {
    private FavoirteContract.View mMaterialView;
    /**
     * Page number of the latest request. It starts at 0, so a first load that is not a refresh
     * asks for page 1.
     */
    private int mMaterialIndex = 0;
    public FavoirtePresenter(FavoirteContract.View view) {
        this.mMaterialView = view;
        mMaterialView.setPresenter(this);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mMaterialView);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadMaterial(String materialID, final boolean isRefresh, String groupId) {
        // A refresh restarts at page 1, while a load-more advances the counter, so after pages 1
        // and 2 the next load-more asks for page 3.
        if (isRefresh) {
            mMaterialIndex = 1;
        } else {
            mMaterialIndex++;
        }
        ReqSellerStoryEntity storyEntity = new ReqSellerStoryEntity(materialID, groupId, mMaterialIndex);
        // The view is passed as the request tag, which is what detach cancels by.
        RequestHandler.userSellerStory(storyEntity, new HttpTaskListener<RespSellerStoryEntity>(RespSellerStoryEntity.class) {
            @Override
            public void onResponse(RespSellerStoryEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response.data != null && response.data.data != null && response.data.data.size()>0) {
                            // More data is reported while the page number is below
                            // response.data.total; for example page 2 with total 3 gives true, and
                            // page 3 gives false.
                            mMaterialView.completeMaterial(isRefresh, mMaterialIndex < response.data.total, response.data);
                        } else {
                            //在这里就设置为空数据和错误
                            mMaterialView.completeMaterial(isRefresh, false, null);
                        }
                    } else {
                        // Undoing the increment makes the next load-more ask for the same page
                        // again.
                        mMaterialIndex--;
                        mMaterialView.showMessage(response.msg);
                        //这里情况需要再确定
                        mMaterialView.completeMaterial(isRefresh, false, null);
                    }
                } else {
                    mMaterialIndex--;
                    mMaterialView.showMessage(response.msg);
                    //这里情况需要再确定
                    mMaterialView.completeMaterial(isRefresh, false, null);
                }
            }
        }, mMaterialView);
    }
}
