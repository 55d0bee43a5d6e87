/*
 * Holds one friend's user id, avatar and nickname as plain public strings.
 */
package com.pritefen.live.protocol.entity;

public class FriendEntity {
    public String userid;
    public String avatar;
    public String nickname;
}
