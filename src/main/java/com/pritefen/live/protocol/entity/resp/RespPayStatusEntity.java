/*
 * Response body for a paged order list: data holds a PageBean with the counts and a list of
 * DataBean orders, and each order holds its MerchandiseListBean items. Most fields are private
 * with getters only. Orders and items are Serializable, but PageBean is not.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表（按支付状态分页）
 */
public class RespPayStatusEntity extends BaseResp {

    /**
     * The page wrapper; it is null when the response carries no data, so callers check it before
     * calling the getters.
     */
    public PageBean data;

    /**
     * 一页订单，totalPages 为总页数
     */
    public static class PageBean {
        private int total;
        private int totalPages;
        /**
         * The orders on this page, read through getData.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public List<DataBean> getData() {
            return data;
        }
    }

    /**
     * 一个订单
     */
    public static class DataBean implements Serializable {
        private String orderId;
        private String expressId;
        /**
         * The time, deadline and amount stay as the server's strings and are not parsed here.
         */
        private String dateline;   // 下单时间
        private String endime;     // 待支付订单的截止时间
        private String amount;     // 实付金额
        /**
         * Status code; compare it with the listed values, since status 1 is the only one with a
         * payment deadline in endime.
         */
        private int orderStatus;   // 1 待付款，2 已完成，3 已取消，4 超时取消，5 待收货，6 申请取消
        private int canConFirm;    // 1 可确认收货
        private int canShare;      // 1 可晒单
        private int showMyShareOrder; // 1 已晒单，0 未晒单
        private List<MerchandiseListBean> merchandiseList;
        /**
         * These three are public fields without getters, unlike the rest of the order, so callers
         * read them directly.
         */
        public int goldNumber;     // 确认收货可得豆数
        public int packageNum;     // 分包裹数
        public int payOrderType;   // 订单类型

        public String getOrderId() {
            return orderId;
        }

        public String getExpressId() {
            return expressId;
        }

        public String getDateline() {
            return dateline;
        }

        public String getEndime() {
            return endime;
        }

        public String getAmount() {
            return amount;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getCanConFirm() {
            return canConFirm;
        }

        public int getCanShare() {
            return canShare;
        }

        public int getShowMyShareOrder() {
            return showMyShareOrder;
        }

        public List<MerchandiseListBean> getMerchandiseList() {
            return merchandiseList;
        }
    }

    /**
     * 订单中的商品
     */
    public static class MerchandiseListBean implements Serializable {
        private String merchandiseId;
        private String title;
        private String abbreviation;
        private String coverImage;
        private String squareCoverImage;

        public String getMerchandiseId() {
            return merchandiseId;
        }

        public String getTitle() {
            return title;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getSquareCoverImage() {
            return squareCoverImage;
        }
    }
}
