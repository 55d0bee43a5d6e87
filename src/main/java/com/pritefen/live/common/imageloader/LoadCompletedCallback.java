package com.pritefen.live.common.imageloader;

/**
 * 作用：某些业务层的特殊情况可能需要知道图片已经加载好了
 */
public interface LoadCompletedCallback extends ImageLoadCallback {

    /**
     * @param isRrror 是否失败
     * @param size    尺寸
     */
    public void loadCompleted(boolean isRrror, int[] size);

}
