/*
 * Edit address result: an inner Entity holding addressId and expressfee strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespEditAddressEntity extends BaseResp {
    public Entity data;

    public class Entity {
        public String addressId;
        public String expressfee;
    }

}
