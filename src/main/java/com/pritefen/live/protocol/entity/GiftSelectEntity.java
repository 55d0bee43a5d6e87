/*
 * Holds the selected gift card ids and their money value, both kept as strings.
 */
package com.pritefen.live.protocol.entity;

public class GiftSelectEntity {
    public String giftCardIds;
    public String giftCardMoney;
}
