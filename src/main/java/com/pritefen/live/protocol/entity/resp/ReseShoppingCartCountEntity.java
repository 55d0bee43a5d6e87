/*
 * Cart count response holding a single int count.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseShoppingCartCountEntity extends BaseResp implements Serializable{

    public Entity data;

    public class Entity {
        public int count;
    }
}
