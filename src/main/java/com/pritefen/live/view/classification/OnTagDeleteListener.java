package com.pritefen.live.view.classification;

/**
 * Called when a tag is deleted, with its position and its Tag.
 */
public interface OnTagDeleteListener {

    /**
     * 删除了标签
     *
     * @param position 位置
     * @param tag      标签信息
     */
    void onTagDeleted(int position, Tag tag);

}
