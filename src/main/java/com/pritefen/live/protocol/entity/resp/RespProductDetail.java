/*
 * Models a product-detail reply with private fields behind getters and setters, unlike the
 * public-field replies nearby. DataBean holds the product's text, images, prices, flags and status
 * codes. It nests seller, group-buy, shipping-fee and per-type stock beans. Prices and money are
 * strings, while flags and counts are ints. Getters return the stored references, so changing a
 * returned list or bean changes this entity.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespProductDetail extends BaseResp implements Serializable{

    /**
     * Reachable only through getData and setData, and null until something sets it.
     */
    private DataBean data;

    /**
     * Returns the held DataBean itself, not a copy, so edits made through it change this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each nested bean declared below also implements Serializable.
     */
    public static class DataBean implements Serializable {

        private String title;
        private int saleItem;
        private int canUseCoupon;
        //如果是下架判断文案
        private int salerstatus;
        //上架状态
        private int onsale;
        //是否是预售商品 : 0否 1是
        private int isSubscribe;
        private String squareCoverImage;
        private String tagId;
        /**
         * An int count that stays 0 when unset.
         */
        private int manualSetBuyerTotal;
        /**
         * Kept as text, so it must be parsed before any comparison or arithmetic.
         */
        private String price;
        private String abbreviation;
        private String coverImage;
        private String itemimage;
        private String shareIcon;
        private int isPromotion;
        /**
         * soldOut is a String here, while the per-type beans below use an int soldout.
         */
        private String soldOut;
        /**
         * SalerBean and SellerBean are two separate types, and both declare no fields.
         */
        private SalerBean saler;
        private IntgGrouponBean intgGroupon;
        /**
         * One fee entry per province, as in the sample for a single province.
         */
        private List<ExpressFeeListBean> expressFeeList;
        // []需要写成Object+ 数据不要新类型的数据，如实体类等
        private List<?> carouselFileList;
        private List<IntgMerchTypeListBean> intgMerchTypeList;
        private String description;
        private String deliveryArea;
        private String deliveryTime;
        private SellerBean seller;
        private GrouponRuleBean grouponRule;
        private int mType;
        private String freeShippingAmount;
        private int isForeignGood;
        private int couldDelivery;
        private String merchandiseId;
        /**
         * Separate from the brokerage in GrouponRuleBean and IntgGrouponBean; nothing here keeps
         * the three equal.
         */
        private String brokerage;

        public String getFreeShippingAmount() {
            return freeShippingAmount;
        }

        public void setFreeShippingAmount(String freeShippingAmount) {
            this.freeShippingAmount = freeShippingAmount;
        }

        public int getIsForeignGood() {
            return isForeignGood;
        }

        public void setIsForeignGood(int isForeignGood) {
            this.isForeignGood = isForeignGood;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(String brokerage) {
            this.brokerage = brokerage;
        }

        public String getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(String merchandiseId) {
            this.merchandiseId = merchandiseId;
        }
        /**
         * The field is mType, but its accessors are getMType and setMType. A mapper that goes by
         * accessor names sees a property called MType, while one that goes by fields sees mType.
         */
        public int getMType() {
            return mType;
        }

        public void setMType(int mType) {
            this.mType = mType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Int flags such as saleItem read 0 when unset, so a 0 cannot be told apart from a missing
         * value.
         */
        public int getSaleItem() {
            return saleItem;
        }

        public void setSaleItem(int saleItem) {
            this.saleItem = saleItem;
        }

        public int getCanUseCoupon() {
            return canUseCoupon;
        }

        public void setCanUseCoupon(int canUseCoupon) {
            this.canUseCoupon = canUseCoupon;
        }

        public int getSalerstatus() {
            return salerstatus;
        }

        public void setSalerstatus(int salerstatus) {
            this.salerstatus = salerstatus;
        }

        public int getOnsale() {
            return onsale;
        }

        public void setOnsale(int onsale) {
            this.onsale = onsale;
        }

        /**
         * Per the field comment, 1 marks pre-sale and 0 not; other values pass through unchecked.
         */
        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public String getSquareCoverImage() {
            return squareCoverImage;
        }

        public void setSquareCoverImage(String squareCoverImage) {
            this.squareCoverImage = squareCoverImage;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public int getManualSetBuyerTotal() {
            return manualSetBuyerTotal;
        }

        public void setManualSetBuyerTotal(int manualSetBuyerTotal) {
            this.manualSetBuyerTotal = manualSetBuyerTotal;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getItemimage() {
            return itemimage;
        }

        public void setItemimage(String itemimage) {
            this.itemimage = itemimage;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public int getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(int isPromotion) {
            this.isPromotion = isPromotion;
        }

        /**
         * Returns the text form, unlike the int soldout on each merchandise type.
         */
        public String getSoldOut() {
            return soldOut;
        }

        public void setSoldOut(String soldOut) {
            this.soldOut = soldOut;
        }

        /**
         * Returns the stored object, which has no fields of its own.
         */
        public SalerBean getSaler() {
            return saler;
        }

        public void setSaler(SalerBean saler) {
            this.saler = saler;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public void setSeller(SellerBean seller) {
            this.seller = seller;
        }

        public GrouponRuleBean getGrouponRule() {
            return grouponRule;
        }

        public void setGrouponRule(GrouponRuleBean grouponRule) {
            this.grouponRule = grouponRule;
        }

        public IntgGrouponBean getIntgGroupon() {
            return intgGroupon;
        }

        public void setIntgGroupon(IntgGrouponBean intgGroupon) {
            this.intgGroupon = intgGroupon;
        }

        /**
         * An int flag that is 0 when unset.
         */
        public int getCouldDelivery() {
            return couldDelivery;
        }

        public void setCouldDelivery(int couldDelivery) {
            this.couldDelivery = couldDelivery;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDeliveryArea() {
            return deliveryArea;
        }

        public void setDeliveryArea(String deliveryArea) {
            this.deliveryArea = deliveryArea;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        /**
         * Returns the stored list itself, so adding to it or clearing it changes this entity.
         */
        public List<ExpressFeeListBean> getExpressFeeList() {
            return expressFeeList;
        }

        public void setExpressFeeList(List<ExpressFeeListBean> expressFeeList) {
            this.expressFeeList = expressFeeList;
        }

        /**
         * Because of the wildcard type, callers can read elements only as Object.
         */
        public List<?> getCarouselFileList() {
            return carouselFileList;
        }

        /**
         * Accepts a list of any element type and replaces the stored reference without copying.
         */
        public void setCarouselFileList(List<?> carouselFileList) {
            this.carouselFileList = carouselFileList;
        }

        public List<IntgMerchTypeListBean> getIntgMerchTypeList() {
            return intgMerchTypeList;
        }

        public void setIntgMerchTypeList(List<IntgMerchTypeListBean> intgMerchTypeList) {
            this.intgMerchTypeList = intgMerchTypeList;
        }

        /**
         * Declares no fields, so no values from the payload are kept in it.
         */
        public static class SellerBean implements Serializable {
        }

        /**
         * A group-buy rule with an id and a brokerage, both strings; a brokerage such as 10.00 is
         * held as the text "10.00".
         */
        public static class GrouponRuleBean implements Serializable {
            /**
             * grouponRuleId : 55
             * brokerage : 10.00
             */
            private String grouponRuleId;
            private String brokerage;

            public String getGrouponRuleId() {
                return grouponRuleId;
            }

            public void setGrouponRuleId(String grouponRuleId) {
                this.grouponRuleId = grouponRuleId;
            }

            public String getBrokerage() {
                return brokerage;
            }

            public void setBrokerage(String brokerage) {
                this.brokerage = brokerage;
            }
        }

        /**
         * Group-buy details, all strings: rule and group ids, brokerage, slogon, share icon,
         * description and share link.
         */
        public static class IntgGrouponBean implements Serializable {
            /**
             * grouponRuleId : 11
             * brokerage : 10
             * slogon : 1
             * grouponId : 10
             * shareIcon :
             * description :
             * shareUrl : http://m.example/activity/?merchantId=1
             */
            private String grouponRuleId;
            private String brokerage;
            private String slogon;
            private String grouponId;
            private String shareIcon;
            private String description;
            private String shareUrl;

            public String getBrokerage() {
                return brokerage;
            }

            public void setBrokerage(String brokerage) {
                this.brokerage = brokerage;
            }

            public String getGrouponRuleId() {
                return grouponRuleId;
            }

            public void setGrouponRuleId(String grouponRuleId) {
                this.grouponRuleId = grouponRuleId;
            }

            public String getSlogon() {
                return slogon;
            }

            public void setSlogon(String slogon) {
                this.slogon = slogon;
            }

            public String getGrouponId() {
                return grouponId;
            }

            public void setGrouponId(String grouponId) {
                this.grouponId = grouponId;
            }

            public String getShareIcon() {
                return shareIcon;
            }

            public void setShareIcon(String shareIcon) {
                this.shareIcon = shareIcon;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }

        /**
         * Like SellerBean, it declares no fields.
         */
        public static class SalerBean implements Serializable {
        }

        /**
         * The shipping fee for one province, held as text, so "0.00" must be parsed before
         * comparing it with zero.
         */
        public static class ExpressFeeListBean implements Serializable {
            /**
             * province : 安徽
             * expressFee : 0.00
             */
            private String province;
            private String expressFee;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getExpressFee() {
                return expressFee;
            }

            public void setExpressFee(String expressFee) {
                this.expressFee = expressFee;
            }
        }

        /**
         * One sellable type of the product, with price, group price, stock and status. Here
         * quantity is an int, unlike the string quantity in the per-warehouse entries.
         */
        public static class IntgMerchTypeListBean implements Serializable {
            /**
             * merchTypeId : 58
             * price : 11.00
             * quantity : 2
             * content : 明细：11,颜色：11
             * merchandiseId : 56
             * supplyPrice : 0.00
             * repositoryFee : 0.00
             * subscribe : 0
             * soldout : 0
             * promotion : {}
             * merchTypeQuantityList : [{"merchTypeId":"49","warehouseId":"25","quantity":"10"},{"merchTypeId":"50","warehouseId":"25","quantity":"10"}]
             */
            private int soldout;
            /**
             * PromotionBean has no fields, so a promotion value such as the sample's empty object
             * leaves only the reference to read.
             */
            private PromotionBean promotion;
            private int subscribe;
            private int quantity;
            private String merchTypeId;
            private String price;
            /**
             * price and grouponPrice are separate strings, and nothing here derives one from the
             * other.
             */
            private String grouponPrice;
            private String content;
            private String merchandiseId;
            private String supplyPrice;
            private String repositoryFee;

            public String getGrouponPrice() {
                return grouponPrice;
            }

            public void setGrouponPrice(String grouponPrice) {
                this.grouponPrice = grouponPrice;
            }

            /**
             * Per-warehouse stock rows for this type.
             */
            private List<MerchTypeQuantityListBean> merchTypeQuantityList;

            public String getMerchTypeId() {
                return merchTypeId;
            }

            public void setMerchTypeId(String merchTypeId) {
                this.merchTypeId = merchTypeId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(String merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getSupplyPrice() {
                return supplyPrice;
            }

            public void setSupplyPrice(String supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public String getRepositoryFee() {
                return repositoryFee;
            }

            public void setRepositoryFee(String repositoryFee) {
                this.repositoryFee = repositoryFee;
            }

            public int getSubscribe() {
                return subscribe;
            }

            public void setSubscribe(int subscribe) {
                this.subscribe = subscribe;
            }

            /**
             * An int here, while DataBean keeps a String soldOut.
             */
            public int getSoldout() {
                return soldout;
            }

            public void setSoldout(int soldout) {
                this.soldout = soldout;
            }

            public PromotionBean getPromotion() {
                return promotion;
            }

            public void setPromotion(PromotionBean promotion) {
                this.promotion = promotion;
            }

            /**
             * Returns the stored list itself, so changes made through it affect this bean.
             */
            public List<MerchTypeQuantityListBean> getMerchTypeQuantityList() {
                return merchTypeQuantityList;
            }

            public void setMerchTypeQuantityList(List<MerchTypeQuantityListBean> merchTypeQuantityList) {
                this.merchTypeQuantityList = merchTypeQuantityList;
            }

            /**
             * Declares no fields, so nothing inside a promotion is kept.
             */
            public static class PromotionBean implements Serializable {

            }

            /**
             * One warehouse's stock of one type. All three values are strings, so a quantity of 10
             * is held as the text "10".
             */
            public static class MerchTypeQuantityListBean implements Serializable {
                /**
                 * merchTypeId : 49
                 * warehouseId : 25
                 * quantity : 10
                 */
                private String merchTypeId;
                private String warehouseId;
                private String quantity;

                public String getMerchTypeId() {
                    return merchTypeId;
                }

                public void setMerchTypeId(String merchTypeId) {
                    this.merchTypeId = merchTypeId;
                }

                public String getWarehouseId() {
                    return warehouseId;
                }

                public void setWarehouseId(String warehouseId) {
                    this.warehouseId = warehouseId;
                }

                /**
                 * Returns text, so a total across warehouses needs each row parsed first: "10" and
                 * "10" give 20.
                 */
                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }
            }
        }
    }
}
