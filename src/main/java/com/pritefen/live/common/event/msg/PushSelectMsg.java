/*
 * Bundles a selection state into an EventHub.UI.Msg and copies each collection it receives into a
 * new container, so a sender can keep editing its own map, list or set after posting without
 * changing what handlers read. The copies are shallow: elements, keys and values stay the sender's
 * objects, and both beans are kept by reference.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.PressEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.pressinfo.FiltrationListInfo;
import com.pritefen.live.ui.dialog.pressinfo.PressInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class PushSelectMsg extends EventHub.UI.Msg {

    /**
     * 鲜品列表
     */
    public HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList;
    /**
     * 当前鲜品
     */
    public RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean;
    /**
     * 当前结果
     */
    public PressEntity mCurrentPressEntity;

    /**
     * Declared as HashMap but holding a LinkedHashMap, so iteration follows insertion order; it
     * stays empty, not null, when the constructor gets a null map.
     */
    public HashMap<String, PressInfo> pressMap = new LinkedHashMap<>();

    public HashSet<FiltrationListInfo> pressInfo = new HashSet<>();

    public List<PressEntity> selectItems = new ArrayList<>();

    public RespProductSpecifyType.IntgMerchTypeListBean lastPressEntity;

    public PushSelectMsg(HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> intgMerchTypeList,
                         RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean,
                         PressEntity pressEntity,
                         List<PressEntity> list, HashMap<String, PressInfo> map, HashSet<FiltrationListInfo> set, RespProductSpecifyType.IntgMerchTypeListBean last) {
        // A null map leaves mIntgMerchTypeList null, unlike the three collections below, which
        // keep their empty defaults; the copy is a plain HashMap, so key order is not kept.
        if (intgMerchTypeList != null) {
            mIntgMerchTypeList = new HashMap<>(intgMerchTypeList);
        }
        mIntgMerchTypeListBean = intgMerchTypeListBean;
        if (pressEntity != null) {
            // The entity goes through PressEntity.builder rather than being stored directly; a
            // null pressEntity leaves mCurrentPressEntity null.
            mCurrentPressEntity = PressEntity.builder(pressEntity);
        }
        if (list != null) {
            selectItems = new ArrayList<>(list);
        }
        if (map != null) {
            pressMap = new LinkedHashMap<>(map);
        }
        if (set != null) {
            pressInfo = new HashSet<>(set);
        }
        lastPressEntity = last;
    }
}
