/*
 * Holds the options for one share action: share text, image list, dateline and story id, plus a
 * type matching the chat, circle or save constants. The first constructor sets that type. The
 * second takes a sort link and a loading dialog instead, leaving type at 0. setEntity attaches the
 * seller story separately, after either constructor.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.view.LoadingDialog;

import java.io.Serializable;
import java.util.List;

public class TransmitOptionEntity implements Serializable {
    public final static int TYPE_CHAT = 0x01;
    public final static int TYPE_CIRCLE = 0x02;
    public final static int TYPE_SAVE = 0x03;
    public int type;
    public String shareText;
    public List<String> shareImage;
    public String dateline;
    public String storyid;
    public String tag;

    public RespSellerStoryEntity.SellerStoryEntity mSellerStoryEntity;
    public TransmitOptionEntity(int type, String shareText, List<String> shareImage, String dateline, String storyid) {
        this.type = type;
        this.shareText = shareText;
        this.shareImage = shareImage;
        this.dateline = dateline;
        this.storyid = storyid;
    }
    /**
     * This initializer runs before either constructor body, so the first constructor leaves
     * sortLink empty rather than null.
     */
    public String sortLink="";
    public LoadingDialog loadingDialog;

    public TransmitOptionEntity(String sortLink,String shareText, List<String> shareImage, String dateline, String storyid,LoadingDialog loadingDialog) {
        this.shareText = shareText;
        this.shareImage = shareImage;
        this.dateline = dateline;
        this.storyid = storyid;
        this.loadingDialog=loadingDialog;
        this.sortLink=sortLink;
    }

    public void setEntity(RespSellerStoryEntity.SellerStoryEntity mSellerStoryEntity) {
        this.mSellerStoryEntity = mSellerStoryEntity;
    }
}
