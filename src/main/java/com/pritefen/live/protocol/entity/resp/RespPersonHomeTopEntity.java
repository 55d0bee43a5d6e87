package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * Carries the header data for a user's home page: ids and profile text as strings, counts and
 * status codes as ints.
 */
public class RespPersonHomeTopEntity extends BaseResp {

    /**
     * roomId : 20000026
     * userId : 1000001
     * nickName : 示例用户
     * avatar : http://images.example/images/figure_visitors_icon.png
     * followNumber : 261023
     * fansNumber : 0
     * videoNum : 6
     * merchNum : 6
     * liveRoomStatus : 1=正在直播
     */

    public PersonHomeTopEntity data;

    public static class PersonHomeTopEntity implements Serializable{
        public String roomId;
        public String userId;
        public String nickName;
        public String avatar;
        /**
         * Counts are ints, so a value that is never set stays 0 rather than null.
         */
        public int followNumber;
        public int fansNumber;
        public int videoNum;
        public int merchNum;
        /**
         * An int status code; the sample only describes the value 1.
         */
        public int liveRoomStatus;
        public int userFollowStatus;
        public int userType;//是否是优厨

    }
}
