/*
 * Models a received push message with its content type, id, text, pass-through extra data and
 * platform fields; the two getters fill in defaults for a missing title or content.
 */
package com.pritefen.live.protocol.entity;

import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.MessageCenterExtraData;

public class JPushMessageEntity {

    //推送内容类型，如果为0表示推送的内容为普通的字符串，如果为1表示推送的内容为一台解析成对象使用的数据，就是platform相关数据
    public int contentType;

    //消息id
    public String messageId;

    //消息内容
    public String content;

    //透传内容
    public String extra;

    //平台推送的消息标题，没有为默认标题
    public String title;

    public MessageCenterExtraData  platformData;

    public String platformImg;

    public String platformUrl;

    /**
     * An empty or null title is replaced by the app_name string and stored back, so later direct
     * reads of the field see that value too.
     */
    public String getTitle() {
        if(TextUtils.isEmpty(title)){
            title = AppContext.getApp().getString(R.string.app_name);
        }
        return title;
    }

    /**
     * Turns a null content into an empty string and stores it, so this getter never returns null.
     */
    public String getContent() {
        if(TextUtils.isEmpty(content)){
            content = "";
        }
        return content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
