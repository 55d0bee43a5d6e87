/*
 * Declares no members, so an instance carries only what BaseRequestEntity provides.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWalletSummary extends BaseRequestEntity {
}
