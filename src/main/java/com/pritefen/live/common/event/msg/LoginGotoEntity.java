/*
 * Plain holder of an integer action and an id string; it is not an EventHub.UI.Msg subclass.
 */
package com.pritefen.live.common.event.msg;

/**
 * 跳转登录
 */
public class LoginGotoEntity {

    public int action;
    public String id;

    public LoginGotoEntity(int action,String id){
        this.action = action;
        this.id = id;
    }
}
