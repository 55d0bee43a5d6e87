/*
 * UI event message carrying a string tag and a list of RegionEngine locations, the list held by
 * reference as passed.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.engine.RegionEngine;

import java.util.List;

public class FindLocationMsg extends EventHub.UI.Msg {

    public String tag;
    public List<RegionEngine.Location> locations;

    public FindLocationMsg(String tag, List<RegionEngine.Location> locations) {
        this.tag = tag;
        this.locations = locations;
    }
}
