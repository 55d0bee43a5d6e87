/*
 * Bundles a search key with three integers, type, p and searchtype, each stored unchanged by the
 * single constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqSearchProductEntity extends BaseRequestEntity {
	public String key;
	public int type;
	public int p;
	public int searchtype;

	public ReqSearchProductEntity(String key, int type, int p, int searchtype) {
		this.key = key;
		this.type = type;
		this.p = p;
		this.searchtype = searchtype;
	}
}
