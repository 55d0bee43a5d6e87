/*
 * Merchandise list response: data pairs a total count with a list of the shared Merchandise
 * entity.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.Merchandise;

import java.util.List;

public class RespMerchandiseEntity extends BaseResp {

    public KeyMerchandise data;

    public class KeyMerchandise {
        public int total;
        public List<Merchandise> data;
    }

}
