package com.pritefen.live.view.classification;

/**
 * Called when a tag is tapped, with its position and its Tag.
 */
public interface OnTagClickListener {

    /**
     * 点击了标签
     *
     * @param position 位置
     * @param tag      标签信息
     */
    void onTagClick(int position, Tag tag);

}
