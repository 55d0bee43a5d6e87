/*
 * UI event message with navigation and display settings for the cart and buy-now buttons.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class CartAndBuyRightNowMsg extends EventHub.UI.Msg {
    /**
     * buttonType values: 0 shows both buttons, 1 only buy-now, 2 only add-to-cart; the constants
     * are declared out of numeric order.
     */
    public static final int BOTH_BUTTON  = 0; //加购买
    public static final int SINGLE_ADD_CAR  = 2; //只显示加入购物车
    public static final int SINGLE_RIGHT_NOW  = 1; //只显示立即购买

    public CartAndBuyRightNowMsg(boolean isGoto, int type, boolean fromHeader, int buttonType) {
        this.isGoto = isGoto;
        this.type = type;
        this.fromHeader = fromHeader;
        this.buttonType = buttonType;
    }

    //跳转到购物车,返回到当前页面
    public boolean isGoto;

    //是否显示选择按钮

    public int type;
    //是否来自商品详情头部
    public boolean fromHeader;
    //显示那个按钮
    public int buttonType;
}
