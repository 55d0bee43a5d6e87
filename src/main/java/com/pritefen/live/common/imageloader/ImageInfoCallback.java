/*
 * Extends ImageLoadCallback to hand a Fresco ImageInfo subtype to onImageInfo.
 */
package com.pritefen.live.common.imageloader;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 作用：可以拿到图片的宽高等信息 
 */
public interface  ImageInfoCallback<T extends ImageInfo> extends ImageLoadCallback{
	public void onImageInfo(T info);
}
