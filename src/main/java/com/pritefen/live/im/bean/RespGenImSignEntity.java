/*
 * Response extending BaseResp whose data field nests a code and an object that holds userid and
 * userSig.
 */
package com.pritefen.live.im.bean;

import com.pritefen.live.protocol.entity.resp.BaseResp;

public class RespGenImSignEntity extends BaseResp{
   public Entity data;

   public class Entity{
      public int code;
      public GenImSignEntity data;
   }

   public class GenImSignEntity{
      public String userid;
      public String userSig;
   }
}
