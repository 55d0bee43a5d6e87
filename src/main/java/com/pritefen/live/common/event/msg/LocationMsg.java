/*
 * Event holding its own CityEntity built from the given one's id, name and pinyin, so a null
 * argument throws NullPointerException.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.CityEntity;

public class LocationMsg extends EventHub.UI.Msg {

    public CityEntity cityEntity;

    public LocationMsg(CityEntity cityEntity){
        this.cityEntity = new CityEntity(cityEntity.getId(),cityEntity.getName(),cityEntity.getPinyin());
    }
}
