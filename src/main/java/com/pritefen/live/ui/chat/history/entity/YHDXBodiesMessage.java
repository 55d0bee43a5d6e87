/*
 * Holds one message body: its type string, which YHDXBaseMessage.getType maps to a message type,
 * plus text, media URL, file and size details.
 */
package com.pritefen.live.ui.chat.history.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class YHDXBodiesMessage implements Serializable{
    @Expose
    public String type;
    public String length;
    public String msg;
    public String file_length;
    public Size size;
    public String url;
    public String filename;
    public String secret;
    public String thumb;

    public class Size implements Serializable{
        public String width;
        public String height;
    }
}
