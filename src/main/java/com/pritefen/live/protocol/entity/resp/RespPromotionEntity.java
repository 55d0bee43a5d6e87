/*
 * Describes a promotion block: data gives an int displayType, a position and a style String, a
 * header with yesterday, today and tomorrow title lists, and a body with one map per day, where
 * each map goes from a String key to a list of HomeProductBean so one day can hold several named
 * product groups.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.HomePromotionTitleBean;

import java.util.List;
import java.util.Map;

public class RespPromotionEntity extends BaseResp{

    /**
     * displayType
     * 类型：
     * 1-横向列表('正在预热','今日优惠','明日预告')，电影圈-横向列表;
     * 2-纵向列表;  3-明日预约，首页底部位置使用(无品牌海报模块);
     */

    public DataBean data;

    public static class DataBean {

        /**
         *  displayType : 1
         *  类型：
         *  1-横向列表
         *  2-纵向列表
         */
        public int displayType;
        public BodyBean body;
        public HeaderBean header;
        /**
         * 横向列表是否有标题
         * 3-不需要标题，4-标题从里判断
         * 1-需要标题模版一，2-需要标题模版二
         * 3-横向列表 优品返现标签
         */
        public  int position;

        /**
         * 2新人专享
         */
        public String postitonStyle;

    }

    public static class BodyBean {

        /**
         * Declared only as a Map, so this type does not promise any key order.
         */
        public Map<String,List<HomeProductBean>> yesterdayBody;
        /**
         * 需要初始化
         */
        public Map<String,List<HomeProductBean>> todayBody;
        /**
         * 未到某时间点不能创空间数据
         */


        public Map<String,List<HomeProductBean>> tomorrowBody;
    }

    public static class HeaderBean {
        public List<HomePromotionTitleBean> yesterday;
        public List<HomePromotionTitleBean> today;
        public List<HomePromotionTitleBean> tomorrow;

    }
}
