/*
 * Material list response: data lists categories with a title, image, id and their Material items,
 * and count sits beside data at the top level. MaterialEntity and Material both extend the empty
 * MaterialBase, so one list can hold either. Each Material links an object, author, video or
 * files, countdown and collect flags.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespMaterialListEntity extends BaseResp {

    public List<MaterialEntity> data;
    public int count;

    /**
     * Empty common base; it adds no fields.
     */
    public class MaterialBase {

    }

    public class MaterialEntity extends MaterialBase {
        public String ctitle;
        public String cimg;
        public int cid;
        public List<Material> mlist;
    }

    public class FileforVideo{
        public String video;          //1.视频
        public String url;          //2.拼接图片地址
    }

    public class Material extends MaterialBase {
        public int id;                      //  素材id
        public String title;                //  标题
        /**
         * This type is the nested Object class below, not java.lang.Object, because the inner name
         * shadows the root class inside Material.
         */
        public Object object;               // {1.转介绍任务 2.推荐任务}关联商品，文章
        public String createTime;           // 创建时间(时间戳)（cms系统里使用）
        public User user;                   // 用户信息（cms系统里使用）
        public String content;              // 描述
        public Video video;                 // 视频
        public List<FileforVideo> file;            // 视频
        public Countdown countdown;         // 倒计时
        public String endTime;              // 素材的结束时间
        public int canCollect;              // 当前用户是否可添加素材 0 不可以 1可以
        public int collected;               // 当前用户是否已添加到" 我的好素材" 0 未添加 1已添加

        /**
         * Inside Material, a bare Object now means this class; write java.lang.Object to get the
         * root type.
         */
        public class Object {   //  （关联对象,即文章/商品id 如：商品id是商品摘要页商品信息的id）
            public int id;
            public int type;    // 关联对象类型，
            public String text;         // 说明文字
            public String img;  // 封面
            public String desc;
            // 文章类型：1.跳转文章；2.跳转h5；3.跳转小程序
        }

        public class User {
            public String avater;
            public String name;
        }

        public class Video {
            public String cover;        //视频封面图
            public String url;          //视频地址
        }

        public class Countdown {//倒计时实体类
            public int type;// 倒计时类型， 0：永远不结束， 1：正向计时， 2：反向计时',
            public String time;
            /**
             * num counts seconds; for example, 90 means one minute thirty seconds.
             */
            public long num;//倒计时时长（单位：秒）
        }
    }

}
