/*
 * Growth response: growthValue and growthThreshold as Strings, an int upgradedSaler, and two image
 * strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespGrowUpEntity extends BaseResp {
    public static class GrowUpEntity{
        public String growthValue;
        public String growthThreshold;
        public int upgradedSaler;
        public String growthImg;
        public String upgradedSalerImg;
    }
    public GrowUpEntity data;
}
