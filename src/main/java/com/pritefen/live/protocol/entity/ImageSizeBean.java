/*
 * Holds an image's display width and height, corner radius and default resource id; the
 * constructors that take a radius pass it through YHDXUtils.dip2px before storing it, while width
 * and height are stored as given.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.utils.YHDXUtils;

public class ImageSizeBean {
    public int width;
    public int height;
    public int radius;
    public int defaultResource;

    /**
     * With this constructor radius and defaultResource both stay 0.
     */
    public ImageSizeBean(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ImageSizeBean(int width, int height, int radius) {
        this.width = width;
        this.height = height;
        this.radius = YHDXUtils.dip2px(radius);
    }

    public ImageSizeBean(int width, int height, int radius, int defaultResource) {
        this.width = width;
        this.height = height;
        this.radius = YHDXUtils.dip2px(radius);
        this.defaultResource = defaultResource;
    }
}
