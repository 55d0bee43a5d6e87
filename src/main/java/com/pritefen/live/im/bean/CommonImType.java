/*
 * Serializable message record holding a numeric type, its description, name, text, user id, color
 * and the isFocuse flag; its strings start empty, not null.
 */
package com.pritefen.live.im.bean;

import java.io.Serializable;

public class CommonImType implements Serializable {
    public int type ;
    public String typeDes = "";
    public String name = "";
    public String msg = "";
    public String userId = "";
    public int color ;
    public boolean isFocuse = false ;
}
