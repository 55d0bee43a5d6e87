/*
 * Token refresh response carrying only the new token string.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseRefreshTokenEntity extends BaseResp implements Serializable{

  public Entity data;

  public static class Entity {
    public String token;
  }
}
