/*
 * UI event message carrying a sumMoney string, kept as text rather than a number.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class GetUploadVideoDataMsg extends EventHub.UI.Msg{
    public String sumMoney;

    public GetUploadVideoDataMsg(String sumMoney) {
        this.sumMoney = sumMoney;
    }
}
