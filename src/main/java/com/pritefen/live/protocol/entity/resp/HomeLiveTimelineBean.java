/*
 * Home item wrapping a RespLiveTimeline.DataBean; the constructor fixes itemType to
 * ITEM_LIVE_TIMELINE_MODE, which is 11, so the list chooses the timeline layout for it.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class HomeLiveTimelineBean extends HomeBean implements Serializable {
    public RespLiveTimeline.DataBean data;

    public HomeLiveTimelineBean() {
        setItemType(HomeBean.ITEM_LIVE_TIMELINE_MODE);
    }
}
