/*
 * Package-private listener reporting a Bitmap on success, or failure without details.
 */
package com.pritefen.live.common.imageloader;

import android.graphics.Bitmap;

/**
 * DESC 图片加载监听器.
 */
interface LoadFrescoListener {
	void onSuccess(Bitmap bitmap);
	void onFail();
}
