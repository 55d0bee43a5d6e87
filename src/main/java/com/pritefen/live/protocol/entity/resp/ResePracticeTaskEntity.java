package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class ResePracticeTaskEntity extends BaseResp implements Serializable {

    public Entity data;

    public static class Entity {
        //imgUrl	String	二维码	Y
        //diffTime	String	活动剩余时间	N

        //fansList	Array	推广任务列表	N
        public List<User> fansList;

        //inviteNum	int	邀请的粉丝数	N
        public int inviteNum;
        public String imgUrl;
        /**
         * diffTime is a string and optional; it is null when no remaining time is sent.
         */
        public String diffTime;
        public String userId;
    }

    public static class User {
        //nickname	String	昵称	N
        //avatar	String	头像	Y
        //userId	String	用户id	Y
        public String userId;
        public String avatar;
        public String nickname;

    }


}
