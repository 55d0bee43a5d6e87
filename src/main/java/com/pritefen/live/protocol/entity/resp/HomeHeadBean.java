/*
 * Home entry with an id, image fields, titles, a category id and pixel width and height; Gson maps
 * id and categoryId under two spellings each.
 */
package com.pritefen.live.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeHeadBean implements Serializable{
    /**
     * The Java field is named Id, but Gson writes it as id and also reads Id, so renaming the
     * field does not change its key name.
     */
    @SerializedName(value = "id",alternate = "Id")
    public int Id;
    public String image;
    public String imageUrl;
    public String title;
    public String subTitle;
    public String specialTopicId;
    @SerializedName(value = "categoryId",alternate = "categoryid")
    public int categoryId;

    public int contentType;
    public boolean isAbove;
    public int width;
    public int height;
    public String contentId;
}
