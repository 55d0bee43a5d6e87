/*
 * Holds a MyPageEntity in data for the user info response.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.MyPageEntity;

public class RespUserInfoEntity extends BaseResp {

    public MyPageEntity data;
}
