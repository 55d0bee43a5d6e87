/*
 * Presenter for the address screens, turning view requests into server calls and routing each
 * reply back to the view. Each method wraps its input in a request entity and sends it through
 * RequestHandler with an HttpTaskListener typed on the expected response. Every request is tagged
 * with the view, so detach can cancel them together. A reply counts as a success only when the
 * transport status succeeds and entity.code equals Constants.COMPLETE; otherwise the server's msg
 * is shown. The only state shared between calls is the page counter used by loadAddress.
 */
package com.pritefen.live.ui.address;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqAddAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressCategoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressShoppingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDefaultAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetAiAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAiAddressEntity;

public class AddressPresenter implements AddressContract.Presenter {

    /**
     * Receives every result callback, and is passed as the tag of each request so that detach can
     * cancel them by that one key.
     */
    private AddressContract.View mAddressContractView;
    /**
     * Last page number requested by loadAddress. It starts at 0, so a load-more before any refresh
     * asks for page 1.
     */
    private int mIndexPage = 0;
    /**
     * Links both directions: the presenter keeps the view, and then hands itself to the view
     * through setPresenter.
     */
    public  AddressPresenter(AddressContract.View addressContractView){
        mAddressContractView = addressContractView;
        mAddressContractView.setPresenter(this);
    }
    /**
     * Cancels the requests tagged with this view, which covers every request this presenter
     * starts, since each passes mAddressContractView as its final argument.
     */
    @Override
    public void detach() {
        RequestHandler.cancalTag(mAddressContractView);
    }

    @Override
    public void loadAddress(final boolean refresh) {
        // Refresh restarts at page 1; otherwise the counter moves on first. Example: refresh, then
        // two load-more calls request pages 1, 2 and 3. A failed load-more moves the counter back,
        // so the next load-more asks for the same page again.
        if (refresh){
            mIndexPage = 1;
        }else {
            mIndexPage++;
        }
        ReqAddressListEntity reqAddressListEntity = new ReqAddressListEntity(mIndexPage);
        // The listener is built with the response class it is typed on, and the view is passed
        // after it as the request tag.
        RequestHandler.loadAddress(reqAddressListEntity, new HttpTaskListener<RespAddressListEntity>(RespAddressListEntity.class) {
            @Override
            public void onResponse(final RespAddressListEntity entity, ResponseStatus status) {
                // Success is checked at two levels: first the transport status, then the business
                // code inside the parsed entity.
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE){
                        if (entity != null && entity.data != null && entity.data.addressList != null && entity.data.addressList.size() >0){
                            // hasMore compares the page just loaded with entity.data.total. With
                            // total 3, page 2 gives true and page 3 gives false.
                            mAddressContractView.completeLoadAddress(refresh,mIndexPage < entity.data.total,entity);
                        }else {
                            // A successful reply with no rows is reported as having no more data,
                            // with a null entity instead of the reply.
                            mAddressContractView.completeLoadAddress(refresh,false,null);
                        }
                    }else {
                        // Undoes the increment made for a load-more. A refresh keeps page 1.
                        if (!refresh) mIndexPage--;
                        mAddressContractView.showErrorView();
                        mAddressContractView.showMessage(entity.msg);
                    }

                }else {
                    if (!refresh) mIndexPage--;
                    mAddressContractView.showErrorView();
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Shows the loading view before sending. Every branch of onResponse hides it first, so it is
     * dismissed whether the save succeeds or fails.
     */
    @Override
    public void addAddress(ReqAddAddressEntity reqAddAddressEntity) {
        mAddressContractView.showLoadingView();
        RequestHandler.addAddress(reqAddAddressEntity, new HttpTaskListener<RespAddAddressEntity>(RespAddAddressEntity.class) {
            @Override
            public void onResponse(final RespAddAddressEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    // Only COMPLETE hands the reply to completeAddAddress. Any other code only
                    // shows the server message.
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeAddAddress(entity);
                    }else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Same loading and two-level success pattern as addAddress, reporting to completeEditAddress.
     */
    @Override
    public void editAddress(ReqEditAddressEntity reqEditAddressEntity) {
        mAddressContractView.showLoadingView();
        RequestHandler.editAddress(reqEditAddressEntity, new HttpTaskListener<RespEditAddressEntity>(RespEditAddressEntity.class) {
            @Override
            public void onResponse(final RespEditAddressEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeEditAddress(entity);
                    }else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Wraps the id in ReqDefaultAddressEntity and follows the same loading and result pattern,
     * reporting to completeSetDefualt.
     */
    @Override
    public void setDefualtAddress(String addressId) {
        mAddressContractView.showLoadingView();
        RequestHandler.defualtAddress(new ReqDefaultAddressEntity(addressId), new HttpTaskListener<RespDefaultAddressEntity>(RespDefaultAddressEntity.class) {
            @Override
            public void onResponse(final RespDefaultAddressEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeSetDefualt(entity);
                    }else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Wraps the id in ReqDeleteAddressEntity. Only a COMPLETE reply reaches completeDelete; other
     * outcomes show the message.
     */
    @Override
    public void deleteAddress(String addressId) {
        mAddressContractView.showLoadingView();
        RequestHandler.deleteAddress(new ReqDeleteAddressEntity(addressId), new HttpTaskListener<RespDeleteAddressEntity>(RespDeleteAddressEntity.class) {
            @Override
            public void onResponse(final RespDeleteAddressEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeDelete(entity);
                    }else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Unlike the add, edit, default and delete calls, this method does not show the loading view,
     * though the reply still hides it.
     */
    @Override
    public void detailAddress(String addressId) {
        RequestHandler.detailAddress(new ReqAddressDetailEntity(addressId), new HttpTaskListener<RespAddressDetailEntity>(RespAddressDetailEntity.class) {
            @Override
            public void onResponse(final RespAddressDetailEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeAddressDetail(entity);
                    }else {
                        // On any failure the view still gets a completeAddressDetail call, with
                        // null, before the message. That lets it end its flow without detail data.
                        mAddressContractView.completeAddressDetail(null);
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.completeAddressDetail(null);
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Sends a category request built with no arguments. Only COMPLETE passes the reply to
     * completeAddressCategory.
     */
    @Override
    public void addressCategory(String addressId) {
        RequestHandler.categoryAddress(new ReqAddressCategoryEntity(), new HttpTaskListener<RespAddressCategoryEntity>(RespAddressCategoryEntity.class) {
            @Override
            public void onResponse(final RespAddressCategoryEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeAddressCategory(entity);
                    }else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * A non-COMPLETE code reports null to completeAddressShopping before the message. A transport
     * failure shows the message only, with no completion callback.
     */
    @Override
    public void getShoppingAddress(String addressId) {
        RequestHandler.shopingAddress(new ReqAddressShoppingEntity(addressId), new HttpTaskListener<RespGetAddressShoppingEntity>(RespGetAddressShoppingEntity.class) {
            @Override
            public void onResponse(final RespGetAddressShoppingEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeAddressShopping(entity);
                    }else {
                        mAddressContractView.completeAddressShopping(null);
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Sent through RequestHandler.shopingAddress with the list request entity. Null is reported
     * only for a non-COMPLETE code, not for a transport failure.
     */
    @Override
    public void listShoppingAddress(String addressId) {
        RequestHandler.shopingAddress(new ReqAddressShoppingListEntity(addressId), new HttpTaskListener<RespGetAddressShoppingListEntity>(RespGetAddressShoppingListEntity.class) {
            @Override
            public void onResponse(final RespGetAddressShoppingListEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeAddressListShopping(entity);
                    }else {
                        mAddressContractView.completeAddressListShopping(null);
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Sends the given text in ReqGetAiAddressEntity. It reports null for a non-COMPLETE code, and
     * only the message for a transport failure.
     */
    @Override
    public void findTextAddress(String addressId) {
        RequestHandler.getTextAddress(new ReqGetAiAddressEntity(addressId), new HttpTaskListener<RespGetAiAddressEntity>(RespGetAiAddressEntity.class) {
            @Override
            public void onResponse(final RespGetAiAddressEntity entity, ResponseStatus status) {
                mAddressContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE) {
                        mAddressContractView.completeFindTextAddress(entity);
                    }else {
                        mAddressContractView.completeFindTextAddress(null);
                        mAddressContractView.showMessage(entity.msg);
                    }
                }else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Empty: nothing is loaded until the view calls one of the request methods.
     */
    @Override
    public void start() {

    }
}
