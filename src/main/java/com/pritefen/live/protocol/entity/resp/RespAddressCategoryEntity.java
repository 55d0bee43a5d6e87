package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 获取地址分类
 */
public class RespAddressCategoryEntity extends BaseResp{

	public Entity data;
 	public class Entity{
        public List<Categpry> categoryList;//	array	分类列表

    }

    public class Categpry{

        public String categoryId;//	1	地址分类id
        public String parentId;//	1	父级id
        public String title;//		公司	分类名称
        public String alias;//		company	分类别名
        /**
         * The sort order is a string: parse it before sorting, because as text "10" sorts before
         * "2".
         */
        public String displayorder;//	1	排序
    }
}
