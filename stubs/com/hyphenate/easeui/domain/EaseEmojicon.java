// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.domain;

/**
 * One emoji or big expression: its icon, text, name and the code a message carries for it.
 */
public class EaseEmojicon {

    public enum Type {
        /** A small emoji inside text. */
        NORMAL,
        /** A big expression sent as a message of its own. */
        BIG_EXPRESSION
    }

    private int icon;
    private int bigIcon;
    private String emojiText;
    private String name;
    private Type type;
    private String identityCode;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
}
