/*
 * Serializable bundle of share content: title, URL, icon and description, plus merchandise title,
 * price, image and short URL for a product QR code. Callers fill it through one of two positional
 * constructors, then adjust fields with setters; the setQrCode setters write the merchandise
 * fields and the short URL.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ShareEntity implements Serializable {

    public String shareTitle;
    public String shareUrl;

    public String shareIcon;
    public String shareDesc;
    /**
     * Starts true for every instance; neither constructor sets it, so only setShowQrCode turns it
     * off.
     */
    public boolean showQrCode = true;

    public String from;
    public String goodsId;
    public boolean productQrCode;
    public String merchandiseTitle;
    public String merchandisePrice;
    public String merchandiseImage;
    public String shareShortUrl;
    //圆形磨砂图
    public String abbreviation;

    /**
     * Full constructor with eleven adjacent String parameters, so callers must keep this exact
     * order: merchandise title, image, short URL, price, then share title, URL, icon, description,
     * goods id, abbreviation and source.
     */
    public ShareEntity(boolean productQrCode,String merchandiseTitle, String merchandiseImage, String shareShortUrl,String merchandisePrice, String shareTitle, String shareUrl, String shareIcon, String shareDesc, String goodsId,String abbreviation,String from) {
        this.productQrCode = productQrCode;
        this.merchandiseTitle = merchandiseTitle;
        this.merchandiseImage = merchandiseImage;
        this.shareShortUrl = shareShortUrl;
        this.merchandisePrice = merchandisePrice;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;
        this.shareDesc = shareDesc;
        this.goodsId = goodsId;
        this.abbreviation = abbreviation;
        this.from = from;
    }

    /**
     * Shorter constructor with a different order, short URL last; merchandise title and price stay
     * null until setQrCodeTitle and setQrCodePrice are called.
     */
    public ShareEntity(boolean productQrCode,String merchandiseImage, String shareTitle, String shareUrl, String shareIcon, String shareDesc, String goodsId,String abbreviation,String from, String shareShortUrl) {
        this.productQrCode = productQrCode;
        this.merchandiseImage = merchandiseImage;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;
        this.shareDesc = shareDesc;
        this.goodsId = goodsId;
        this.abbreviation = abbreviation;
        this.from = from;
        this.shareShortUrl = shareShortUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShowQrCode(boolean showQrCode) {
        this.showQrCode = showQrCode;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductQrCode(boolean productQrCode) {
        this.productQrCode = productQrCode;
    }

    /**
     * Despite the QrCode names, this setter and the three below write merchandiseTitle,
     * merchandisePrice, merchandiseImage and shareShortUrl.
     */
    public void setQrCodeTitle(String merchandiseTitle) {
        this.merchandiseTitle = merchandiseTitle;
    }

    public void setQrCodePrice(String merchandisePrice) {
        this.merchandisePrice = merchandisePrice;
    }

    public void setQrCodeImage(String merchandiseImage) {
        this.merchandiseImage = merchandiseImage;
    }

    public void setQrCodeUrl(String shareShortUrl) {
        this.shareShortUrl = shareShortUrl;
    }
}
