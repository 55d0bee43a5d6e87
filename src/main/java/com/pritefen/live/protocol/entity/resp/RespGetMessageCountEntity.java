/*
 * Message count response whose data is a HashMap of String keys to String values.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.HashMap;

public class RespGetMessageCountEntity extends BaseResp{
    public HashMap<String,String> data;
}
