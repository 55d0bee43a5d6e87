/*
 * Serializable request entity that reports a visit for a room and group, with a source code and a
 * sign string. Its single constructor sets all five fields, so none keeps a default.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

import java.io.Serializable;

public class ReqStatisticEntity extends BaseRequestEntity implements Serializable{

    public String roomId;//String	直播房间id
    public String groupId;//String	群组ID
    public int visitFlag	;//int	visitFlag	访问标记 0用户进入  1用户退出
    public int dataSources	;//int	访问来源
    public String visitAccessSign	;//String	访问标记 业务需求

    public ReqStatisticEntity(String roomId, String groupId, int visitFlag, int dataSources, String visitAccessSign) {
        this.roomId = roomId;
        this.groupId = groupId;
        this.visitFlag = visitFlag;
        this.dataSources = dataSources;
        this.visitAccessSign = visitAccessSign;
    }
}
