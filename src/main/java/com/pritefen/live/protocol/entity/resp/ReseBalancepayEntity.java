/*
 * Balance payment response holding a balance discount and a withdraw amount, both as strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseBalancepayEntity extends BaseResp implements Serializable {

    public Entity data;

    public class Entity implements Serializable{
        public String balancediscount;
        public String withdrawAmount;
    }
}
