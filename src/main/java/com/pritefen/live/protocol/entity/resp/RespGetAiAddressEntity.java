/*
 * Parsed address response. DataBean carries the source text, a log id, and province, city, county,
 * district and town with their codes. It also holds phone fields, detail, address, recipient and
 * separate province, city and district name strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespGetAiAddressEntity extends BaseResp{

    public DataBean data;
    public static class DataBean {

        public String text;
        public String log_id;
        public String city;
        public String city_code;
        public String province;
        public String province_code;
        public String county;
        public String county_code;
        public String district;
        public String town;
        public String town_code;
        public String tel;
        public String phonenum;
        public String detail;
        public String address;
        public String recipient;
        public String provinceName;
        public String cityName;
        public String districtName;
    }
}
