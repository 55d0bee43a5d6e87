/*
 * Holds one chat room's detail as flat strings: seller and host ids, the host's avatar and name,
 * the room id and time, and presentation fields such as title, images, status and popularity.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * 聊天组列表
 */
public class RespChatroomDetailEntity extends BaseResp{


	/*data*/
	public ChatroomEntity data;
	
	public class ChatroomEntity implements Serializable{
        /**
         * The int and tinyint notes record server column types; every field here is still read as
         * a String.
         */
        public String sellerid;//int(10) 卖家ID
        public String pmstatus;//tinyint(3) 
        public String pmtime;//mediumint(8) 
        public String pmtype;
        public String chatroomid;//mediumint(7) 
        public String chatroomdateline;//int(10) 
        public String avatar;//达人头像
        public String nickname;//达人名字
        public String userid;//达人ID
        public String dateline;
        public String deleted;
        public String description;
        public String images;
        public String merchandiseid;
        public String online;
        public String popularity;
        public String presentationid;
        public String pstnstatus;
        public String startdateline;
        public String title;
        public String url;

    }
	
}
