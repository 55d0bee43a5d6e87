/*
 * Event message on EventHub.UI.Msg that carries province data as an array plus city and district
 * arrays in two String-keyed maps.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegionMsg extends EventHub.UI.Msg {

    public RespPCDEntity.Province[] mProvinceDatas;

    public Map<String, RespPCDEntity.City[]> mCitisDatasMap = new LinkedHashMap<>();

    public Map<String, RespPCDEntity.Distinct[]> mDistrictDatasMap = new LinkedHashMap<>();

    /**
     * Stores all three arguments by reference with no copying, so later edits by the sender show
     * through to handlers; a null map replaces the empty LinkedHashMap default with null.
     */
    public RegionMsg(RespPCDEntity.Province[] mProvinceDatas,
                     Map<String, RespPCDEntity.City[]> mCitisDatasMap,
                     Map<String, RespPCDEntity.Distinct[]> mDistrictDatasMap) {
        this.mProvinceDatas = mProvinceDatas;
        this.mCitisDatasMap = mCitisDatasMap;
        this.mDistrictDatasMap = mDistrictDatasMap;
    }
}
