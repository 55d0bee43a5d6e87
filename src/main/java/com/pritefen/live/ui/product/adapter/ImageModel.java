/*
 * Holds one image's uri for ImageAdapter, which reads it through getUri.
 */
package com.pritefen.live.ui.product.adapter;

/**
 * 大图浏览的一张图片：网络地址或本地文件路径
 */
public class ImageModel {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
