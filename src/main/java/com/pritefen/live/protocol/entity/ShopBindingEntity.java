/*
 * Serializable holder for a bound user's avatar, nickname and user id.
 */
package com.pritefen.live.protocol.entity;

import java.io.Serializable;

public class ShopBindingEntity implements Serializable {
    public String avatar;
    public String nickname;
    public String userId;
}
