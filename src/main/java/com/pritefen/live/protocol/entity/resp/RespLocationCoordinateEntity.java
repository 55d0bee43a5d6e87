/*
 * Location lookup response: one object with the matching city and province, each given by id and
 * name; Province also has a munic field.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespLocationCoordinateEntity extends BaseResp {

    public Entity data;

    public class Entity {
        public City city;
        public Province province;
    }

    public class City {
        public String id;
        public String name;
    }

    public class Province {
        public String munic;
        public String id;
        public String name;
    }
}
