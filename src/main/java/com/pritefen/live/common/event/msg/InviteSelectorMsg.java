/*
 * Event carrying a share type, a merchandise id and a page type string. The two-argument
 * constructor defaults pageType to "0", the ordinary-share value per the field comment.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class InviteSelectorMsg extends EventHub.UI.Msg{

    public int shareType;
    public String merchandiseId;
    public String pageType;  //0 普通分享  1 分享美丽日丽样图

    public InviteSelectorMsg(int shareType, String merchandiseId){
        this.shareType = shareType;
        this.merchandiseId = merchandiseId;
        this.pageType = "0";
    }

    public InviteSelectorMsg(int shareType, String merchandiseId, String pageType){
        this.shareType = shareType;
        this.merchandiseId = merchandiseId;
        this.pageType = pageType;
    }
}
