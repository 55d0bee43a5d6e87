/*
 * Anchor application response whose Serializable data entity is empty.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * Class: 添加用户的意图
 */
public class ReseLiveCreateanchorEntity extends BaseResp implements Serializable{
  public Entity data;

  public class Entity implements Serializable{

  }

}
