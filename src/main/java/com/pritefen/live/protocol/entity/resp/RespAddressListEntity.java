package com.pritefen.live.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取地址
 */
public class RespAddressListEntity extends BaseResp implements Serializable {
	public Entity data;
	public class Entity implements Serializable{
        public int total;//	8	收货地址个数
        public List<AddressEntity> addressList;//"addressList": [收货地址列表
    }

    /**
     * 收货地址
     */
    public static class  AddressEntity implements Serializable{
        /**
         * Gson reads either "addressid" or "addressId" and writes the first name, "addressid". The
         * next three fields follow the same pattern.
         */
        @SerializedName(value = "addressid", alternate = "addressId")
        public String addressId;//		1447	收货地址id
        public String recipient;//	收件人
        @SerializedName(value = "province_str", alternate = "provinceName")
        public String provinceName;//		上海	所在省
        @SerializedName(value = "city_str", alternate = "cityName")
        public String cityName;//		上海	所在市
        @SerializedName(value = "district_str", alternate = "districtName")
        public String districtName;//		浦东新区	所在区/县
        public String address;//	清洗后$address (去除省市区等信息)
        public String addressDetailed;//	组合后的详细地址
        public String tel;//	手机号
        public String type;//	1	类型
        public String typeName;//		公司	类型名称
        public int isdefault;//	1	是否是默认地址 0：非默认地址 1：默认地址
        public String short_address;//	短地址
        public String hashcode;//		dfgg	hashcode
        public String expressfee;
        public int crossborder;////是否支持直邮 0：不支持 1：支持 2：未知
        public String userid;
        public String preaddress;
        public String selectFlag;
        public boolean isAdd;//本地变量-是否是新增的地址
        /**
         * Opposite polarity to isdefault, where 1 marks the default. Flip the value when copying
         * between the two.
         */
        public int defaultAddress;//本地变量-是否是默认地址 0：是默认的， 1：不是默认的
        //以下为身份信息
        public String idCard;//身份证号码
        public String idName;//姓名
        public String dateline;
        public String deleted;
        public String district;
        public String province;
        public String city;
    }
}
