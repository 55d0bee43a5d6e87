/*
 * Fetches product-detail data over HTTP and pushes each result into a ProductDetailContract.View,
 * acting as that view's presenter. Each load method builds a request entity from the product id
 * and hands it to RequestHandler with an HttpTaskListener typed to the response class. The
 * listener routes the reply to a matching complete callback on the view, or to showMessage and
 * showErrorView otherwise. Every request passes the view as its last argument, the same object
 * detach hands to RequestHandler.cancalTag. The comment and order lists keep their page counters
 * in fields, so a refresh call has to come before any load-more call, and the isVirtual flag
 * chosen at construction only changes spec requests.
 */
package com.pritefen.live.ui.product.third;

import android.text.TextUtils;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseCommentsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.live.protocol.entity.reqeust.ReqProductSpecifyEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectorOrderListEntity;
import com.pritefen.live.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;
import com.pritefen.live.ui.product.bean.ReqRushiVideoEntity;

/**
 * Presenter for the product detail screen; it keeps only the view reference, paging counters and
 * the isVirtual flag, and every result is reported back through the view.
 */
public class PresenterProductDetails implements ProductDetailContract.Presenter{

    /**
     * Log tag used by getRushiVideo.
     */
    private static String TAG = PresenterProductDetails.class.getSimpleName();
    /**
     * Only consumer of results; both constructors register this presenter on it through
     * setPresenter, and every listener below writes to it.
     */
    private ProductDetailContract.View mProductDetailView;

    /**
     * Page number of the last comments-list request: 0 before the first call, reset to 1 on
     * refresh, and incremented on each load-more.
     */
    private int mProductCommentPageIndex = 0;
    /**
     * Total pages reported by the last successful comments-list reply, compared with the page
     * index to decide hasMore.
     */
    private int mProductCommentTotalPage = 0;
    private int mProductMaterialPageIndex = 0;
    private int mProductMaterialTotalCount = 0;
    /**
     * Page number of the last order-list request, kept apart from the comments counter so the two
     * lists page independently.
     */
    private int mProductOrderListPageIndex = 0;
    /**
     * Total pages from the last successful order-list reply.
     */
    private int mProductOrderListPageTotalPage = 0;
    /**
     * When true, spec requests are sent with isfromFeatured = 1; it stays false with the
     * one-argument constructor.
     */
    private boolean isVirtual;

    /**
     * Registers itself on the view so the view can call back into it; isVirtual keeps its default
     * of false.
     */
    public PresenterProductDetails(ProductDetailContract.View view){
        mProductDetailView = view;
        mProductDetailView.setPresenter(this);
    }

    /**
     * Same as the one-argument constructor, but also records isVirtual for later spec requests.
     */
    public PresenterProductDetails(ProductDetailContract.View view,boolean isVirtual){
        mProductDetailView = view;
        this.isVirtual = isVirtual;
        mProductDetailView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Passes the view to cancalTag, the same object every request in this class is submitted with,
     * so pending requests for this screen can be dropped when it goes away.
     */
    @Override
    public void detach() {
        RequestHandler.cancalTag(mProductDetailView);
    }

    @Override
    public void loadProductDetailBasicInfo(boolean refresh, String productId) {
        ReqProductDetails req = new ReqProductDetails(productId);
        RequestHandler.getProductDetailBasic(req, new HttpTaskListener<RespProductDetailBasicEntity>(RespProductDetailBasicEntity.class) {
            @Override
            public void onResponse(RespProductDetailBasicEntity data, ResponseStatus status) {
                // Only a successful transport status with code Constants.COMPLETE and non-null
                // data reaches completeProductDetailBasicInfo; the other three outcomes each show
                // data.msg and then switch to the error view.
                if(ResponseStatus.isSucceed(status)){
                    if(data.code == Constants.COMPLETE){
                        if(data.data != null){
                            mProductDetailView.completeProductDetailBasicInfo(data);
                        }else{
                            mProductDetailView.showMessage(data.msg);
                            mProductDetailView.showErrorView();
                        }
                    }else{
                        mProductDetailView.showMessage(data.msg);
                        mProductDetailView.showErrorView();
                    }
                }else {
                    mProductDetailView.showMessage(data.msg);
                    mProductDetailView.showErrorView();
                }
            }
        },mProductDetailView);
    }

    @Override
    public void loadProductDetailMaterialList(boolean refresh, String productId) {
    }

    @Override
    public void loadProductDetailMaterialInfo(boolean refresh, String productId) {
        ReqProductDetails entity = new ReqProductDetails(productId);
        RequestHandler.getProductDetailMaterial(entity, new HttpTaskListener<RespProductDetailMaterialEntity>(RespProductDetailMaterialEntity.class) {
            @Override
            public void onResponse(RespProductDetailMaterialEntity data, ResponseStatus status) {
                // Unlike the other loaders, any reply that arrives with a successful transport
                // status is handed to completeProductDetailMaterialIfo, even when the code is not
                // COMPLETE or data is null, and the error view is shown after it in those cases. A
                // transport failure only shows the error view, and no branch here shows a message.
                if(ResponseStatus.isSucceed(status)){
                    if(data.code == Constants.COMPLETE){
                        if(data.data != null){
                            mProductDetailView.completeProductDetailMaterialIfo(data);
                        }else {
                            mProductDetailView.completeProductDetailMaterialIfo(data);
                            mProductDetailView.showErrorView();
                        }
                    }else {
                        mProductDetailView.completeProductDetailMaterialIfo(data);
                        mProductDetailView.showErrorView();
                    }
                }else {
                    mProductDetailView.showErrorView();
                }
            }
        },mProductDetailView);
    }

    @Override
    public void loadProductDetailCommentsInfo(boolean refresh, String productId) {
        ReqProductDetails entity = new ReqProductDetails(productId);
        RequestHandler.getProductDetailComments(entity, new HttpTaskListener<RespProductDetailsComments>(RespProductDetailsComments.class) {
            @Override
            public void onResponse(RespProductDetailsComments data, ResponseStatus status) {
                // Same three-way check as the basic info: only COMPLETE with non-null data reaches
                // completeProductDetailCommmentsInfo, and every other outcome shows data.msg and
                // the error view.
                if(ResponseStatus.isSucceed(status)){
                    if(data.code == Constants.COMPLETE){
                        if(data.data != null){
                            mProductDetailView.completeProductDetailCommmentsInfo(data);
                        }else{
                            mProductDetailView.showMessage(data.msg);
                            mProductDetailView.showErrorView();
                        }
                    }else {
                        mProductDetailView.showMessage(data.msg);
                        mProductDetailView.showErrorView();
                    }

                }else {
                    mProductDetailView.showMessage(data.msg);
                    mProductDetailView.showErrorView();
                }
            }
        },mProductDetailView);
    }

    @Override
    public void loadProductDetailCommentsList(boolean refresh, String productId) {
        // Refresh restarts at page 1; otherwise the index moves forward before the request is
        // built, so it already names the page being fetched. Example: a refresh sends page 1, and
        // two load-more calls after it send pages 2 and 3.
        if(refresh){
            mProductCommentPageIndex = 1;
        }else {
            mProductCommentPageIndex++;
        }

        ReqMerchandiseCommentsEntity entity = new ReqMerchandiseCommentsEntity(productId,mProductCommentPageIndex);
        RequestHandler.getProductDetailCommentsList(entity, new HttpTaskListener<RespProductDetailsComments>(RespProductDetailsComments.class) {
            @Override
            public void onResponse(RespProductDetailsComments data, ResponseStatus status) {
                // Hides the loading view first, whatever the outcome.
                mProductDetailView.hideLoadingView();
                if(ResponseStatus.isSucceed(status)){
                    // Unlike the single-entity loaders, this check tests data for null before
                    // reading code, and it shows a message only when a body exists.
                    if(data != null && data.code == Constants.COMPLETE && data.data != null){
                        // The total is refreshed from every successful reply, and hasMore is index
                        // < total: with 3 total pages, page 2 reports true and page 3 reports
                        // false.
                        mProductCommentTotalPage = data.data.totalPages;
                        mProductDetailView.completeProductDetailCommentsList(refresh,mProductCommentPageIndex < mProductCommentTotalPage,data);
                    }else{
                        mProductDetailView.showErrorView();
                        if(data != null) mProductDetailView.showMessage(data.msg);
                    }
                }else {
                    mProductDetailView.showErrorView();
                    mProductDetailView.showMessage(data.msg);
                }
            }
        },mProductDetailView);
    }

    @Override
    public void loadSelectorOrderNum(boolean refresh, String productId) {
        ReqProductDetails entity = new ReqProductDetails(productId);
        RequestHandler.getSelectorOrderTotalNum(entity, new HttpTaskListener<RespSelectorOrderNumEntity>(RespSelectorOrderNumEntity.class) {
            @Override
            public void onResponse(RespSelectorOrderNumEntity data, ResponseStatus status) {
                mProductDetailView.hideLoadingView();
                if(ResponseStatus.isSucceed(status)){
                    // Hands the view only the inner data object, not the whole response, and
                    // passes the refresh flag through unchanged.
                    if(data != null && data.code == Constants.COMPLETE && data.data != null){
                        mProductDetailView.completeSelectorOrder(refresh,data.data);
                    }else {
                        mProductDetailView.showErrorView();
                        if(data != null) mProductDetailView.showMessage(data.msg);
                    }
                }else {
                    mProductDetailView.showErrorView();
                    mProductDetailView.showMessage(data.msg);
                }
            }
        },mProductDetailView);
    }

    @Override
    public void loadSelectorOrderDetails(boolean refresh, String productId) {
        // Same paging scheme as the comments list, applied to the order-list counters.
        if(refresh){
            mProductOrderListPageIndex = 1;
        }else {
            mProductOrderListPageIndex++;
        }

        ReqSelectorOrderListEntity entity = new ReqSelectorOrderListEntity(productId,mProductOrderListPageIndex);
        RequestHandler.getSelectorOrderList(entity, new HttpTaskListener<RespSelectorOrderDetailsEntity>(RespSelectorOrderDetailsEntity.class) {
            @Override
            public void onResponse(RespSelectorOrderDetailsEntity data, ResponseStatus status) {
                mProductDetailView.hideLoadingView();
                if(ResponseStatus.isSucceed(status)){
                    if(data != null && data.code == Constants.COMPLETE && data.data != null){
                        // hasMore uses the total from this reply; for example, page 1 with
                        // totalPages 1 gives false and ends paging.
                        mProductOrderListPageTotalPage = data.data.totalPages;
                        mProductDetailView.completeSelectorOrderDetails(refresh,
                                mProductOrderListPageIndex < mProductOrderListPageTotalPage,
                                data.data);
                    }else {
                        // A rejected reply shows the error view here but no message.
                        mProductDetailView.showErrorView();
                    }
                }else {
                    mProductDetailView.showErrorView();
                    mProductDetailView.showMessage(data.msg);
                }
            }
        },mProductDetailView);
    }

    @Override
    public void loadProductSpecifyType(boolean refresh, String productId,String specifyId, String roomId) {
        // TextUtils.isEmpty treats both null and "" as no spec chosen, so the request is a plain
        // ReqProductDetails. Otherwise a ReqProductSpecifyEntity names the chosen spec. Both
        // branches set roomId, set isfromFeatured = 1 when isVirtual, call the same endpoint and
        // handle the reply the same way.
        if(TextUtils.isEmpty(specifyId)){
            ReqProductDetails entity = new ReqProductDetails(productId);
            entity.roomId = roomId;
            if (isVirtual){
                entity.isfromFeatured = 1;
            }
            RequestHandler.getProductDetailCacheSpcifyType(entity, new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
                @Override
                public void onResponse(RespProductSpecifyType data, ResponseStatus status) {
                    // Only COMPLETE with non-null data reaches completeProductDetailSpecify; every
                    // other outcome shows data.msg and the error view.
                    if(ResponseStatus.isSucceed(status)){
                        if(data.code == Constants.COMPLETE){
                            if(data.data != null){
                                mProductDetailView.completeProductDetailSpecify(data);
                            }else{
                                mProductDetailView.showMessage(data.msg);
                                mProductDetailView.showErrorView();
                            }
                        }else {
                            mProductDetailView.showMessage(data.msg);
                            mProductDetailView.showErrorView();
                        }
                    }else {
                        mProductDetailView.showMessage(data.msg);
                        mProductDetailView.showErrorView();
                    }
                }
            },mProductDetailView);
        }else {
            ReqProductSpecifyEntity entity = new ReqProductSpecifyEntity(productId,specifyId);
            entity.roomId = roomId;
            if (isVirtual){
                entity.isfromFeatured = 1;
            }
            RequestHandler.getProductDetailCacheSpcifyType(entity, new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
                @Override
                public void onResponse(RespProductSpecifyType data, ResponseStatus status) {
                    if(ResponseStatus.isSucceed(status)){
                        if(data.code == Constants.COMPLETE){
                            if(data.data != null){
                                mProductDetailView.completeProductDetailSpecify(data);
                            }else{
                                mProductDetailView.showMessage(data.msg);
                                mProductDetailView.showErrorView();
                            }
                        }else {
                            mProductDetailView.showMessage(data.msg);
                            mProductDetailView.showErrorView();
                        }
                    }else {
                        mProductDetailView.showMessage(data.msg);
                        mProductDetailView.showErrorView();
                    }
                }
            },mProductDetailView);
        }
    }

    @Override
    public void loadDeliveryIntro(boolean refresh, String productId) {
        ReqListPCDEntity req = new ReqListPCDEntity(productId);
        RequestHandler.getProductDetailDeliveryArea(req, new HttpTaskListener<RespDeliveryIntro>(RespDeliveryIntro.class) {
            @Override
            public void onResponse(RespDeliveryIntro data, ResponseStatus status) {
                // Same success rule as the basic info: only COMPLETE with non-null data reaches
                // completeProductDetailDelivryRegion.
                if(ResponseStatus.isSucceed(status)){
                    if(data.code == Constants.COMPLETE){
                        if(data.data != null){
                            mProductDetailView.completeProductDetailDelivryRegion(data);
                        }else {
                            mProductDetailView.showMessage(data.msg);
                            mProductDetailView.showErrorView();
                        }
                    }else {
                        mProductDetailView.showMessage(data.msg);
                        mProductDetailView.showErrorView();
                    }
                }else {
                    mProductDetailView.showMessage(data.msg);
                    mProductDetailView.showErrorView();
                }
            }
        },mProductDetailView);
    }

    @Override
    public void loadDeliverRegion(String productId) {
        ReqListPCDEntity req = new ReqListPCDEntity(productId);
        // Shows the loading view before sending; both response branches hide it again.
        mProductDetailView.showLoadingView();
        RequestHandler.listPCD(req, new HttpTaskListener<RespPCDEntity>(RespPCDEntity.class) {
            @Override
            public void onResponse(RespPCDEntity data, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    // Here COMPLETE alone is enough and data.data is not checked. A non-COMPLETE
                    // code only shows data.msg and never switches to the error view.
                    if(data.code == Constants.COMPLETE){
                        mProductDetailView.completeDeliverRegion(data);
                    }else {
                        mProductDetailView.showMessage(data.msg);
                    }
                    mProductDetailView.hideLoadingView();
                }else{
                    mProductDetailView.showMessage(data.msg);
                    mProductDetailView.hideLoadingView();
                }
            }
        },mProductDetailView);
    }

    @Override
    public void addPartnerProduct(String productId) {
        ReqProductDetails req = new ReqProductDetails(productId);
        RequestHandler.addPartnerProduct(req, new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity data, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    // The callback only ever receives true; a rejected reply goes to showErrorView
                    // without a message.
                    if(data !=null &&data.code == Constants.COMPLETE){
                        mProductDetailView.completeAddPartnerProduct(true);
                    }else {
                        mProductDetailView.showErrorView();
                    }

                }else {
                    mProductDetailView.showErrorView();
                    mProductDetailView.showMessage(data.msg);
                }
            }
        },mProductDetailView);
    }

    @Override
    public void getRushiVideo(String pid) {
        ReqRushiVideoEntity entity = new ReqRushiVideoEntity(pid);
        Logger.d(TAG,"请求如市说");
        // Any exception raised while building or submitting the request is logged and swallowed,
        // and in that case the view gets no completeRushiEntity call.
        try {
            RequestHandler.getRushiShuo(entity, new HttpTaskListener<RespRushiShuoEntity>(RespRushiShuoEntity.class) {
                @Override
                public void onResponse(RespRushiShuoEntity data, ResponseStatus status) {
                    // The response code is not checked. A reply with a non-empty list counts as
                    // content, and every other reply calls completeRushiEntity(null), so the view
                    // hears back either way and no error view is shown.
                    if (ResponseStatus.isSucceed(status)){
                        if (data != null && data.data != null && data.data.size()>0){
                            mProductDetailView.completeRushiEntity(data);
                            Logger.d(TAG,"有如市说");
                        }else {
                            mProductDetailView.completeRushiEntity(null);
                            Logger.d(TAG,"没有如市说");
                        }
                    }else {
                        mProductDetailView.completeRushiEntity(null);
                        Logger.d(TAG,"没有如市说");
                    }
                }
            }, mProductDetailView);
        }catch (Exception e){
            Logger.d(TAG,"没有如市说");
            e.printStackTrace();
        }


    }
}
