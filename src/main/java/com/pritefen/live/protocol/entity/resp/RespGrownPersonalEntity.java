package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 "orderid": 订单id,
 "growval" 成长值, "createtime" 时间,
 "type": 0  好评获取成长值,1 退款失效成长值
 "status" : 0 正常 , 1失效
 "nikename": "买家昵称"
 */
public class RespGrownPersonalEntity extends BaseResp {
    public class GrownPersonalEntity{
        public String orderid;
        public String growval;
        public String createtime;
        public int type;
        public int status;
        public String nikename;
    }
    /**
     * The list is the data itself, with no paging wrapper; nikename matches the key spelled that
     * way in the note above.
     */
    public List<GrownPersonalEntity> data;
}
