/*
 * Carries a group request with a status (CREATE_GROUP, CLOSE_GROUP or REFRESH_SLOGAN), the
 * caller's tag and a Product. The second constructor builds a minimal Product with only an id and
 * a Groupon.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.Product;

/**
 * 处理开团
 */
public class GroupManagerMsg extends EventHub.UI.Msg {
    public final static int CREATE_GROUP = 1;
    public final static int CLOSE_GROUP = 2;
    public final static int REFRESH_SLOGAN = 3;
    public int status;
    public Product product;
    public String tag;

    public GroupManagerMsg(String tag, Product product, int status) {
        this.product = product;
        this.status = status;
        this.tag = tag;
    }

    public GroupManagerMsg(String tag, String grouponid, String merchandiseid, int status, String shareurl) {
        try {
            this.status = status;
            this.tag = tag;
            Product product = new Product();
            product.merchandiseId = merchandiseid;
            product.groupon = product.new Groupon();
            // Integer.valueOf throws on null or non-numeric text such as "12a". The empty catch
            // then leaves product null, while status and tag, already assigned, keep their values.
            product.groupon.grouponid = Integer.valueOf(grouponid);
            product.groupon.slogon = "";
            product.groupon.shareurl = shareurl;
            this.product = product;
        } catch (Exception e) {

        }
    }


}
