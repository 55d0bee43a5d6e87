/*
 * Gift card exchange result whose payload keeps its coupon attributes in private fields, each
 * reached only through its own getter and setter. Callers read the nested GiftCardExchange through
 * the public data field. The accessors store and return values as given, with no checks or
 * conversion, so an unset String or Object field reads null and an unset int reads 0.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespGiftCardExChangeEntity extends BaseResp {
    /**
     * This is an inner, non-static class, so creating a GiftCardExchange by hand needs an
     * enclosing instance, as in outer.new GiftCardExchange().
     */
    public GiftCardExchange  data;
    public class GiftCardExchange{
        /**
         * All fields are private; each matching accessor pair touches exactly one field, so the
         * pairs are the only way in or out.
         */
        private int isAutogenerate;
        private String startTime;
        private int collectRule;
        private String money;
        private int category;
        private String endTime;
        private String tagId;
        /**
         * Typed as Object, so any value fits and getSalerName hands it back untyped; callers must
         * check or cast it before using it as text.
         */
        private Object salerName;
        private int validType;
        private String remark;
        private int isRepeated;
        private int receiveNum;
        private int quantity;
        private int useScope;
        private int couponCategory;
        private String salerId;
        private int useLimit;
        private String title;
        private int userType;// 1 认证用户 2 非认证用户 3 所有用户
        private int validDay;
        private String amount;
        /**
         * Also typed as Object, unlike the String amount and money, so code reading it must not
         * assume a numeric or string type.
         */
        private Object balance;

        /**
         * Returns the stored text as is; startTime and endTime are Strings, so any date parsing is
         * left to the caller.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public Object getSalerName() {
            return salerName;
        }

        public void setSalerName(Object salerName) {
            this.salerName = salerName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The code fields such as useScope, collectRule, validType and userType are plain ints,
         * and the accessors pass any number through, including values outside 1 to 3 for userType.
         */
        public int getUseScope() {
            return useScope;
        }

        public void setUseScope(int useScope) {
            this.useScope = useScope;
        }

        public int getCollectRule() {
            return collectRule;
        }

        public void setCollectRule(int collectRule) {
            this.collectRule = collectRule;
        }

        /**
         * quantity and receiveNum are separate counters; nothing here relates them or keeps one
         * within the other.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }



        public int getIsRepeated() {
            return isRepeated;
        }

        public void setIsRepeated(int isRepeated) {
            this.isRepeated = isRepeated;
        }

        public int getUseLimit() {
            return useLimit;
        }

        public void setUseLimit(int useLimit) {
            this.useLimit = useLimit;
        }

        public int getValidType() {
            return validType;
        }

        public void setValidType(int validType) {
            this.validType = validType;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getSalerId() {
            return salerId;
        }

        public void setSalerId(String salerId) {
            this.salerId = salerId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getIsAutogenerate() {

            return isAutogenerate;
        }

        public void setIsAutogenerate(int isAutogenerate) {
            this.isAutogenerate = isAutogenerate;
        }

        public int getCouponCategory() {
            return couponCategory;
        }

        public void setCouponCategory(int couponCategory) {
            this.couponCategory = couponCategory;
        }

        /**
         * Returns whatever object was last stored, or null until one is set.
         */
        public Object getBalance() {
            return balance;
        }

        /**
         * Accepts any object, including null, and replaces the previous value.
         */
        public void setBalance(Object balance) {
            this.balance = balance;
        }
    }
}
