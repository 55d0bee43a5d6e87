/*
 * Response wrapper for a paged material list: data holds page and item totals plus the items. Each
 * item carries text, author, status codes, images or files, a linked merchandise and expand flags.
 * Nested classes are inner, not static.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * 素材列表
 */

public class RespMaterialYsEntity extends BaseResp{

    public MaterialYsEntity data;

    public class MaterialYsEntity{
        public int totalPages;
        public int totalCount;
        public List<ItemEntity> data;
    }

    /**
     * getItemType returns itemType, which multi-type adapters of the BaseRecyclerViewAdapterHelper
     * library read to choose a layout. It is set only through setItemType.
     */
    public class ItemEntity implements MultiItemEntity, Serializable {
        public String storyId;
        public String storyBody;
        public String dateline;
        public String nickname;
        public String avatar;
        public int shareNum;
        public int status;//	int	0:审核中 1:审核通过 2:审核不通过
        public String rejectedReason;//	string	未通过原因
        /**
         * A string code here, whereas the upload request uses an int.
         */
        public String fileType;//	string	0图片1视频
        public int auditStatus;//审核状态(0 未审核 1审核通过 2审核不通过)
        public List<String> imgurls;
        public HomeProductBean merchandise;//	Object
        public List<FileEntity> file;
        public String videoUrl;
        public boolean isExpand;//是否展开
        public boolean couldExpand;//是否可展开

        public int itemType;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    public class FileEntity implements Serializable{
        public String imgUrl;
        public String videoUrl;
    }

}
