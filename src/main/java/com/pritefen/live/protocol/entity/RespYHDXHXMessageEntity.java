/*
 * Response wrapper for chat history. Its data holds a total count alongside a list of
 * YHDXBaseMessage items.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;

import java.util.List;

public class RespYHDXHXMessageEntity extends BaseResp{
   public YHDXHXEntity data ;
   public class YHDXHXEntity{
       public int total;
       public List<YHDXBaseMessage> data;
   }
}
