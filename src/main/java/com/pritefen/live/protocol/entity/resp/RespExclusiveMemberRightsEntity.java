/*
 * Member rights response split into two nested views. Before holds price, savings, a calculator
 * list and privileges. After holds price, expiry, invite entries, privileges and a banner. The
 * bought and showed ints sit beside both views on the same bean.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespExclusiveMemberRightsEntity extends BaseResp {
    public ExclusiveMemberRightsBean data;

    public class ExclusiveMemberRightsBean implements Serializable {

        public Before before;
        public After after;
        public int bought;
        public int showed;

        public class Before {
            public String price;
            public String rule;
            public String save;
            public List<Calculator> calculatorList;
            public String calculatorRemark;
            public List<Privilege> privilegeList;

            public class Calculator {

                public String amount;
                public String description;
                public String title;
            }

            public class Privilege {

                public String description;
                public String title;
                public String icon;
            }
        }

        public class After {
            public String price;
            public String save;
            public String expire;
            public String svipText;
            /**
             * The expiry is kept twice, as the String expire and as this long, and nothing here
             * keeps the two in step.
             */
            public long expireDate;

            public int svipDayNum;
            public int svipType;
            public int overdueStatus;
            public List<Invite> inviteList;
            public List<Privilege> privilegeList;
            public String banner;

            public class Invite {

                public String inviteImgUrl;
                public int inviteType;
            }

            /**
             * Has the same fields as Before.Privilege but is a separate type, so a list of one
             * cannot be assigned to a list of the other.
             */
            public class Privilege {

                public String description;
                public String title;
                public String icon;
            }
        }
    }
}
