// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.domain;

/**
 * A chat user, known by user name.
 */
public class EaseUser {

    protected String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
