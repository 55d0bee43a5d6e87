/*
 * Identity authentication result carrying the name and card number in a static Serializable
 * entity.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseAuthenticationEntity extends BaseResp implements Serializable{
	
	public Entity data;
	
	public static class Entity implements Serializable {

		public String idName;
		public String idCard;
	}
}
