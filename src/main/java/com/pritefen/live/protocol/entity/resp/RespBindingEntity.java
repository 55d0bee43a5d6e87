package com.pritefen.live.protocol.entity.resp;

/**
 * 帐号绑定  获取账号状态
 */

public class RespBindingEntity extends BaseResp {
   /* {
        "code": 0,
            "data": {
        "userType": 1, #0未注册 1达人 2顾客（戴有菜分享微信好友） 3不存在dxy_user表里的微信好友 4导入的达人 5导入的顾客（不可订购）
                "salerAndSeller": 1,#1达人同时也是排除达人2顾客
                "isInvited": 1#0未收到好友邀请 1收到好友邀请
    },
        "msg": "success"
    }
*/
    public BindingEntity data;
    public class BindingEntity {
        public int userType;
        public int salerAndSeller;
        public int isInvited;
    }

}
