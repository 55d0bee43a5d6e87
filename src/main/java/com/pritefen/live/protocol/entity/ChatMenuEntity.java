/*
 * Pairs an int icon with a display name for one chat menu entry, both given to the constructor.
 */
package com.pritefen.live.protocol.entity;

public class ChatMenuEntity {

    public int icon;

    public String name;

    public ChatMenuEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
