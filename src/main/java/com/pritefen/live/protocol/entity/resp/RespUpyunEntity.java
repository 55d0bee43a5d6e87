/*
 * Parses a text body into an UpyunEntity holding code, time, url and message.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.utils.GsonUtils;

public class RespUpyunEntity {

    public static UpyunEntity builder(String data){
        // Any Exception from GsonUtils.fromJson is printed and turned into a null return, so
        // callers must check for null.
        try {
            return GsonUtils.fromJson( UpyunEntity.class,data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public class UpyunEntity {
        public int code;
        public String time;
        public String url;
        public String message;
    }
}
