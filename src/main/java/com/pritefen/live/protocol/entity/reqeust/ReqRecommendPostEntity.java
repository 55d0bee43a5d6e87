/*
 * Holds ten String fields describing a recommender's profile; the no-argument constructor leaves
 * all of them null, and the ten-argument one sets them in declaration order.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description:保存优质推荐人信息
 */
public class ReqRecommendPostEntity extends BaseRequestEntity {

    public ReqRecommendPostEntity() {
    }

    /**
     * All ten parameters are Strings, so a call that swaps, say, job and city compiles and stores
     * each value in the wrong field.
     */
    public ReqRecommendPostEntity(String recommendid, String username, String gender, String job, String city, String knowwe, String medesc, String wxid, String master, String experience) {
        this.recommendid = recommendid;
        this.username = username;
        this.gender = gender;
        this.job = job;
        this.city = city;
        this.knowwe = knowwe;
        this.medesc = medesc;
        this.wxid = wxid;
        this.master = master;
        this.experience = experience;
    }

    /**
     * recommendid : 123456
     * username : 刺猬
     * gender : 男
     * job : 警察
     * city : 成都
     * knowwe : 从哪里知道我
     * medesc : 介绍一下自己
     * wxid : 微信号
     * master : 什么技能
     * experience : 有经验的领域
     */

    public String recommendid;
    public String username;
    public String gender;
    public String job;
    public String city;
    public String knowwe;
    public String medesc;
    public String wxid;
    public String master;
    public String experience;
}
