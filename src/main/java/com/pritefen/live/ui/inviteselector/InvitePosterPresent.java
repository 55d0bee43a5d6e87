/*
 * Loads the invite screen's data through RequestHandler and hands the results to the view. The
 * constructor registers this presenter with the view, and every request passes that same view as
 * the last argument, which detach later gives to cancalTag. The poster load reports every failure
 * to the view, while the QR code image and JS app URL loads call the view only when a request
 * succeeds with data and do nothing otherwise.
 */
package com.pritefen.live.ui.inviteselector;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteImageQrcodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectorInvitedRecordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;

public class InvitePosterPresent implements InviteSelectorContract.Presenter{

    /**
     * This single view object receives every callback and is also the object handed to
     * RequestHandler with each request.
     */
    private InviteSelectorContract.View mInviteSelectorView;

    public InvitePosterPresent(InviteSelectorContract.View mInviteSelectorView) {
        this.mInviteSelectorView = mInviteSelectorView;
        // setPresenter is called from inside the constructor, so the view already holds this
        // presenter once construction finishes.
        mInviteSelectorView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Gives RequestHandler the same view object that each request below was registered with.
        RequestHandler.cancalTag(mInviteSelectorView);
    }


    @Override
    public void loadInvitePoster(final boolean isRefresh) {
        ReqSelectorInvitedRecordEntity entity = new ReqSelectorInvitedRecordEntity();
        // The request entity is sent with no fields set here.
        RequestHandler.getInviteSelectorPoster(entity, new HttpTaskListener<RespInviteSelectorPosterEntity>(RespInviteSelectorPosterEntity.class) {
            @Override
            public void onResponse(RespInviteSelectorPosterEntity result, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(result.code== Constants.COMPLETE){
                        if(result.data!=null){
                            mInviteSelectorView.completeInvitePoster(isRefresh,result);
                        }else {
                            mInviteSelectorView.showMessage(result.msg);
                            mInviteSelectorView.showErrorView();
                        }
                    }else{
                        mInviteSelectorView.showMessage(result.msg);
                        mInviteSelectorView.showErrorView();
                    }

                }else{
                    mInviteSelectorView.showMessage(result.msg);
                    mInviteSelectorView.showErrorView();
                }
            }
        },mInviteSelectorView);
    }

    @Override
    public void loadInviteQrcodeImage(final boolean isRefresh, String shareToken, String path) {
        ReqInviteImageQrcodeEntity entity = new ReqInviteImageQrcodeEntity(shareToken,path);
        RequestHandler.getInviteImageQrcode(entity, new HttpTaskListener<RespInviteSelectorImageEntity>(RespInviteSelectorImageEntity.class) {
            @Override
            public void onResponse(RespInviteSelectorImageEntity result, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(result.code== Constants.COMPLETE){
                        if(result.data!=null){
                             // This is the only callback this load makes. A failed status, a
                             // different code or null data leaves the view without a message or
                             // error view.
                             mInviteSelectorView.completeInviteQrcodeImage(isRefresh,result);
                        }
                    }

                }

            }
        },mInviteSelectorView);
    }

    @Override
    public void loadInviteJsAppUrl(int shareType, String image) {
        // The third constructor argument is always an empty string here; only shareType and image
        // come from the caller.
        ReqShareJsApp entity = new ReqShareJsApp(shareType, image, "");
        RequestHandler.getInviteAppJsUrl(entity, new HttpTaskListener<RespinvteShareJsAppEntity>(RespinvteShareJsAppEntity.class) {
            @Override
            public void onResponse(RespinvteShareJsAppEntity result, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(result.code== Constants.COMPLETE){
                        if(result.data!=null){
                            // As with the QR code load, every failure ends without any call to the
                            // view.
                            mInviteSelectorView.completeInviteJsAppUrl(result);
                        }
                    }

                }

            }
        },mInviteSelectorView);
    }
}
