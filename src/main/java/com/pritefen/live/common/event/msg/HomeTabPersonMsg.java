/*
 * Event carrying a list of avatar strings; the constructor keeps the caller's list reference, not
 * a copy.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

import java.util.List;

/**
 * 更新首页分享的红包图标
 */

public class HomeTabPersonMsg extends EventHub.UI.Msg{

    public List<String> avatarList;

    public HomeTabPersonMsg(List<String> avatarList){
        this.avatarList = avatarList;
    }

}
