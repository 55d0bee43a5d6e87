/*
 * Home item that holds a floorEntityList of HomeHeadBean; it sets no itemType itself, so the value
 * stays 0 until a caller sets it.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class HomeFloorBean extends HomeBean implements Serializable{

    public List<HomeHeadBean> floorEntityList;
}
