/*
 * Holds membership expiry data: expiry and remaining time, a background image, a title and two
 * reminder settings. It can also print itself as JSON-style text.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * 微信检测是否过期
 */
public class RespCheckExpirationEntity extends BaseResp{

	/**数据*/
	public CheckExpiration data;

	public class CheckExpiration implements Serializable{
		public String expiredTime = "";//过期时间
		public String leftTime = "";//剩余时间
		public String backgroundImg = "";//我的菜背景图
		public String vipTitle = "";//vip标题
		public String renewFeeReminder;//续费按钮文字，为空不显示续费按钮
		public String bounceReminder = "";//弹窗提醒类型，0:不显示，1:到期提醒，为空不显示弹窗
		@Override
		public String toString() {
			// Builds JSON-style text by plain concatenation. renewFeeReminder has no default, so
			// when it is unset it prints as the text null inside quotes.
			return "{"+
					"\"expiredTime\":\"" + expiredTime + "\"" +
					",\"leftTime\":\"" + leftTime + "\"" +
					",\"backgroundImg\":\"" + backgroundImg + "\"" +
					",\"vipTitle\":\"" + vipTitle + "\"" +
					",\"renewFeeReminder\":\"" + renewFeeReminder + "\"" +
					",\"bounceReminder\":\"" + bounceReminder + "\"" +
					"}";
		}
	}
}
