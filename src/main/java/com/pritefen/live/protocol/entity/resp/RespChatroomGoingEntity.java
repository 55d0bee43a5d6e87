/*
 * Describes a chat room in progress. It holds the room's own title, images and flags, the
 * merchandise shown in the room along with that item's group-buy terms, and the list of room
 * members.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天组信息
 */
public class RespChatroomGoingEntity extends BaseResp{


	public ChatroomEntity data;
	
	public class ChatroomEntity  implements Serializable{
        public String sellerid;// 卖家ID
        public String itemimage;// 商品图片
        public String chatroomdateline;// 讨论组创建时间
        public String chatroomid;//：聊天窗id
        public String description;//：聊天窗说明
        public String istop;//：是否置顶
        public String ismute;//：是否屏蔽
        public String images;//： 聊天窗图片
        public String title;//：聊天窗标题
        public String popularity;//：参与人数
        public String pstnstatus;//：聊天窗状态
        /**
         * The merchandise nests its own Groupon, so group-buy terms are reached through
         * data.merchandise.groupon.
         */
        public Merchandise merchandise;
        public List<Chatroomusers> chatroomusers;
    }
	public class Merchandise implements Serializable{
        public String merchandiseid;//：商品ID
        public String title;//: 商品名字
        public String abbreviation;//: 快递公司简称
        public String itemimage;//: 商品图片地址
        public String salerstatus;//: 达人商品零售价格，如果没有则是团购分享价格，以元为单位
        public String onsale;//: 是否上架
        public String soldout;//是否售完
        public String shareicon;//:分享的图标
        public Groupon groupon;
    }
	public class Groupon implements Serializable{
        /**
         * The fields start as empty strings and a zero id when the object is built through its
         * constructor; following the note on grouponid, zero means no valid group buy.
         */
        public String slogon = "";    //.分享标语
        public String shareicon = "";    //.分享图标链接
        public String shareurl = "";    //.分享链接
        public String grouponruleid = "";    //.团购规则类型，1：一元秒杀拼团，2：普通拼团，3:一口价直接购买
        public long grouponid = 0L;    //.团购编号，0为无效，其余为团购发起者编号
        public String brokerage = "";    //.立即获得的牌头费，单位吧
        /**
         * The price is noted in fen, while brokerage carries a different unit note, so check the
         * units before combining the two.
         */
        public String price = "";    //.立即购买的价格，单位分
        public String buyertotal = "";    //.拼团购买人数
    }
	/**
	 * Static, unlike the other nested types, so member records can be created without an enclosing
	 * response.
	 */
	public static class Chatroomusers implements Serializable{
        public String usergroupid;//用户组ID
	    public String userid;//用户ID  
	    public String avatar;//用户头像  
	    public String nickname;//用户名字

    }
}
