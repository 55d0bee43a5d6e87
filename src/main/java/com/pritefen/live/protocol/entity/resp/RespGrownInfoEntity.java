/*
 * Growth value status in an inner PersonalEntity; is_growval is an int, while the values and the
 * date are Strings.
 */
package com.pritefen.live.protocol.entity.resp;

/**over_growval:结束成长值  , growval:当前成长值 ,  "is_growval": 是否开通成长值 0:没有开通 1:已经开通,"over_day":过期日期
 */

public class RespGrownInfoEntity  extends BaseResp {
    public class PersonalEntity{
        public String growval;
        public String over_day;
        public String over_growval;
        public int is_growval;
    }
    public PersonalEntity data;
}
