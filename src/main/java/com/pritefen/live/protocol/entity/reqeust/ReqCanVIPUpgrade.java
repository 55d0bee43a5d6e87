/*
 * Carries the allowedVipUpgrade int flag, which is set by the only constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqCanVIPUpgrade extends BaseRequestEntity {
    public int allowedVipUpgrade;

    public ReqCanVIPUpgrade(int allowedVipUpgrade) {
        this.allowedVipUpgrade = allowedVipUpgrade;
    }
}
