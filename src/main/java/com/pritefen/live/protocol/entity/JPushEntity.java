/*
 * Holds push-related ids (content type, seller id, message id and merchandise id), read and
 * written through getters and setters.
 */
package com.pritefen.live.protocol.entity;

public class JPushEntity {

    //"content_type":"活动类型,1和3为活动，2为专场",
    private int content_type;
    private String sellerid;
    private String messageid;
    private String merchandiseid;

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    /**
     * Only the seller id is set here; content_type starts at 0 and the other ids stay null until
     * their setters run.
     */
    public JPushEntity(String sellerid) {
        this.sellerid = sellerid;
    }

    public String getSellerid() {
        return sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getMerchandiseid() {
        return merchandiseid;
    }

    public void setMerchandiseid(String merchandiseid) {
        this.merchandiseid = merchandiseid;
    }
}
