package com.pritefen.live.protocol.entity.resp;

/**
 * 首单免单等组装状态显示
 */

public class ResFirstordersendEntity extends BaseResp {
  public DataBean data;

  public class Screen {
    public String title;
    public String img_url;
    public String url;
  }

  public class DataBean {
    public String remark;
    public String money;
    public String gold;
    public int status;  //参团成功;1-成团成功 ; 2-等待成团; 3-成团失败 ;4-加入购物车 5-等待审核  6-开团失败 限定时间段
    /**
     * screen is null when the reply has no pop-up activity, so check it before reading its title
     * or URLs.
     */
    public Screen screen; // 弹屏活动
    public int is_show_coupon; //是否展示优惠券 1展示 2不展示
    public String title;
  }
}
