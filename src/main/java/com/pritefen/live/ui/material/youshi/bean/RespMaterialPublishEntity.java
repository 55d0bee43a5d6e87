/*
 * Response holding the products of an order for which materials can be published, each with id,
 * title, abbreviation and cover image, read only through getters.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.pritefen.live.protocol.entity.resp.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中可发布素材的商品列表
 */
public class RespMaterialPublishEntity extends BaseResp {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so an item can travel in an Intent extra or a Bundle.
     */
    public static class DataBean implements Serializable {
        private String merchandiseId;
        private String title;
        private String abbreviation;
        private String coverImage;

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
    }
}
