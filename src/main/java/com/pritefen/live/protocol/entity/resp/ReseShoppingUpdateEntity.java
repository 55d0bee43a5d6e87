/*
 * Response holder whose data carries a single integer count.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseShoppingUpdateEntity extends BaseResp implements Serializable{
	public Entity data;

	public class Entity {
		public int count;
	}
}
