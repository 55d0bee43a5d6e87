/*
 * Message center title response: a list of MessageCenterTitleEntity items.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespMessageCenterTitleEntity extends BaseResp {

    public List<MessageCenterTitleEntity> data;

}
