/*
 * Returns the new address id and the express-fee note after adding an address.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 添加地址
 */
public class RespAddAddressEntity extends BaseResp {
    public Entity data;
	public class Entity{

        public String addressId;//: ["4836", "36"],//收货地址
        public String expressfee;//：快递费说明

    }
}
