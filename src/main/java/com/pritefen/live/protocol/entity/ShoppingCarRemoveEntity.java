/*
 * Carries a single total value as a string and nothing else.
 */
package com.pritefen.live.protocol.entity;

public class ShoppingCarRemoveEntity {
    public String total;
}
