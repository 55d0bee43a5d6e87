/*
 * Represents one tile in a media grid. The int type selects the style from the TYPE_ constants,
 * and either url or localRes supplies the content, depending on which constructor was used.
 * Duration, title, progress and source can be changed afterwards through setters or directly,
 * because every field is public.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class AfterSaleApplyEntity implements Serializable{
    //（0图片，1添加图片项，2视频，3添加视频项,4编辑退货凭证）
    public static final int TYPE_EDIT_PIC = 4;  //android端编辑退货凭证使用的样式
    public static final int TYPE_ADD_PIC = 1;
    public static final int TYPE_ADD_VIDEO = 3;
    public static final int TYPE_PIC = 0;
    public static final int TYPE_VIDEO = 2;
    /**
     * SHOW_DELETE and HIDDEN_DELETE use the values 0 and 1, which are the same numbers as TYPE_PIC
     * and TYPE_ADD_PIC, so these constants can only be told apart by the field they are compared
     * against.
     */
    public static final int SHOW_DELETE = 0;
    public static final int HIDDEN_DELETE = 1;

    public String url;
    public int localRes;
    public int duration;
    public String title;
    public int type;
    public int source;
    public int curProgress;

    /**
     * Constructor for content given by url; localRes keeps its default of 0 here.
     */
    public AfterSaleApplyEntity(String url, int type, int source) {
        this.url = url;
        this.type = type;
        this.source = source;
    }

    /**
     * Constructor for content given by a resource id; url stays null, so readers have to check
     * which of url or localRes was set.
     */
    public AfterSaleApplyEntity(int localRes, int type, int source) {
        this.localRes = localRes;
        this.type = type;
        this.source = source;
    }

    public void setLocalRes(int localRes) {
        this.localRes = localRes;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
