/*
 * Holds the tag data for TagFlowLayout, which registers itself as the single change listener
 * through the package-private setter. notifyDataChanged makes that layout rebuild every tag,
 * calling getView once per position. The list passed in is kept by reference, so clear empties the
 * caller's own list.
 */
package com.pritefen.live.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout的数据源：getView为每个标签创建View。数据变化后调用notifyDataChanged刷新。
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as zero tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * 清空数据(即构造时传入的列表)并刷新
     */
    public void clear() {
        if (mTagDatas != null) {
            // Empties the list in place, then refreshes so the layout shows no tags.
            mTagDatas.clear();
        }
        notifyDataChanged();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
