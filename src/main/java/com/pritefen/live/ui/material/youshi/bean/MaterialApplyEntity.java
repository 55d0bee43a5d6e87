/*
 * Serializable item that holds either a remote url or a local resource id, plus a type code and a
 * source flag. The constructor used decides which of url or localRes is set; the other keeps its
 * default, null or 0.
 */
package com.pritefen.live.ui.material.youshi.bean;

import java.io.Serializable;

public class MaterialApplyEntity implements Serializable{
    public String url;
    public int localRes;
    public int type;
    public String title;
    public int duration;
    public int curProgress;
    //是否显示删除按钮 SHOW_DELETE / HIDDEN_DELETE
    public int source;




    public MaterialApplyEntity(String url, int type,int source){
        this.url = url;
        this.type =type;
        this.source =source;
    }

    public MaterialApplyEntity(int localRes, int type,int source){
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

    //上传图片
    public static final int TYPE_PIC = 0;
    //添加图片
    public static final int TYPE_ADD_PIC = 1;
    //上传视频
    public static final int TYPE_VIDEO = 2;
    //添加视频
    public static final int TYPE_ADD_VIDEO = 3;
    /**
     * Fifth type code, stored in type like the four above.
     */
    public static final int TYPE_EDIT_PIC = 4;

    /**
     * Values for source. Every constructor sets source, so no instance relies on the int default
     * 0, which equals SHOW_DELETE.
     */
    public static final int HIDDEN_DELETE = 1;
    public static final int SHOW_DELETE = 0;

}
