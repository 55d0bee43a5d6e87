/*
 * Carries a purchase-result reply whose only payload is the integer buyResult under data.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespPayGetResultEntity extends BaseResp {


    /**
     * data : {"buyResult":1}
     */

    public Entity data;

    public class Entity {
        /**
         * buyResult : 1
         */
        public int buyResult;

    }
}
