package com.pritefen.live.common.imageloader;

/**
 * 作用：所有图片加载的回调的基本接口
 */
public interface ImageLoadCallback {

}
