package com.pritefen.live.protocol.entity;

/**
 * 购物车
 */
public class ShoppingCartShowEntity {
}
