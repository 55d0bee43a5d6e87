/*
 * Package tracking response: data gives a count and a list of express records, each with content,
 * an express id and time text.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class ResePackagesEntity extends BaseResp implements Serializable{

    public Entyty data;

    public class Entyty{
         public int count;

        public List<Expresses> expresses;
    }

    public static class Expresses implements Serializable{
        public String content;
        public String expressId;
        public String time;
    }

}
