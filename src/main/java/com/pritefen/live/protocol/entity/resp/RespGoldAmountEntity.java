/*
 * Response carrying a single int total inside the static GoldAmount holder.
 */
package com.pritefen.live.protocol.entity.resp;

/** 优豆总数
 */

public class RespGoldAmountEntity extends BaseResp {
    public GoldAmount data;

    public static class GoldAmount {
        public int totalGold;   //总可用优豆数
    }
}
