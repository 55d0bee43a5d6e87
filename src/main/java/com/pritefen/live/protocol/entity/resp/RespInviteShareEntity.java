/*
 * Invite share response whose outer class and nested data class both implement Serializable, so
 * the whole payload can go wherever serialization is required.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class RespInviteShareEntity extends BaseResp implements Serializable{

    public InviteShareEntity data;

    public class InviteShareEntity implements Serializable{
        public String qrcodeContent;
        public String saleravatar;
        public String salername;
        public String shareMessage;
        public String inviteCode;
    }
}
