/*
 * Holds one room id in a private field that only the constructor sets.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqStartReMinderEntity extends BaseRequestEntity{
	private String roomId;

	public ReqStartReMinderEntity(String roomId) {
		this.roomId = roomId;
	}
}
