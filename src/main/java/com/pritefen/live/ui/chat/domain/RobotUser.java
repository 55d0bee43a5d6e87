/*
 * Chat user whose username is lowercased before the parent constructor stores it.
 */
package com.pritefen.live.ui.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * robot user entity
 */
public class RobotUser extends EaseUser{
    public RobotUser(String username){
        super(username.toLowerCase());
    }

}
