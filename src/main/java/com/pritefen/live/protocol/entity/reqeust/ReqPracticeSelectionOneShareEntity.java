package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 精选带货-练选官-分享成为练选官
 */
public class ReqPracticeSelectionOneShareEntity extends BaseRequestEntity {
    /**
     * subjectId 任务ID
     */
    public int subjectId;
    /**
     * shareType : 1  分享成为练选官-1, 分享任务奖励-2, 分享邀请奖励-3
     */
    public int shareType;

    /**
     * Only shareType is set. subjectId stays 0 unless the caller assigns it afterwards.
     */
    public ReqPracticeSelectionOneShareEntity(int shareType) {
        this.shareType = shareType;
    }
}
