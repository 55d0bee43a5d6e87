/*
 * Holds one account log id in a private field that only the constructor sets.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqRevenueDetailsEntity extends BaseRequestEntity {
	private String accountLogId;

	public ReqRevenueDetailsEntity(String accountLogId) {
		this.accountLogId = accountLogId;
	}
}
