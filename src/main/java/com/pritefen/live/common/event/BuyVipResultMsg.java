/*
 * A main-thread message that carries one of the two purchase status codes declared below.
 */
package com.pritefen.live.common.event;

/**
 * 购买会员结果：BuyResultEngine 轮询期间发 BUY_DREDGEING，成功后发 BUY_SUCCEED。
 */
public class BuyVipResultMsg extends EventHub.UI.Msg {

    /** 开通中（未支付或结果未到） */
    public static final int BUY_DREDGEING = 0;
    /** 开通成功 */
    public static final int BUY_SUCCEED = 1;

    public int status;

    public BuyVipResultMsg(int status) {
        this.status = status;
    }
}
