/*
 * Message content: addressing, the ordered bodies whose first entry sets the type, and sender
 * extras.
 */
package com.pritefen.live.ui.chat.history.entity;

import java.io.Serializable;

public class YHDXPayloadMessage implements Serializable{
    public String to;
    public String from;
    public YHDXBodiesMessage[] bodies;
    public YHDExtMessage ext;
}
