/*
 * Pairs the order screens' requests with the callbacks that receive their results. Presenter lists
 * the requests, and View, bound to Presenter through BaseView, lists one callback per request,
 * typed to that request's response entity. The contract has no state of its own; ordering and
 * threading are left to the implementations.
 */
package com.pritefen.live.ui.order;

import com.pritefen.live.protocol.entity.reqeust.ReqPayTradeOrderEntity;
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
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class OrderContract {

    /**
     * Each of the 21 requests has one View callback, usually named complete plus the request name.
     * The exceptions are revokeOrderstatus with completeEvokeOrderstatus, listShoppingAddress and
     * getShoppingAddress with completeAddressListShopping and completeAddressShopping,
     * loadVIPMerchadnise with computeVIPMerchadnise, and giftcardInfo and discountInfo with
     * completeValidGiftCardInfo and completeValidDiscountInfo.
     */
    public interface Presenter extends BasePresenter {


        /**
         * Both this and toPay are answered with RespPayTradeOrderEntity, through
         * completePayTradeOrder and completeToPay respectively.
         */
        void payTradeOrder(ReqPayTradeOrderEntity reqPayTradeOrderEntity);

        /**
         * Answered with RespOrderRevokeEntity, while orderRevokeReason below is answered with
         * RespRevokeOrderEntity; the two entity names are easy to swap.
         */
        void revokeorder(String merchandiseSkuId, String refundCategory);

        void orderRevokeReason();

        void shareMerchandise(String merchandiseDetailsId);

        void shareorderExistsShare(String type, String orderId, String weiXinImageUrl);

        /**
         * The payEntity parameter is a RespPayStatusEntity.DataBean, the item type of the response
         * delivered to completePayStatus.
         */
        void confirmgoods(String merchandiseId, RespPayStatusEntity.DataBean payEntity);

        void payDetail(String merchandiseId);

        /**
         * The result arrives in completePayStatus. That callback takes isCleanList and hasMore
         * flags and the response, not the isAllOrder and position given here.
         */
        void loadPayStatus(boolean isAllOrder, int position);

        void packages(String merchandiseId);

        void toPay(int payType, String payMerchandiseId, String brandLogo);

        void revokeOrderstatus(String orderId);

        void receipt(String merchandiseId);


        /**
         * Takes the same address uuid as getShoppingAddress but is answered with the list entity,
         * RespGetAddressShoppingListEntity, instead of the single-address entity.
         */
        void listShoppingAddress(String ordersShoppingAddressUuid);

        void getShoppingAddress(String ordersShoppingAddressUuid);

        void balancepay();

        void addressListHistoryIdcard(String value);

        /**
         * Answered with ReseVerifySaveIdInfoEntity, while the history lookup above is answered
         * with ReseAddressListhistoryIdCardEntity.
         */
        void userVerifySaveIdInfo(String userIdcardUuid, String value);

        void loadVIPMerchadnise(ReqVipMerchandiseEntity vipMerchandiseEntity);

        /**
         * The isVip flag appears again in completeGoldTotalAmount, next to the total as a plain
         * int.
         */
        void loadGoldTotalAmount(boolean isVip);

        /**
         * The same isCreate, payType and orderNo appear again as parameters of
         * completeValidGiftCardInfo, beside the gift card result; discountInfo mirrors this with
         * completeValidDiscountInfo.
         */
        void giftcardInfo(boolean isCreate, int payType, int orderNo);

        void discountInfo(boolean isCreate, int payType, int orderNo);
    }

    public interface View extends BaseView<Presenter> {


        void completePayTradeOrder(RespPayTradeOrderEntity respPayTradeOrderEntity);

        void completeRevokeorder(RespOrderRevokeEntity respOrderRevokeEntity);

        void completeOrderRevokeReason(RespRevokeOrderEntity respRevokeOrderEntity);

        void completeShareMerchandise(ReseOrderMerchandiseEntity reseOrderMerchandiseEntity);

        void completeShareorderExistsShare(RespShareorderExistsShareEntity respShareorderExistsShareEntity);

        void completeConfirmgoods(RespConfirmGoodsEntity respConfirmGoodsEntity);

        void completePayDetail(RespPayOrderDetailEntity respPayOrderDetailEntity);

        void completePayStatus(boolean isCleanList, boolean hasMore, RespPayStatusEntity payStatusEntity);

        void completePackages(ResePackagesEntity resePackagesEntity);

        void completeToPay(RespPayTradeOrderEntity respPayTradeOrderEntity);

        void completeEvokeOrderstatus(RespRevokeOrderStatusEntity respRevokeOrderStatusEntity);

        void completeReceipt(ReseOrderReceiptEntity reseOrderReceiptEntity);


        void completeAddressListShopping(RespGetAddressShoppingListEntity respGetAddressShoppingListEntity);

        void completeAddressShopping(RespGetAddressShoppingEntity respGetAddressShoppingEntity);

        void completeBalancepay(ReseBalancepayEntity reseBalancepayEntity);

        void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity reseAddressListhistoryIdCardEntity);

        void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity reseVerifySaveIdInfoEntity);

        void computeVIPMerchadnise(ReseVIPMerchadniseEntity reseVIPMerchadniseEntity);

        void completeGoldTotalAmount(boolean isVip, int goldTotalAmount);

        void completeValidGiftCardInfo(boolean isCreate, int payType, int orderNo, RespGiftCardEntity.GiftCard giftCardInfo);

        void completeValidDiscountInfo(boolean isCreate, int payType, int orderNo, RespDiscountInfoEntity.DiscountInfo discountInfo);
    }
}
