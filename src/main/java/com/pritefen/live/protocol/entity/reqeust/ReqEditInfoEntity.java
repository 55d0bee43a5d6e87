/*
 * Carries an avatar value and a nickname for a profile edit request, both copied as given.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqEditInfoEntity extends BaseRequestEntity {
    public String avatar;
    public String nickname;

    public ReqEditInfoEntity(String avatar, String nickname) {
        this.avatar = avatar;
        this.nickname = nickname;
    }
}
