/*
 * Builds request headers in one static HashMap shared across calls. Each call adds the common
 * parameters from RequestInsert, plus a Bearer Authorization entry once LoginEngine holds a token.
 * Login and WeChat verification URLs get a fresh map with no Authorization. setToken overwrites
 * the entry, and clearData empties and nulls the map, which builder recreates on its next call.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.RequestInsert;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtils {
    public static Map<String,String> header = new HashMap<>();

    public static Map<String,String> builder(String url,String jws){
        /**
         *  保证公用参数满足条件
         */
        if(header==null){
            // After clearData the map is rebuilt and filled with the common parameters first.
            header = new HashMap<>();

            RequestInsert.addMapParams(header, jws);
        }
        /**
         * 相关接口参数不需要加入Authorization, 登陆接口时候，Authorization 为空，封装直接返回参数
         */
        if (TextUtils.equals(ConstantsURL.GET_LOGIN_VERIFICATION_CODE,url) || TextUtils.equals(ConstantsURL.VERIFICATION,url)||TextUtils.equals(ConstantsURL.BINGD_WECHAT,url)|| TextUtils.equals(ConstantsURL.WECHAT_AUTH,url) || TextUtils.equals(ConstantsURL.WECHAT_USERINFO,url) ) {
            // This local map shadows the field, so these requests never carry Authorization and
            // the shared map is left as it was.
            Map<String, String> header = new HashMap<>();
            RequestInsert.addMapParams(header, jws);
            return header;
        }

        String token = "";
        /**
         *  Authorization 为空并且 header为空，封装header算法的key和value值令其不为空。
         */
        if (TextUtils.isEmpty(LoginEngine.getAuth())){
            // With no token, parameters are only added to an empty map; a filled map keeps its
            // entries, including any Authorization already in it.
            if (header.size()==0){

                RequestInsert.addMapParams(header, jws);
            }
        }else {

            /**
             *  header 中没有 Authorization 时加入 Bearer token
             */
            if (header.containsKey("Authorization")&&!TextUtils.isEmpty(header.get("Authorization"))){

                RequestInsert.addMapParams(header, jws);
            }else {


                token = LoginEngine.getAuth();
                header.put("Authorization", "Bearer "+ token);

                RequestInsert.addMapParams(header, jws);
            }

        }

        return header;
    }

    public static String getToken(){
        return LoginEngine.getUser().token;
    }

    /**
     * @param token
     */
    public static void setToken(String token){
        // Has no effect after clearData; the next builder call then takes the token from
        // LoginEngine.
        if (header != null) {
            header.put("Authorization", "Bearer "+ token);
        }
    }
    public static void clearData(){
        if (header != null) {
            header.clear();
            header = null;
        }
    }
}
