/*
 * Response for a category's product list: BaseResp is extended with a data object holding a total
 * and a list of item records.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 文件描述：商品分类下对应的数据
 */
public class ResClassificationContentBean extends BaseResp {
    public DataBean data;

    public class DataBean {
        public int total;
        public List<ClassificationContent> data;

        public class ClassificationContent {
            /**
             * merchandiseid and title have package access only, so code outside this package
             * cannot read them, unlike the public price and image fields.
             */
            String merchandiseid;
            String title;
            public String grouponPrice;//成团价格
            public String price;//原价
            public String abbreviation;//商品说明
            public String squareCoverImage;//方形商品图片
        }
    }

}
