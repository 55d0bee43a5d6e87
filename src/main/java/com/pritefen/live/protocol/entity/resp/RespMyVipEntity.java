/*
 * VIP fans response: a fan count and a list of fans with an initial, avatar, elapsed time as a
 * long, order amount and date, and int flags.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespMyVipEntity extends BaseResp {

    public MyVipEntity data;


    public class MyVipEntity {
        public String fansNum;
        public List<FanEntity> fansList;

    }

    public class FanEntity {
        public String initial;
        public String avatar;
        public long howLongBefore;
        public String orderAmount;
        public String lastOrderDate;
        public int intern;
        public String nickname;
        public int isFirst;
    }


}
