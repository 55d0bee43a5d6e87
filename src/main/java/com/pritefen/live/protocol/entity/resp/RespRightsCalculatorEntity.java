/*
 * Holds a rights calculator result: a consumed amount, a saved amount, an opening date and a list
 * of rows with a title, a description and an amount, all as Strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespRightsCalculatorEntity extends BaseResp {

    public RightsCalculatorBean data;

    public class RightsCalculatorBean {

        public String consumeAmount;
        public String saveAmount;
        public String openingDate;
        public List<Calculator> calculatorList;

        public class Calculator {

            public String title;
            public String description;
            public String amount;

        }
    }
}
