/*
 * Flat record for one fan row: level, user id, nickname and avatar, plus rebateText, amount and
 * date as display strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class FansListBean {
    public int level;
    public String userId;
    public String nickname;
    public String avatar;
    public String rebateText;
    public String amount;
    public String date;
}
