/*
 * Carries a class id, an item id, a title and an insertion-ordered map from condition keys to
 * lists of values. A second constructor also takes a list of merchandise type ids.
 */
package com.pritefen.live.ui.dialog.pressinfo;

import java.util.LinkedHashMap;
import java.util.List;

public class PressInfo {

    public String classId;
    public String itemId;
    public String itemTitle;
    public LinkedHashMap<String,List<String>> condition;

    /**
     * Only the five-argument constructor sets this list; an object built with the four-argument
     * constructor keeps it null, so readers must allow for null.
     */
    public List<String> merchTypeIdList;

    public PressInfo(String classId, String itemId, String itemTitle, LinkedHashMap<String, List<String>> condition) {
        this.classId = classId;
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.condition = condition;
    }

    public PressInfo(String classId, String itemId, String itemTitle, LinkedHashMap<String, List<String>> condition, List<String> merchTypeIdList) {
        this.classId = classId;
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.condition = condition;
        this.merchTypeIdList = merchTypeIdList;
    }
}
