/*
 * Declares one callback that takes a merchandise-type bean and a flag telling increase from
 * decrease.
 */
package com.pritefen.live.ui.shopdialog.callback;

import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;

public interface SpecGoodNumListener {

    void isIncrease(RespProductSpecifyType.IntgMerchTypeListBean addCartBean , boolean isIncrease);

}
