/*
 * Response type whose body is empty beyond what it inherits from BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespEditgrouponEntity extends BaseResp {
}
