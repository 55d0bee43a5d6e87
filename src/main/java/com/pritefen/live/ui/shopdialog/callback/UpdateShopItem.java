/*
 * Three callbacks carry selection changes between views: the current item, the whole item list,
 * and the chosen attribute values with the full attribute list. ShopDialogBottomView implements
 * all three.
 */
package com.pritefen.live.ui.shopdialog.callback;

import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.shopdialog.bean.PressCurrentEntity;

import java.util.List;

/**
 * 页面联动信息的更新
 */
public interface UpdateShopItem {

    void updateItem(RespProductSpecifyType.IntgMerchTypeListBean item);
    void updateIntgList(List<RespProductSpecifyType.IntgMerchTypeListBean> list);
    void updateSelectedItem(List<PressCurrentEntity> pressList, List<RespProductSpecifyType.SizeMapInfoBean> allSpecifyList);

}
