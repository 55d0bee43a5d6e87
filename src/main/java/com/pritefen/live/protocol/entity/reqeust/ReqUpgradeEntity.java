/*
 * Carries a version string, with platform fixed to "android" by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqUpgradeEntity extends BaseRequestEntity{
	
	public String ver;
	public String platform;
	
	public ReqUpgradeEntity(String ver) {
		this.ver = ver;
		this.platform = "android";
	}
	
}
