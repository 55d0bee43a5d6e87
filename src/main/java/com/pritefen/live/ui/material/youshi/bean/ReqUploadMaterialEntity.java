/*
 * Serializable request entity for uploading material: a list of file entries, the merchandise id,
 * body text and a fileType code. The first constructor leaves storyId null; the second also sets
 * it.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

import java.io.Serializable;
import java.util.List;

public class ReqUploadMaterialEntity extends BaseRequestEntity implements Serializable{
    /**
     * One entry per file, with an image url field and a video url field.
     */
    public static class UploadEntity implements Serializable{
        public String imgUrl;
        public String videoUrl;
    }
    public List<UploadEntity> file;
    public String merchandiseId;
    /**
     * 修改的话传
     */
    public String storyId;
    public int fileType;//0图 1视频
    public String storyBody;

    /**
     * Leaves storyId null; the five-argument form below sets it.
     */
    public ReqUploadMaterialEntity(List<UploadEntity> file, String merchandiseId, String storyBody, int fileType) {
        this.file = file;
        this.merchandiseId = merchandiseId;
        this.storyBody = storyBody;
        this.fileType = fileType;
    }

    public ReqUploadMaterialEntity(List<UploadEntity> file, String merchandiseId, String storyBody, int fileType, String storyId) {
        this.file = file;
        this.merchandiseId = merchandiseId;
        this.storyBody = storyBody;
        this.fileType = fileType;
        this.storyId = storyId;
    }
}
