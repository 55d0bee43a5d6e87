/*
 * Loads seller stories page by page for a MaterialContract.View. loadMaterial works out the page
 * number, sends the request tagged with the view, and reports every outcome through
 * completeMaterial. detach cancels the requests carrying that tag. The constructor registers the
 * presenter on the view, so the view can call loadMaterial right after construction.
 */
package com.pritefen.live.ui.material;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;

public class MaterialPresenter implements MaterialContract.Presenter {
    /**
     * One-based number of the page last requested; it stays 0 until the first load.
     */
    private int mMaterialIndex = 0;
    private MaterialContract.View mMaterialView;
    public MaterialPresenter(MaterialContract.View materialView) {
        mMaterialView = materialView;
        mMaterialView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mMaterialView);
    }

    @Override
    public void loadMaterial(final boolean flush, String merchandiseid) {
        // Example: a flush asks for page 1, and the next two non-flush calls ask for pages 2 and
        // 3. If page 3 fails, the index drops back to 2, so the next load asks for page 3 again.
        if(flush){
            mMaterialIndex = 1;
        }else {
            mMaterialIndex++;
        }
        // The "saler" argument is passed to the request entity as it stands.
        ReqSellerStoryEntity requestEntity = new ReqSellerStoryEntity("saler",merchandiseid,mMaterialIndex);
        HttpTaskListener listener = new HttpTaskListener<RespSellerStoryEntity>(RespSellerStoryEntity.class) {
            @Override
            public void onResponse(RespSellerStoryEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        if(response.data != null && response.data.data != null && response.data.data.size()>0){
                            // There are more pages while the current page number is below
                            // response.data.total; for example, page 2 with total 5 gives true.
                            mMaterialView.completeMaterial(flush, mMaterialIndex < response.data.total?true:false, response.data);
                        }else{
                            // An empty or missing page keeps the advanced index and reports a null
                            // result with no more pages.
                            mMaterialView.completeMaterial(flush, false,  null);
                        }
                    } else {
                        mMaterialIndex--;
                        mMaterialView.showMessage(response.msg);
                        mMaterialView.completeMaterial(flush, false,  null);
                    }
                } else {
                    mMaterialIndex--;
                    mMaterialView.showMessage(response.msg);
                    mMaterialView.completeMaterial(flush, false,  null);
                }
            }
        };

        RequestHandler.userSellerStory(requestEntity, listener,mMaterialView);
    }
}
