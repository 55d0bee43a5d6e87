/*
 * Base response whose defaults are code -1 and msg and reqid as empty strings, so an unfilled
 * response never reads as code 0; entity can nest another BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class BaseResp implements Serializable{

    public int code = -1;
    public String msg = "";
    public BaseResp entity;
    public String reqid = "";
    public String dataStr;
}
