/*
 * Only passes the context and the presentation list to ConferenceAdapter and adds no behaviour of
 * its own.
 */
package com.pritefen.live.ui.authentication.adapter;

import android.content.Context;

import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.live.ui.conference.adapter.ConferenceAdapter;

import java.util.List;

/**
 * 直播红人介绍页的列表。IntroduceActivity 由会议列表页改写而来(同样按 loadPresentationLists 分页)，
 * 行的样式与点击处理沿用 ConferenceAdapter。
 */
public class IntroduceAdapter extends ConferenceAdapter {

    /**
     * The list goes to the parent unchanged; how it is held and shown is up to ConferenceAdapter.
     */
    public IntroduceAdapter(Context context, List<RespPresentationEntity.PresentationEntity> list) {
        super(context, list);
    }
}
