/*
 * Turns order-screen actions into server requests and routes each response back to one
 * OrderContract.View. Every public method builds a request entity and passes it to a
 * RequestHandler call. With it go an HttpTaskListener bound to the expected response class and, as
 * the last argument, the view. In most listeners onResponse picks a view callback by first
 * checking ResponseStatus.isSucceed and then comparing result.code with Constants.COMPLETE. The
 * presenter and view are linked both ways through setPresenter, and the only state kept between
 * calls is the page counter that loadPayStatus moves.
 */
package com.pritefen.live.ui.order;

import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressListHistoryIdCardEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressShoppingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBalancepayEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.live.protocol.entity.reqeust.ReqListRevokeReasonEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderReceiptEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderRevokeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPackagesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayorderDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayorderToPayEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareorderExistsShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVipMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;

/**
 * 包括订单结算、订单列表的Presenter,
 */
public class OrderPresenter implements OrderContract.Presenter {

    /**
     * The single view every callback reports to. It is set once in the constructor and never
     * reassigned, and the same object is the last argument of every RequestHandler call here and
     * the argument detach gives to cancalTag.
     */
    private OrderContract.View mOrderContractView;

    /**
     * Page of the most recent loadPayStatus request. One counter serves every orderType value, so
     * calling without refresh after switching order type continues from the previous type's page
     * count.
     */
    private int mPayStatusPage = 1;

    /**
     * Registers this presenter with the view right away, so the view holds a reference to it as
     * soon as construction finishes.
     */
    public OrderPresenter(OrderContract.View view) {
        mOrderContractView = view;
        mOrderContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Passes RequestHandler.cancalTag the same view object that every request in this class is
        // submitted with as its final argument.
        RequestHandler.cancalTag(mOrderContractView);
    }

    /**
     * 加载VIP的购商品
     */
    @Override
    public void loadVIPMerchadnise(ReqVipMerchandiseEntity requeseEntity) {
        // Only this method and confirmgoods show the loading view themselves. Most other methods
        // only hide it in onResponse. packages, receipt, loadGoldTotalAmount, giftcardInfo and
        // discountInfo neither show nor hide it.
        mOrderContractView.showLoadingView();
        RequestHandler.vipMerchandise(requeseEntity, new HttpTaskListener<ReseVIPMerchadniseEntity>(ReseVIPMerchadniseEntity.class) {
            @Override
            public void onResponse(ReseVIPMerchadniseEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                // Two levels of checks: isSucceed looks at the transport status, and result.code
                // against Constants.COMPLETE looks at the server's own verdict. A refused code
                // still calls computeVIPMerchadnise, with null, before showing result.msg. A
                // transport failure only shows the message.
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        mOrderContractView.computeVIPMerchadnise(result);
                    } else {
                        mOrderContractView.computeVIPMerchadnise(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void getShoppingAddress(String orderId) {
        ReqAddressShoppingEntity requeseEntity = new ReqAddressShoppingEntity(orderId);
        RequestHandler.shopingAddress(requeseEntity, new HttpTaskListener<RespGetAddressShoppingEntity>(RespGetAddressShoppingEntity.class) {
            @Override
            public void onResponse(RespGetAddressShoppingEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        mOrderContractView.completeAddressShopping(result);
                    } else {
                        mOrderContractView.completeAddressShopping(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    // Transport failure still reaches completeAddressShopping with null. Every
                    // outcome of this request therefore produces exactly one
                    // completeAddressShopping call: the result on success, null otherwise.
                    mOrderContractView.completeAddressShopping(null);
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void listShoppingAddress(String addressId) {
        ReqAddressShoppingListEntity requeseEntity = new ReqAddressShoppingListEntity(addressId);
        // Uses the same RequestHandler.shopingAddress name as getShoppingAddress, but with a list
        // request entity and a list response class. Which overload runs is chosen by the argument
        // types.
        RequestHandler.shopingAddress(requeseEntity, new HttpTaskListener<RespGetAddressShoppingListEntity>(RespGetAddressShoppingListEntity.class) {
            @Override
            public void onResponse(RespGetAddressShoppingListEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        mOrderContractView.completeAddressListShopping(result);
                    } else {
                        mOrderContractView.completeAddressListShopping(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    // On transport failure completeAddressListShopping is not called, so the view
                    // gets only the message on this path, unlike getShoppingAddress.
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }
    @Override
    public void loadPayStatus(final boolean refresh, int orderType) {
        ReqPayStatusEntity reqPayStatusEntity = new ReqPayStatusEntity();
        reqPayStatusEntity.orderType = orderType;
        // A refresh goes back to page 1, and any other call asks for the next page. The counter is
        // changed before the request is sent, not when the response comes back; a failed
        // load-more moves it back.
        if (refresh) {
            mPayStatusPage = 1;
            reqPayStatusEntity.p = mPayStatusPage;
        } else {
            mPayStatusPage++;
            reqPayStatusEntity.p = mPayStatusPage;
        }
        // Twenty rows per page. The hasMore flag in the success branch is computed from the
        // server's totalPages, not from this size.
        reqPayStatusEntity.size = 20;

        RequestHandler.payStatus(reqPayStatusEntity, new HttpTaskListener<RespPayStatusEntity>(RespPayStatusEntity.class) {
            @Override
            public void onResponse(RespPayStatusEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // hasMore is mPayStatusPage < totalPages. With totalPages 3, a response
                        // for page 2 gives true and one for page 3 gives false. The field is read
                        // when the response arrives, so a second load sent before this one returns
                        // changes the page compared here.
                        mOrderContractView.completePayStatus(refresh, mPayStatusPage < result.data.getTotalPages(), result);
                    } else {
                        if (!refresh) {
                            mPayStatusPage--;
                        }
                        // Whatever the request was, the view is told refresh false and hasMore
                        // false with null data. The counter has already been stepped back just
                        // above: a refused load-more for page 4 leaves it at 3.
                        mOrderContractView.completePayStatus(false, false, null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    if (!refresh) {
                        mPayStatusPage--;
                    }
                    // Transport failure shows the error view instead of calling completePayStatus,
                    // so the list callback is not made on this path.
                    mOrderContractView.showErrorView();
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void confirmgoods(String orderId, final RespPayStatusEntity.DataBean dataBean) {
        mOrderContractView.showLoadingView();
        // The order's target state is sent as the fixed string "done".
        ReqConfirmGoodsEntity reqConfirmGoodsEntity = new ReqConfirmGoodsEntity(orderId, "done");
        RequestHandler.confirmgoods(reqConfirmGoodsEntity, new HttpTaskListener<RespConfirmGoodsEntity>(RespConfirmGoodsEntity.class) {
            @Override
            public void onResponse(RespConfirmGoodsEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // The row passed in by the caller is attached to the response as
                        // oldEntity. completeConfirmgoods therefore receives both the server
                        // result and the row it applies to.
                        result.oldEntity = dataBean;
                        mOrderContractView.completeConfirmgoods(result);
                    } else {
                        mOrderContractView.completeConfirmgoods(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void revokeorder(String orderId, String reasonId) {
        // LoginEngine.getUser() is dereferenced while building the entity, so a null user throws
        // here before any request is sent.
        ReqOrderRevokeEntity reqOrderRevokeEntity = new ReqOrderRevokeEntity(1, LoginEngine.getUser().userid, orderId, reasonId);
        RequestHandler.revokeorder(reqOrderRevokeEntity, new HttpTaskListener<RespOrderRevokeEntity>(RespOrderRevokeEntity.class) {
            @Override
            public void onResponse(RespOrderRevokeEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        mOrderContractView.completeRevokeorder(result);
                    } else {
                        // Both code branches pass the full result to completeRevokeorder and
                        // neither shows result.msg. To tell success from refusal the view has to
                        // read result.code itself.
                        mOrderContractView.completeRevokeorder(result);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void payTradeOrder(ReqPayTradeOrderEntity reqEntity) {
        RequestHandler.payTrdeOrder(reqEntity, new HttpTaskListener<RespPayTradeOrderEntity>(RespPayTradeOrderEntity.class) {
            @Override
            public void onResponse(RespPayTradeOrderEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        mOrderContractView.completePayTradeOrder(result);
                    } else {
                        // A refused code only shows result.msg. completePayTradeOrder is called
                        // solely on success, so the view gets no callback for a refused trade
                        // order.
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void toPay(int paymentType, String orderId, String paymentParams) {

        RequestHandler.payOrderTo(new ReqPayorderToPayEntity(orderId, paymentType, paymentParams),
                new HttpTaskListener<RespPayTradeOrderEntity>(RespPayTradeOrderEntity.class) {
                    @Override
                    public void onResponse(RespPayTradeOrderEntity result, ResponseStatus status) {
                        mOrderContractView.hideLoadingView();
                        if (ResponseStatus.isSucceed(status)){
                            if (result.code == Constants.COMPLETE){
                                mOrderContractView.completeToPay(result);
                            }else {
                                // Unlike payTradeOrder, a refused payment still reaches
                                // completeToPay with the full result, followed by the server
                                // message.
                                mOrderContractView.completeToPay(result);
                                mOrderContractView.showMessage(result.msg);
                            }
                        }else{
                            mOrderContractView.showMessage(result.msg);
                        }
                    }
                },mOrderContractView);
    }

    /**
     * 获取订单 的详情
     */
    @Override
    public void payDetail(String orderId) {
        ReqPayorderDetailEntity requestEntity = new ReqPayorderDetailEntity(orderId);
        RequestHandler.payDetail(requestEntity, new HttpTaskListener<RespPayOrderDetailEntity>(RespPayOrderDetailEntity.class) {
            @Override
            public void onResponse(RespPayOrderDetailEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // Three-way routing: the result on success, null plus the message on a
                        // refused code, and the message alone on transport failure.
                        mOrderContractView.completePayDetail(result);
                    } else {
                        mOrderContractView.completePayDetail(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    /**
     * 加载撤单的原因
     */
    @Override
    public void orderRevokeReason() {
        ReqListRevokeReasonEntity reqEntity = new ReqListRevokeReasonEntity();
        RequestHandler.orderRevokeReason(reqEntity, new HttpTaskListener<RespRevokeOrderEntity>(RespRevokeOrderEntity.class) {
            @Override
            public void onResponse(RespRevokeOrderEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // Same routing as payDetail. A refused code gives
                        // completeOrderRevokeReason a null before the message.
                        mOrderContractView.completeOrderRevokeReason(result);
                    } else {
                        mOrderContractView.completeOrderRevokeReason(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void revokeOrderstatus(String orderId) {
        ReqRevokeOrderStatusEntity reqEntiy = new ReqRevokeOrderStatusEntity(orderId);
        RequestHandler.revokeOrderStatus(reqEntiy, new HttpTaskListener<RespRevokeOrderStatusEntity>(RespRevokeOrderStatusEntity.class) {
            @Override
            public void onResponse(RespRevokeOrderStatusEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // A refused code calls completeEvokeOrderstatus with null before the
                        // message; transport failure shows only the message.
                        mOrderContractView.completeEvokeOrderstatus(result);
                    } else {
                        mOrderContractView.completeEvokeOrderstatus(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    /**
     * 检查分享的时 时候领取过商品
     */
    @Override
    public void shareorderExistsShare(String orderId, String shareOpenId, String merchandiseId) {
        // All three ids go into one request. completeShareorderExistsShare receives null when the
        // server code is not complete.
        ReqShareorderExistsShareEntity requestEntity = new ReqShareorderExistsShareEntity(orderId, shareOpenId, merchandiseId);
        RequestHandler.shareorderExistsshare(requestEntity, new HttpTaskListener<RespShareorderExistsShareEntity>(RespShareorderExistsShareEntity.class) {
            @Override
            public void onResponse(RespShareorderExistsShareEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        mOrderContractView.completeShareorderExistsShare(result);
                    } else {
                        mOrderContractView.completeShareorderExistsShare(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void loadGoldTotalAmount(boolean refresh) {
        ReqGoldAmount amount=new ReqGoldAmount();
        RequestHandler.GoldAmount(amount, new HttpTaskListener<RespGoldAmountEntity>(RespGoldAmountEntity.class) {
            @Override
            public void onResponse(RespGoldAmountEntity result, ResponseStatus status) {
                if(result.code==Constants.COMPLETE){
                    if(result.data!=null){
                        // With data present the view gets false and the total gold; a complete
                        // code with no data gives true and 0, plus the server message. For
                        // example, a data body with totalGold 120 produces
                        // completeGoldTotalAmount(false, 120).
                        mOrderContractView.completeGoldTotalAmount(false,result.data.totalGold);
                    }else{
                        mOrderContractView.completeGoldTotalAmount(true,0);
                        mOrderContractView.showMessage(result.msg);
                    }
                }else{
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }

    @Override
    public void giftcardInfo( final boolean refresh,int expire, int category) {
        // Fetches gift cards in one request of page 1 with size 1000, so at most 1000 cards come
        // back and no later page is requested from here. refresh, expire and category are echoed
        // back to completeValidGiftCardInfo, letting the view match the response to its request.
        ReqGiftCardEntity reqEntity=new ReqGiftCardEntity(expire,1);
        reqEntity.category=category;
        reqEntity.size=1000;
        reqEntity.p=1;
        RequestHandler.GiftCardInfo(reqEntity, new HttpTaskListener<RespGiftCardEntity>(RespGiftCardEntity.class) {
            @Override
            public void onResponse(RespGiftCardEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // All three data branches make the same call. A non-empty list, an empty
                        // list and a missing data body all reach the view; in the last case the
                        // data argument is null.
                        if (result.data!=null ){
                            if (result.data.items!=null&&result.data.items.size()>0){
                                mOrderContractView.completeValidGiftCardInfo(refresh,expire,category,result.data);
                            }else{
                                mOrderContractView.completeValidGiftCardInfo(refresh,expire,category,result.data);
                            }
                        }else{
                            mOrderContractView.completeValidGiftCardInfo(refresh,expire,category,result.data);
                        }
                    } else {
                        // Refused or failed requests only show result.msg, and
                        // completeValidGiftCardInfo is not called. discountInfo, by contrast,
                        // passes null data on these paths.
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }

    @Override
    public void userVerifySaveIdInfo(String realName, String idIdnumber) {
        ReqVerifySaveIdInfoEntity reqVerifySaveIdInfoEntity=new ReqVerifySaveIdInfoEntity(realName,idIdnumber);
        RequestHandler.userVerifySaveIdInfo(reqVerifySaveIdInfoEntity, new HttpTaskListener<ReseVerifySaveIdInfoEntity>(ReseVerifySaveIdInfoEntity.class) {
            @Override
            public void onResponse(ReseVerifySaveIdInfoEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // A complete code with no data is handled like a failure: the view gets
                        // null and the message. A refused code shows the message without calling
                        // completeUserVerifySaveIdInfo.
                        if (result.data!=null){
                            mOrderContractView.completeUserVerifySaveIdInfo(result);
                        }else{
                            mOrderContractView.completeUserVerifySaveIdInfo(null);
                            mOrderContractView.showMessage(result.msg);
                        }
                    } else {
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }

    /**
     * 查看 id是否可以跳过
     * @param userId
     */
    @Override
    public void addressListHistoryIdcard(String userId) {
        ReqAddressListHistoryIdCardEntity requestEntity=new ReqAddressListHistoryIdCardEntity(userId);
        RequestHandler.address_list_history_idcard(requestEntity, new HttpTaskListener<ReseAddressListhistoryIdCardEntity>(ReseAddressListhistoryIdCardEntity.class) {
            @Override
            public void onResponse(ReseAddressListhistoryIdCardEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        if (result.data!=null){
                            mOrderContractView.completeAddressListHistoryIdcard(result);
                        }else{
                            // A complete code with no data passes null to the view without any
                            // message, unlike userVerifySaveIdInfo.
                            mOrderContractView.completeAddressListHistoryIdcard(null);
                        }
                    } else {
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }

    @Override
    public void balancepay() {
        ReqBalancepayEntity requestEntity=new ReqBalancepayEntity();
        RequestHandler.balancepayCheckBalance(requestEntity, new HttpTaskListener<ReseBalancepayEntity>(ReseBalancepayEntity.class) {
            @Override
            public void onResponse(ReseBalancepayEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // Same shape as addressListHistoryIdcard. The result goes to the view when
                        // data is present and a silent null when it is absent. A refused code or a
                        // failed transport shows only the message.
                        if (result.data!=null){
                            mOrderContractView.completeBalancepay(result);
                        }else{
                            mOrderContractView.completeBalancepay(null);
                        }
                    } else {
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }

    /**
     * 商品分享的时候调用
     * @param orderId  生成的唯一的订单号
     */
    @Override
    public void shareMerchandise(String orderId) {
        ReqOrderMerchandiseEntity requestEntity=new ReqOrderMerchandiseEntity(orderId);
        RequestHandler.orderMerchandiseShare(requestEntity, new HttpTaskListener<ReseOrderMerchandiseEntity>(ReseOrderMerchandiseEntity.class) {
            @Override
            public void onResponse(ReseOrderMerchandiseEntity result, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // Here a complete code without data shows the message and makes no
                        // completeShareMerchandise call. On every path except a complete code with
                        // data, the view receives only text.
                        if (result.data!=null){
                            mOrderContractView.completeShareMerchandise(result);
                        }else{
                            mOrderContractView.showMessage(result.msg);
                        }
                    } else {
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }

    @Override
    public void packages(String userId) {
        ReqPackagesEntity requestEntity=new ReqPackagesEntity(userId);
        RequestHandler.packages(requestEntity, new HttpTaskListener<ResePackagesEntity>(ResePackagesEntity.class) {
            @Override
            public void onResponse(ResePackagesEntity result, ResponseStatus status) {
                // Every non-success path, refused code or failed transport, calls
                // completePackages(null) before the message. The view therefore gets exactly one
                // completePackages call per response, and the loading view is not touched.
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        mOrderContractView.completePackages(result);
                    } else {
                        mOrderContractView.completePackages(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.completePackages(null);
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }

    @Override
    public void receipt(String userId) {
        ReqOrderReceiptEntity requestEntity=new ReqOrderReceiptEntity(userId);
        RequestHandler.pay_receipt(requestEntity, new HttpTaskListener<ReseOrderReceiptEntity>(ReseOrderReceiptEntity.class) {
            @Override
            public void onResponse(ReseOrderReceiptEntity result, ResponseStatus status) {
                // Same routing as packages: exactly one completeReceipt call per response, null
                // unless the code is complete, with no change to the loading view.
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        mOrderContractView.completeReceipt(result);
                    } else {
                        mOrderContractView.completeReceipt(null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.completeReceipt(null);
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }


    /**
     * 请求可用购物红包
     */
    @Override
    public void discountInfo(final boolean refresh,int expire,  int category) {
        // Like giftcardInfo, this is a single request capped at 1000 items. The page field is not
        // assigned here, whereas giftcardInfo sets p to 1 explicitly.
        ReqDiscountEntity reqEntity=new ReqDiscountEntity(expire,1,1);
        reqEntity.category=category;
        reqEntity.size=1000;
        RequestHandler.DiscountInfo(reqEntity, new HttpTaskListener<RespDiscountInfoEntity>(RespDiscountInfoEntity.class) {
            @Override
            public void onResponse(RespDiscountInfoEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // All three data branches forward result.data, which is null only in the
                        // last one, so an empty list still reaches the view.
                        if (result.data!=null ){
                            if (result.data.items!=null&&result.data.items.size()>0){
                                mOrderContractView.completeValidDiscountInfo(refresh,expire,category,result.data);
                            }else{
                                mOrderContractView.completeValidDiscountInfo(refresh,expire,category,result.data);
                            }
                        }else{
                            mOrderContractView.completeValidDiscountInfo(refresh,expire,category,result.data);
                        }
                    } else {
                        // Unlike giftcardInfo, refused and failed requests still call
                        // completeValidDiscountInfo. It receives null data with the original
                        // refresh, expire and category values, followed by the message.
                        mOrderContractView.completeValidDiscountInfo(refresh,expire,category,null);
                        mOrderContractView.showMessage(result.msg);
                    }
                } else {
                    mOrderContractView.completeValidDiscountInfo(refresh,expire,category,null);
                    mOrderContractView.showMessage(result.msg);
                }
            }
        },mOrderContractView);
    }



}
