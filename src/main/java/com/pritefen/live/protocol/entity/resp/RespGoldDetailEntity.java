/*
 * Paged gold record history: GoldDetail holds totalCount, totalPages and a list of entries whose
 * message, number and trade date are all Strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespGoldDetailEntity extends BaseResp {
    public GoldDetail data;
    public class GoldDetail{
        public int totalCount;//总条数
        public int totalPages;//页数
        public List<GoldDetailEntity> data;
    }
    public class GoldDetailEntity{
        public String goldMsg;//记录状态（获得，消耗）
        public String goldNum;//总优豆数
        public String tradeDateline;//交易时间 （yyyy-mm-dd）
    }
}
