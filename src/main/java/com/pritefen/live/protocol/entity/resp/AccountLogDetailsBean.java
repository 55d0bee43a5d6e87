/*
 * Serializable detail record for an account log entry. It nests an ExtensionBean of product
 * display values and a list of ItemsBean lines. Money and ratio values are kept as strings, while
 * ids are numeric, with orderId, merchandiseId and suborderId widened to long.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class AccountLogDetailsBean implements Serializable {

    public int logDetailsId;
    public int accountLogId;
    public long orderId;
    public long merchandiseId;
    public String abbreviation;
    public ExtensionBean extension;
    public List<ItemsBean> items;
    public String leaderRatio;
    public String leaderAmount;
    public String rebateBase;
    public String rebateAmount;
    /**
     * Reuses the nested TaskEntity type from RespTasklimitEntity instead of declaring its own.
     */
    public RespTasklimitEntity.TaskEntity limitTask;
    public long suborderId;

    /**
     * Both nested types are static and Serializable, so serializing the outer record also
     * serializes its extension and items instead of failing on them.
     */
    public static class ExtensionBean implements Serializable {

        public String caption;
        public String images;
        public String originalAmount;
        public String discountAmount;
        public String discountRatio;
        public int quantity;
    }

    public static class ItemsBean implements Serializable {
        /**
         * merchtypeContent : 颜色:紫色|尺寸:XL/25元
         * quantity : 2
         */

        public String merchtypeContent;
        public int quantity;
    }
}
