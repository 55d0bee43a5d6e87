/*
 * Returns a list of internship detail rows, each made of an avatar, a date and a nickname as
 * Strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespSelectorIntershipDetailsEntity extends BaseResp {

    public List<SelectorIntershipDetail> data;

    public class SelectorIntershipDetail {

        public String avatar;
        public String date;
        public String nickname;
    }

}
