/*
 * Carries p, size, a saler id, an order status, and a start and end time, all stored as given.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqTaskListPayorderEntity extends BaseRequestEntity {

	public int p;
	public int size;
	public String  salerId;
	public String orderStatus;
	/**
	 * The times are plain strings, and nothing here checks their format or that the start comes
	 * before the end.
	 */
	public String startTime;
	public String endTime;
	public ReqTaskListPayorderEntity(int p, int size,String salerId, String orderStatus,String startTime,String endTime){
		this.p = p;
		this.size = size;
		this.salerId = salerId;
		this.orderStatus = orderStatus;
		this.startTime = startTime;
		this.endTime = endTime;
	}
}
