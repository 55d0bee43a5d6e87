/*
 * Group-buy data with setters for grouponid and brokerage. Through @SerializedName alternates,
 * Gson reads three of the fields under either of two key spellings.
 */
package com.pritefen.live.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeGroupOnBean implements Serializable{
    public int buyernum;    //参团人数
    public String brokerage;//佣金
    /**
     * With value and alternate set, Gson accepts both grouponid and grouponId when reading, so a
     * grouponId key of 7 sets this field to 7; when writing, it always uses the value name.
     */
    @SerializedName(value = "grouponid", alternate = "grouponId")
    public int grouponid;
     /**
      * grouponruleid is a String while grouponid is an int, so the two ids are handled differently
      * by callers and by parsing.
      */
     @SerializedName(value = "grouponruleid",alternate = "grouponRuleId")
    public String  grouponruleid;
    public String slogon;
    public String shareurl;
    @SerializedName(value = "shareicon", alternate = "shareIcon")
    public String  shareicon;

    public void setGrouponid(int grouponid) {
        this.grouponid = grouponid;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }
}
