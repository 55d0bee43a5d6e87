/*
 * Event message on EventHub.UI.Msg carrying a current IntgMerchTypeListBean and a list of such
 * beans.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;

import java.util.List;

public class SelectedMerchTypeMsg extends EventHub.UI.Msg {

    public RespProductSpecifyType.IntgMerchTypeListBean currentItem;
    public List<RespProductSpecifyType.IntgMerchTypeListBean> mIntgList;

    /**
     * Both arguments are kept by reference and the list is not copied, unlike in PushSelectMsg;
     * the constructor does not check that selectedItem is in mIntgList.
     */
    public SelectedMerchTypeMsg(RespProductSpecifyType.IntgMerchTypeListBean selectedItem, List<RespProductSpecifyType.IntgMerchTypeListBean> mIntgList) {
        this.currentItem = selectedItem;
        this.mIntgList = mIntgList;
    }
}
