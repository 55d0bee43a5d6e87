/*
 * Carries a team user's avatar, mobile number and nickname as Strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespTeamUserInfoEntity extends BaseResp{


    public TeamUserEntity data;

    public class TeamUserEntity {

        public String avatar;
        public String mobile;
        public String nickname;
    }
}
