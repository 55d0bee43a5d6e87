/*
 * Returns the chat material entries as a bare list directly under data.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.ChatMaterialInfoEntity;

import java.util.List;

/**
 * The information about materialiInfo
 */

public class RespChatMaterialiInfo extends BaseResp {
    public List<ChatMaterialInfoEntity> data;
}
