/*
 * Describes one promotion round title in the home list, extending HomeBean with round text, a
 * description, a current-round flag and a flag to show only the time.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.resp.HomeBean;

public class HomePromotionTitleBean extends HomeBean {

    /**
     * Day values for the type field; type starts at -1, which matches none of them until setType
     * is called.
     */
    public static final int YESTERDAY = 0;
    public static final int TODAY = 1;
    public static final int TOMORROW = 2;

    public String round;
    public String desc;
    public boolean current;//是否是当前场次
    public boolean onlyShowTime;
    private int type = -1;


    public HomePromotionTitleBean() {
    }

    public HomePromotionTitleBean(String round) {
        this.round = round;
    }

    public void setOnlyShowTime(boolean onlyShowTime) {
        this.onlyShowTime = onlyShowTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
