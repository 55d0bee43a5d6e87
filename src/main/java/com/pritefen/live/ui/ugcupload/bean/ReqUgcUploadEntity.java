/*
 * Holds the seven string values of one upload request (spu id and name, video title, video and
 * cover URLs, task code and file id), all set once through the constructor.
 */
package com.pritefen.live.ui.ugcupload.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqUgcUploadEntity extends BaseRequestEntity {

    public String spuId;
    public String spuName;
    public String videoTitle;
    public String videoUrl;
    public String videoImageUrl;
    public String taskCode;
    public String fileId;

    /**
     * Copies each argument into its public field as given, with no checks, so null or empty values
     * pass through unchanged.
     */
    public ReqUgcUploadEntity(String spuId,String spuName, String videoTitle, String videoUrl,
                              String videoImageUrl,String taskCode,String fileId) {
        super();
        this.spuId = spuId;
        this.spuName = spuName;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.videoImageUrl = videoImageUrl;
        this.taskCode = taskCode;
        this.fileId = fileId;
    }
}
