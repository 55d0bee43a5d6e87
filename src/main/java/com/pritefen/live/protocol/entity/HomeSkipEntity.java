/*
 * Describes a home screen jump target by content type and content id, with an optional position
 * and a type string set through a chainable setter.
 */
package com.pritefen.live.protocol.entity;

public class HomeSkipEntity {

    /**
     * 1:专场", "2:talk", "3:品牌", "4:会场"
     */
    public int contentType;
    public String contentId;
    public String type;
    //0是热卖爆款，1是大牌好货
    public int position;

    /**
     * Leaves position at its default 0.
     */
    public HomeSkipEntity(int contentType, String contentId) {
        this.contentType = contentType;
        this.contentId = contentId;
    }

    public HomeSkipEntity(int contentType, String contentId, int position) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.position = position;
    }

    /**
     * Returns this so the call can follow a constructor, for example new HomeSkipEntity(1,
     * id).setType(t).
     */
    public HomeSkipEntity setType(String type) {
        this.type = type;
        return this;
    }
}
