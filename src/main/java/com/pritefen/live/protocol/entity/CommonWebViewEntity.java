/*
 * Carries a web view page title, with a nested ShareEntity holding the title, description, image
 * link and target link used for sharing.
 */
package com.pritefen.live.protocol.entity;

public class CommonWebViewEntity {

    public String title;

    public static class ShareEntity {
        public String title;
        public String desc;
        public String imgUrl;
        public String link;
    }
}
