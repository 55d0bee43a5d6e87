/*
 * Event carrying a share status and a source type. The one-argument constructor leaves type at 0,
 * which matches no constant, while PRODUCT_DETAILS is 1.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 立即审核分享回调，如果邀请界面或者商品界面点击分享
 */

public class PracticeSelectionShareMsg extends EventHub.UI.Msg {
    public boolean status;
    public int type;
    public final static int PRODUCT_DETAILS = 1;

    public PracticeSelectionShareMsg(boolean status){
        this.status = status;
    }
    public PracticeSelectionShareMsg(boolean status, int type){
        this.status = status;
        this.type = type;
    }
}
