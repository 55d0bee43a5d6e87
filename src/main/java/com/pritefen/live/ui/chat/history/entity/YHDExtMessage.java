/*
 * Sender details that getStringAttribute returns for the avatar, nickname, userid and type keys.
 */
package com.pritefen.live.ui.chat.history.entity;

public class YHDExtMessage {
    public String avatar = "";
    public String userid = "";
    public String nickname = "";
    public String usergroupid = "";
    public String type;
}
