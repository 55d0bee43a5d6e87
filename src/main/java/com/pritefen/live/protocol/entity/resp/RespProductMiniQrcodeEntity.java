/*
 * Returns the image address of a product's mini-program code in data.qrCodeImg.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 小程序码信息
 */
public class RespProductMiniQrcodeEntity extends BaseResp {

    public class ProductMiniQrcodeEntity {
        /**
         * 二维码的地址
         */
        public String qrCodeImg;
    }

    public ProductMiniQrcodeEntity data;
}
