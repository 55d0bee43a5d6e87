/*
 * Title row holding an id, a title, an imageUrl and an int style value.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class HomeTitleBean extends HomeBean implements Serializable {
    public String id;
    public String title;
    public String imageUrl;
    public int specialtopicStyle;//特殊专题样式

    /**
     * The no-argument constructor leaves itemType at its default of 0, which equals ITEM_TITLE
     * anyway, while the title constructor sets ITEM_TITLE explicitly.
     */
    public HomeTitleBean() {
    }

    public HomeTitleBean(String title) {
        this.title = title;
        setItemType(HomeBean.ITEM_TITLE);
    }
}
