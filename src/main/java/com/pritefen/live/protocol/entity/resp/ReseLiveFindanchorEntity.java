package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Class: 获取用户的意图   下次需要修改的
 */
public class ReseLiveFindanchorEntity extends BaseResp implements Serializable{
  public Entity data;
  public class Entity implements Serializable{
    public String idCard; //身份证号
    public String idName; //姓名
    public String status;
    public String userid;
    public String videoUrl; //视频的链接
    public String frontImg; //视频的正面图片链接
    public String backImg;
    public String truename;
    public String applyAnchorUrl;
    /**
     * hobbyList is null when the server omits it. In each entry, checked marks whether that group
     * is preselected.
     */
    public List<GroupArr> hobbyList; // 地区分组
    /**
     * If the key is missing, examineStatus stays 0, the first state in the list.
     */
    public int examineStatus;// 0:怱审核 1：审核中 2：审核失败 3：审核通过 4：审核过 (手机页面取消申请使用)

    public String rejectReason;//驳回原因

  }

  public static class GroupArr implements Serializable {
    public String hobbyId;
    public String hobbyName; // 分组名称
    public int checked; //0:未选中 1：选中
  }

}
