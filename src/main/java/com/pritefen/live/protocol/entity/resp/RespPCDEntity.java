/*
 * Province, city and district tree response: provinces hold cities, cities hold districts, and
 * each level has a title and a districtId.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespPCDEntity extends BaseResp {

    public Entity data;

    public class Entity {
        public List<Province> provinceList;
    }

    public class Province {
        public String title;
        public String districtId;
        public List<City> cityList;
    }

    public class City {
        public String title;
        public String districtId;
        /**
         * The third level uses the Distinct class below.
         */
        public List<Distinct> distinctList;
    }

    public class Distinct {
        public String title;
        public String districtId;
    }

}
