/*
 * Pop-up check request; it declares nothing of its own and uses only the inherited tag and json.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqCheckPopUpEntity extends BaseRequestEntity {
}
