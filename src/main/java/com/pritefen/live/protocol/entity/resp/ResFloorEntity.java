/*
 * Floor layout response: data holds a reqType and a list of floor groups, each with a type, an id
 * and its own list of HomeHeadBean entries.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 文件描述：楼层类
 */
public class ResFloorEntity extends BaseResp{

  public DataBans data;

  public static class DataBans{
    public List<FloorRspList> resourceRespList;
    public int reqType;
  }

  public class FloorRspList{
    public List<HomeHeadBean> floorRspList;
    public int type;
    public int id;
  }

}
