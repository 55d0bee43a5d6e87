/*
 * Topic image row: image, topic id and a style number.
 */
package com.pritefen.live.protocol.entity.resp;

public class SubjectSpecialTopicImageEntity extends HomeBean {

    public int specialsTyle;
    public String image;
    public String specialTopicId;

}
