package com.pritefen.live.enviroment;

/**
 * 信号 槽【slot】注释
 */
public class SignalSlot {

    /**
     * Each command is a bare tag with no payload. Adding new commands at the end keeps the ordinal
     * of every existing one unchanged.
     */
    public static enum Command {

        /**
         * 地址变化 信号
         */
        AddressChangedEvent,
        /**
         * poi 信息 信号
         */
        PoiInfoEvent,

        /**
         * 扫描二维码内容
         */
        CaptureScannerResultEvent,

        /**
         * 自提商品选择中，使用到的事件
         */
        ZitiItemEvent,

        /**
         * 收藏/取消收藏信号
         */
        AddFavEvent,
        CancelFavEvent,

        /**
         * 购物车地址 信号
         */
        ShoppingCartAddressEvent,

        /**
         * 提示 订单详情有变化 用
         */
        OrderHistoryChangedEvent,

        /**
         * 当订单状态发生改变时 获取相应消息
         */
        OrderHistoryResultAppraisalEvent,
        OrderHistoryResultRefundEvent,

        /**
         * 投诉内容
         */
        ComplaintEvent,
        /**
         * 登录成功
         */
        LoginSuccessEvent;

    }
}
