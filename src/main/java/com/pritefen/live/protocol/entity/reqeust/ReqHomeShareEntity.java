/*
 * Carries a share type and, when given, a subject id for a share request.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqHomeShareEntity extends BaseRequestEntity {
    public int shareType;
    public String subjectId;

    public ReqHomeShareEntity(int shareType, String subjectId) {
        this.shareType = shareType;
        this.subjectId = subjectId;
    }

    /**
     * With this constructor, subjectId stays null.
     */
    public ReqHomeShareEntity(int shareType) {
        this.shareType = shareType;
    }
}
