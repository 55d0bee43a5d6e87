/*
 * Returns seller story material as a bare list of RespSellerStoryEntity.SellerStoryEntity; the
 * nested ResSellerStory pairs such a list with a total and a RespCarouselEntity.Presentation.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespSellerStoryMaterialEntity extends BaseResp {

    public List<RespSellerStoryEntity.SellerStoryEntity> data;

    public class ResSellerStory {

        public int total;
        public List<RespSellerStoryEntity.SellerStoryEntity> data;
        public RespCarouselEntity.Presentation presentation;
    }
}
