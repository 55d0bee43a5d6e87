/*
 * Declares no fields and adds nothing to BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGiftCardNum extends BaseRequestEntity {
}
