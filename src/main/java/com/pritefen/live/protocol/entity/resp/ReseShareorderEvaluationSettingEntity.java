/*
 * Share-order evaluation settings: button text, an evaluation image and the list of order item
 * image URLs.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class ReseShareorderEvaluationSettingEntity extends BaseResp implements Serializable{

    public Entity data;

    public class Entity {
        public String createShareOrderText;
        public String evaluationImage;
        /**
         * text and valid are private with no accessors, so code outside
         * ReseShareorderEvaluationSettingEntity cannot read them.
         */
        private String text;
        private String valid;
        public List<String> orderMerchandiseImages;
    }
}
