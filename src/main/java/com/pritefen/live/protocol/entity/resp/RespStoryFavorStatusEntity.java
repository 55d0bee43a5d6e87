/*
 * Holds the data part as a HashMap of String keys to String values, not a fixed class.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.HashMap;

public class RespStoryFavorStatusEntity extends BaseResp {

    public HashMap<String,String> data;
}
