/*
 * Official recommended materials: a count plus a list that reuses RespMaterialListEntity.Material
 * items.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 官方推荐
 */
public class RespMaterialOfficialEntity extends BaseResp {

    public Entity data;

    public class Entity {
        public int count;
        public List<RespMaterialListEntity.Material> mlist;
    }

}
