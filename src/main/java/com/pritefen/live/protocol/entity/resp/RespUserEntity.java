/*
 * Holds login data: ids, mobile number, the token and refreshToken pair, int user type flags and
 * the bound shop info.
 */
package com.pritefen.live.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;
import com.pritefen.live.protocol.entity.ShopBindingEntity;

import java.io.Serializable;

public class RespUserEntity extends BaseResp {

    public Login data;

    public static class Login implements Serializable {
        /**
         * With Gson, this field is written under the key userid, and either userid or userId is
         * accepted when reading.
         */
        @SerializedName(value = "userid", alternate = {"userId"})
        public String userId;
        public String usergroupid;
        public String mobile;
        public String token;
        public String refreshToken;
        public String oppass;
        public int userType;
        public int salerAndSeller;
        public ShopBindingEntity shopInfo;
        public int isInvited;
    }

}
