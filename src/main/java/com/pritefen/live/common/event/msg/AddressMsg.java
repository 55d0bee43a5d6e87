/*
 * UI event message describing one action on an address entry: action, the address entity it
 * concerns, and an int tag, all stored as passed.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;

public class AddressMsg extends EventHub.UI.Msg {
    public static final int ITEM_ADD = 1;
    public static final int ITEM_DELETE = 2;
    public static final int ITEM_EDIT = 3;
    public static final int ITEM_DEFALT = 4;
    public static final int ITEM_SELECT = 5;
    public static final int ITEM_REFRESH = 6;

    /**
     * FROM_EDIT and FROM_MANAGER are public static but not final, so any code can reassign them.
     */
    public static int FROM_EDIT = 1001; // 从修改地址页面跳转
    public static int FROM_MANAGER = 1002; // 从地址管理页面跳转

    /**
     * Expected to be one of ITEM_ADD through ITEM_REFRESH (1 to 6); the constructor does not check
     * the range.
     */
    public int action;
    public RespAddressListEntity.AddressEntity entity;
    public int tag;

    public AddressMsg(int action, RespAddressListEntity.AddressEntity entity, int tag) {
        this.action = action;
        this.entity = entity;
        this.tag = tag;
    }
}
