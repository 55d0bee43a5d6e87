/*
 * Holds the material list for a product detail page, where each ProductDetailMaterialEntity is one
 * post with images, body text, author, post id, time and an int collected flag.
 */
package com.pritefen.live.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RespProductDetailMaterialEntity extends BaseResp implements Serializable {

    /**
     * msg : 操作成功
     * code : 0
     * msg_sub :
     * code_sub : 0
     */
    public List<ProductDetailMaterialEntity> data;

    /**
     * A non-static inner class, so each instance belongs to an enclosing response. Gson's
     * alternate names let storyContent also read the storybody key and storyDate also read the
     * dateline key. When writing JSON, Gson uses the primary names.
     */
    public class ProductDetailMaterialEntity implements Serializable {

        public List<String> images;
        /**
         * 优品的内容体
         */
        @SerializedName(value = "storyContent", alternate = "storybody")
        public String storyContent;
        /**
         * 优品的发布ID
         */
        public String storyid;
        public String avatar;
        public String nickname;
        /**
         * 优品的时间形式为如：2023-09-20 17:29:24
         */
        @SerializedName(value = "storyDate", alternate = "dateline")
        public String storyDate;
        /**
         * collected 1 收藏的数据状态
         */
        public int collected;

    }
}
