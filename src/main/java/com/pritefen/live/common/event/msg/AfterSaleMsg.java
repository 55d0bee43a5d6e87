/*
 * UI event message carrying one boolean telling whether an after-sale application succeeded.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 售后处理完成
 */
public class AfterSaleMsg extends  EventHub.UI.Msg {
    public boolean applySuccess;

    public AfterSaleMsg(boolean applySuccess) {
        this.applySuccess = applySuccess;
    }
}
