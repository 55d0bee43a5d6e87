/*
 * Holds one page of product comments. data wraps the merchandise id, an int total count, an int
 * page count and the comment list. Each comment has plain image URL strings and share-order media
 * entries as MerchanItemEntity.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespProductDetailsComments extends BaseResp implements Serializable {

    public ProductDetalsComments data;

    public class ProductDetalsComments implements Serializable {

        public String merchandiseId;
        public int totalCount;
        public int totalPages;
        public List<CommentsEntity> data;
    }

    public class CommentsEntity implements Serializable {

        public List<MerchanItemEntity> shareOrderFileInfos;
        public String nickname;
        public String avatar;
        /**
         * The grade is a String, so parse it before using it as a number.
         */
        public String commentGrade;
        public String commentDate;
        public String content;

        public List<String> imageList;

    }

    public class MerchanItemEntity implements Serializable {
        public int duration;
        public int carouselFileType;
        public String videoUrl;
        public String url;
    }
}
