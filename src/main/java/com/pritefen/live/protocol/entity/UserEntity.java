/*
 * Holds a user's profile, tokens and account figures as public fields. Money values use mixed
 * types: amount is a String, while traineramount, trainerwithdrawamount and withdrawamount are
 * BigDecimal, so callers cannot treat every balance the same way. usergroupid is a string code,
 * not an int.
 */
package com.pritefen.live.protocol.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserEntity implements Serializable{

    public int userid;
    public String username;
    public String nickname;
    public String avatar;
    public int gender;
    public int userType;
    public String token;
    public String cityid; // 购买者位置等接口要用，32位字符串

    public String leaderName;
    public String oppass;

    public String refreshToken;

    //主播管理员则值为1
    public String usergroupid;//0：普通用户，1：主播管理员，2:我审批列表用，代表审批后的所有页签
    public String openid;
    public String mobile;
    public String pinyin;
    public int isInvited;
    public String recomcode;
    public String unionid;
    public String weixinid;
    public String amount;//余额
    public int salerAndSeller;//是否可以成为推荐人，0：都不可以；1:销售可以；2:主播可以；3:都可以
    public int payEncryptSet;//是否设置支付密码，0：未设置；1:已设置

    public BigDecimal traineramount;//U币余额
    public BigDecimal trainerwithdrawamount;//可提现u币；
    public BigDecimal withdrawamount;//可提现余额
    public int svip;//是否svip，1是svip，0非svip
}
