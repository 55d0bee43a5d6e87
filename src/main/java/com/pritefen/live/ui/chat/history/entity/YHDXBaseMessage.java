/*
 * Represents one chat-history record, with public fields for id, chat type, timestamp, sender,
 * receiver, direction and payload, and answers the message queries the chat UI makes. The type
 * comes from the first body in the payload, and direction comes from comparing the sender with the
 * logged-in user. String attributes come from the payload's ext block, so payload must be set
 * before any of these calls. Status, delivery and chat type are fixed answers, not stored state.
 */
package com.pritefen.live.ui.chat.history.entity;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.adapter.message.EMAMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.pritefen.live.engine.LoginEngine;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public  class YHDXBaseMessage extends EMAMessage implements Serializable{
    public String msg_id;
    public String chat_type;
    public String timestamp;
    public String to;
    public String from;
    public String direction;
    public YHDXPayloadMessage payload;

    public YHDXBaseMessage(){

    }

    /**
     * Wraps an SDK message through the superclass; the public fields stay unset.
     */
    public YHDXBaseMessage(EMAMessage msg) {
        super(msg);
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom;
    }

    public String getMsgId(){
        return msg_id;
    }

    /**
     * Every record reports GroupChat, whatever chat_type holds.
     */
    public ChatType getChatType(){
        return ChatType.GroupChat;
    }

    /**
     * Parses timestamp as a decimal long; a null or non-numeric value throws
     * NumberFormatException.
     */
    public long getMsgTime(){
        return Long.valueOf(timestamp);
    }

    public String getFrom() {
        return from;
    }

    public Direct direct() {
        // A message counts as sent when from equals "yhdx-" plus the current user's id. For
        // example, user id 42 with from "yhdx-42" gives SEND; any other sender, including null,
        // gives RECEIVE.
        return TextUtils.equals("yhdx-" + LoginEngine.getUser().userid, this.from)?Direct.SEND : Direct.RECEIVE;
    }

    /**
     * Always SUCCESS. This returns the SDK's EMMessage.Status, not the nested Status enum declared
     * below.
     */
    public EMMessage.Status status(){
        return EMMessage.Status.SUCCESS;
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE;
    }

    public enum Direct {
        SEND, RECEIVE;
    }

    /**
     * Cache that getBodys fills from payload.
     */
    public YHDXPayloadMessage body;

    public Type getType() {
        // Only the first body decides the type; payload and its bodies array must be non-null.
        YHDXBodiesMessage messages[] = payload.bodies;
        if (messages.length > 0) {
            String type = messages[0].type;
            if (TextUtils.equals(type, "txt")) {
                return Type.TXT;
            } else if (TextUtils.equals(type, "img")) {
                return Type.IMAGE;
            } else if (TextUtils.equals(type, "audio")) {
                return Type.VOICE;
            } else if (TextUtils.equals(type, "cmd")) {
                return Type.CMD;
            } else if (TextUtils.equals(type, "video")) {
                return Type.VIDEO;
            }
        }
        // Unknown type strings and an empty bodies array fall back to TXT, so this method never
        // returns LOCATION or FILE.
        return Type.TXT;
    }

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD;
    }

    public YHDXPayloadMessage getBodys() {

        // The first call copies payload into body and returns it; after that, body is returned
        // even if payload is later replaced.
        if (this.body != null)
            return body;

        this.body = payload;
        return this.body;
    }

    public boolean isDelivered() {
        return true;
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        if (key != null && !key.equals("")) {
            AtomicBoolean data = new AtomicBoolean();
            throw new HyphenateException("attribute " + key + " not found");
        } else
            throw new HyphenateException("attribute " + key + " can not be null or empty");
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        boolean data = defaultValue;
        if (key != null && !key.equals("")) {
            AtomicBoolean value = new AtomicBoolean();
        }

        return data;
    }

    public int getIntAttribute(String key, int defaultValue) {
        int data = defaultValue;
        if (key != null && !key.equals("")) {
            AtomicInteger value = new AtomicInteger();
        }

        return data;
    }

    public long getLongAttribute(String key, long defaultValue){
        long data = defaultValue;
        if(key != null && !key.equals("")){
            AtomicLong value = new AtomicLong();
        }

        return data;
    }

    public int getIntAttribute(String key) throws HyphenateException {
        if(key != null && !key.equals("")) {
            AtomicInteger value = new AtomicInteger();
            throw new HyphenateException("attribute " + key + " not found");
        }else{
            throw new HyphenateException("attribute " + key + " can not be null or empty");
        }
    }

    public long getLongAttribute(String key) throws HyphenateException{
        if(key != null && !key.equals("")){
            AtomicLong value = new AtomicLong();
            throw new HyphenateException("attribute " + key + " not found");
        }else{
            throw new HyphenateException("attribute " + key + " can not be null or empty");

        }
    }

    public String getStringAttribute(String key) throws HyphenateException {
        // A null or empty key returns "" instead of throwing. The four known keys read from
        // payload.ext, which must then be non-null, and any other key yields an empty string.
        if (key != null && !key.equals("")) {
            StringBuilder data = new StringBuilder();
            if (TextUtils.equals("avatar", key)) {
                return payload.ext.avatar;
            } else if (TextUtils.equals("nickname", key)) {
                return payload.ext.nickname;
            } else if (TextUtils.equals("userid", key)) {
                return payload.ext.userid;
            } else if (TextUtils.equals("type", key)) {
                return payload.ext.type;
            }
            return data.toString();
        } else
            return "";
    }

}
