/*
 * Returns an organization wrapper whose single field holds the institution's id, name and icons,
 * and the user id.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 关注Tab
 */
public class RespAttentionTabEntity extends BaseResp {

	/**数据*/
	public OrganizationEntity data;

	public static class OrganizationEntity {
		public OrganizationItemEntity salerOrganization;// :组织信息
	}

	public static class OrganizationItemEntity {
		public String userId;// :用户id
		public String f_icon;// :币种图标
		public String icon;// :机构图标
		public String organizationId;// :机构id
		public String title;// :机构名称
	}

}
