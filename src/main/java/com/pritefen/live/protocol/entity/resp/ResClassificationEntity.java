/*
 * Category list response whose data is a flat list of title and categoryId pairs.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 文件描述：获取分类
 */
public class ResClassificationEntity extends BaseResp {
    public List<ClassificationBean> data;

    public class ClassificationBean{
        public String title;
        public String categoryId;

        /**
         * ClassificationBean is a non-static inner class, so this constructor can only be called
         * through an enclosing ResClassificationEntity instance.
         */
        public ClassificationBean(String title, String categoryId){
            this.title = title;
            this.categoryId = categoryId;
        }
    }
}
