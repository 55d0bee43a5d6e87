/*
 * Holds a string-to-string map for a message count request; the caller's map reference is kept,
 * not copied.
 */
package com.pritefen.live.protocol.entity.reqeust;

import java.util.HashMap;

public class ReqGetMessageCountEntity extends BaseRequestEntity {
    public HashMap<String, String> map;

    public ReqGetMessageCountEntity(HashMap<String, String> map) {
        this.map = map;
    }
}
