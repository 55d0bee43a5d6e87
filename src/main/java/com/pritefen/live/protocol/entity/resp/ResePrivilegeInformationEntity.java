/*
 * Privilege information: description, image, merchandise and type ids, price and validity period,
 * all as strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ResePrivilegeInformationEntity extends BaseResp implements Serializable{
  public Entity data;

  public static class Entity implements Serializable{
    public String desc;
    public String image;
    public String merchTypeId;
    public String merchandiseId;
    public String price;
    public String validduration;//有效期间
  }
}
