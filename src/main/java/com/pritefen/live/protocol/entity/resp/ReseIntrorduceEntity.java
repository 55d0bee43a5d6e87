/*
 * Response with an empty static data entity; only BaseResp fields carry content.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseIntrorduceEntity extends BaseResp implements Serializable{
  public Entity data;

  public static class Entity {
  }
}
