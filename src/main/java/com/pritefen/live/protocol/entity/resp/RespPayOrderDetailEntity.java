/*
 * Models an order-detail reply as a tree of plain public fields. data holds the order totals, the
 * delivery address, the payment record and a list of shipments. Each shipment lists merchandise,
 * each merchandise lists its sub-orders by type, and a sub-order can carry one gift item. Money
 * values are strings exactly as held, while status and type codes are ints.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespPayOrderDetailEntity extends BaseResp implements Serializable {

    public Entity data;

    public class Entity {

        public String expressUrl;

        public OrderInfoBean order;

        /**
         * Reuses the address shape from the address-list reply instead of declaring its own.
         */
        public RespAddressListEntity.AddressEntity address;

        public PayHistoryBean payHistory;

        /**
         * One element per shipment; its expressId and tracking fields describe that package.
         */
        public List<MerchandiseDetailList> expressMerchandiseList;

        /**
         * Totals for the whole order. The fee, coupon, gift-card and offer fields are separate
         * strings, and nothing here adds them up or checks them against finalCost.
         */
        public class OrderInfoBean {
            public String orderId;
            public String orderCode;
            public String finalCost;
            public String amount;
            public String promotionFee;
            public String couponMoney;
            public String giftCardMoney;
            public String gold;
            public String expressFee;
            public String disCountFee;
            public String discount;
            public int deliveryStatus;
            public int orderStatus;
            public String realAmount;
            /**
             * A field named payOrderType also appears in PayHistoryBean and in each merchandise
             * entry; each copy is read on its own.
             */
            public int payOrderType;
            //1包邮 2不包邮
            public String freeShippingType;
            //（1 使用了余额支付0 没使用）
            public int isBalancePayment;
            public String balanceOffer;
            public String saleOffer;
            public String exclusiveMemberOffer;
            public String newComers;
            public String taxfee;
            public String recommendUserId;
            public String orderDateline;
            public String remainingTime;
            public String provinceId;
            public int foreignTag;
        }

        public class PayHistoryBean {
            public String money;
            public String payType;
            public String payStatus;
            public int payOrderType;
        }

        public class MerchandiseDetailList {
            public String expressId;
            public String lastExpressTime;
            public String lastExpressContent;

            /**
             * The merchandise entries shipped in this package.
             */
            public List<MerchandiseDetailListBean> merchandiseDetailList;
        }

        public class MerchandiseDetailListBean {
            public String coverImage;
            public String squareCoverImage;
            public String title;
            public String merchandiseId;
            public String abbreviation;
            /**
             * from 1上架中2已下架
             */
            public int onsale;
            /**
             * 1 普通商品
             * 2 拍卖商品
             * 3 门店商品
             * 4 体系卡
             * 5 积分商品
             * 6 组合商品
             */
            public int payOrderType;
            /**
             * These repeat the shipment-level tracking fields for each merchandise item. The two
             * sets are separate fields, and this code does not keep them in step.
             */
            public String expressId;
            public String lastExpressTime;
            public String lastExpressContent;
            public String isPrepaidcard;
            public int packageNum;
            public String isVipUserMerchandise;
            public String hasShare;
            public String shareIcon;

            /**
             * Sub-orders for this item, one per merchandise type.
             */
            public List<MerchTypeListBean> merchTypeList;
        }

        /**
         * One sub-order line: quantity and status are ints, while price and fees are strings. Its
         * toWareHouseStatus is declared as Object, unlike the String field of the same name in
         * GiftMerchBean, so callers must check its runtime type before reading it.
         */
        public class MerchTypeListBean {
            public String subOrderId;
            public String merchTypeId;
            public String merchTypePic;
            public String merchandiseId;
            public int orderStatus;
            public int subOrderType;
            public String compensateFee;
            public int quantity;
            public String price;
            public String promotionFee;
            public String promotionId;
            public String couponMoney;
            public String giftCardMoney;
            public String gold;
            public String expressFee;
            public String expressId;
            public int deliveryStatus;
            public String selfWareHouse;
            public String inService;

            public String inServicIng;

            // 0表示售后结束，进入预约单 1表示售后中
            public Object toWareHouseStatus;
            public String content;
            /**
             * The gift attached to this sub-order; it may be null, so check it before use.
             */
            public GiftMerchBean giftMerch;
        }

        /**
         * A gift item with the same cost and status fields as a sub-order, except that quantity is
         * a string here while the sub-order uses an int.
         */
        public class GiftMerchBean {

            public String merchandiseId;
            public String giftCardMoney;
            public String gold;
            public String price;
            //默认1
            public String quantity;
            public String merchTypeId;
            public String expressId;
            public String expressFee;
            public String promotionFee;
            public String couponMoney;
            public String merchTypePic;
            public int orderStatus;

            public String toWareHouseStatus;

            //服务中0 服务结束1
            public String inServicIng;
            public String inService;
            public int subOrderType;
            public int deliveryStatus;
            public String promotionId;
            public String abbreviation;
            public String compensateFee;
            public String content;

            public String subOrderId;
        }
    }
}
