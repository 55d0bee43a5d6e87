/*
 * Navigation response: a list of tabs, each with a title and a category id.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespNavigationEntity extends BaseResp {

    public List<Navigation> data;

    public static class Navigation {
        public String title;
        public String categoryid;
    }
}
