/*
 * Reports a payment result. resultCode holds the local outcome, and isSucceed counts only 0 as
 * success. serverCode holds a server code such as the listed constants. The four constructors
 * differ in which of these, plus merchs and msg, they set, and the static fail helpers build and
 * publish a failure in one call.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespPayOrderCarEntity;

import java.util.List;

/**
 * 支付结果
 */
public class PayResultMsg extends EventHub.UI.Msg {

    public static final int ORDER_ISNSTALL_FAIL = 3001;//安装APP支付方式未安装
    public static final int ORDER_FAIL = 3;           //下单失败
    public static final int ORDER_IS_NEW = 500075;      // 限新支付
    public static final int ORDER_SKU = 210018;                 //订单商品SKU不足
    static public final int ORDER_CANCEL = -2;       // 用户取消支付
    static public final int ORDER_EXIST = 310010;  //订单已存在
    static public final int ORDER_VALID = 310011;
    static public final int ORDER_INVALID = 310013;
    public static final int ORDER_ = 310008;
    public static final int ORDER_IS_NEW_CAR = 200018;  // 购物车限新报错
    public static final int ORDER_PAY_BACK_NO_PAY = 200030;  //购物车下单（支付回调后未支付成功的情况）
    public static final int ORDER_PWD_ERROR = 1008; //余额支付密码错误

    /**
     * 返回码
     * 成功 0，失败 -1，用户取消 -2
     */
    public int resultCode;
    public int serverCode;
    public String orderId;
    public String from;
    public List<RespPayOrderCarEntity.Merchs> merchs;
    public String msg;

    public PayResultMsg(int resultCode, String from) {
        this.resultCode = resultCode;
        this.serverCode = 0;
        this.from = from;
    }

    /**
     * Sets resultCode to 1, so isSucceed is false, and keeps the server code and merchandise list.
     */
    public PayResultMsg(int serverCode, String from, List<RespPayOrderCarEntity.Merchs> merchs) {
        this.resultCode = 1;
        this.serverCode = serverCode;
        this.from = from;
        this.merchs = merchs;

    }

    public PayResultMsg(int resultCode, int serverCode, String msg, String from) {
        this.resultCode = resultCode;
        this.serverCode = serverCode;
        this.from = from;
        this.msg = msg;
    }

    public PayResultMsg(int serverCode, String from, String msg) {
        this.resultCode = 1;
        this.serverCode = serverCode;
        this.from = from;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return resultCode == 0;
    }


    /**
     * Yields resultCode -1 with the given server code and message.
     */
    public static void fail(int code, String msg, String from) {

        new PayResultMsg(-1, code, msg, from).publish();
    }

    /**
     * new PayResultMsg(-1, from, msg) matches the (int, String, String) constructor. So -1 goes
     * into serverCode, resultCode becomes 1, and isSucceed still returns false.
     */
    public static void fail(String from, String msg) {

        new PayResultMsg(-1, from, msg).publish();
    }

}
