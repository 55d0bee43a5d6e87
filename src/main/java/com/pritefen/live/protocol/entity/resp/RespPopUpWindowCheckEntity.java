/*
 * Carries a pop-up window to show, with a title, image and link under data. It also has a jumpType
 * and an optional path that names the target when jumpType is 1.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class RespPopUpWindowCheckEntity extends BaseResp implements Serializable {

    /**
     * data : {"title":"英国进口牛奶，快来抢呀","image":"http://www.baidu.com/img/bdlogo.png","url":"http://img0.bdstatic.com/img/image/shouye/caigou.jpg","windowPopId":"11"}
     */

    public PopUpWindowCheckEntity data;

    /**
     * The url here is separate from Path.url, which is only described for jumpType 1.
     */
    public class PopUpWindowCheckEntity implements Serializable{
        /**
         * title : 英国进口牛奶，快来抢呀
         * image : http://www.baidu.com/img/bdlogo.png
         * url : http://img0.bdstatic.com/img/image/shouye/caigou.jpg
         * windowPopId : 11
         */

        public String title;
        public String image;
        public String url;
        public String windowPopId;
        /**
         * 跳转类型：1合作方开放页面
         */
        public int jumpType;
        /**
         * id : 40003
         * merchtypeid : 39442
         * url : http://www.link.example
         */

        /**
         * 当jumpType为1时，有此数据，字段有：id即商品id，url	为webview跳转url，merchtypeid	为预览抽屉		id：商品id，url：如果是webview跳转会有该值
         */
        public com.pritefen.live.protocol.entity.resp.RespPopUpWindowCheckEntity.Path path;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing entity. Its id and merchtypeid
     * are ints, so unset values stay 0.
     */
    public class Path implements Serializable{
        public int id;
        public int merchtypeid;
        public String url;

    }
}
