/*
 * Holds one chosen attribute value, filled once through the constructor: the attribute class ID,
 * the chosen item's ID and its display title.
 */
package com.pritefen.live.ui.shopdialog.bean;

import java.io.Serializable;

public class PressCurrentEntity implements Serializable{


    public String classId;//属性大类型ID  如颜色
    public String itemId;//属性小类型ID  如白色
    public String itemTitle;//属性item名字  如白色

    public PressCurrentEntity(String classId, String itemId, String itemTitle) {
        this.classId = classId;
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }


}
