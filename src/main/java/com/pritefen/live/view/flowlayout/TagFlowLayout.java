/*
 * Fills a FlowLayout with tags from a TagAdapter. setAdapter registers this layout as the
 * adapter's listener, and setAdapter and every data change both call changeAdapter, which removes
 * all children and creates every tag again. Each tag view is wrapped in a TagView frame that
 * carries the tag's margins and takes the clicks. A click reports the inner view, the frame and
 * the position to the listener. No views are reused between rebuilds.
 */
package com.pritefen.live.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 由TagAdapter提供标签的流式布局。每个标签View套在一个TagView里，点击时回调
 * OnTagClickListener(标签View, 外层TagView, 位置, 本布局)。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        /**
         * @return 是否消费了这次点击
         */
        boolean onTagClick(View view, View tagView, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        // Unhooks the old adapter so its later notifications no longer rebuild this layout.
        if (mTagAdapter != null && mTagAdapter != adapter) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        // Also runs for a null adapter, which just clears all tags.
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Skipped positions still count, so the position passed to a click matches the adapter
            // index.
            if (tagView == null) continue;
            final TagView tagViewContainer = new TagView(getContext());
            // 标签的外边距移到外层容器上，标签自身在容器内保持原尺寸
            ViewGroup.LayoutParams childLp = tagView.getLayoutParams();
            MarginLayoutParams containerLp = new MarginLayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int width = LayoutParams.WRAP_CONTENT;
            int height = LayoutParams.WRAP_CONTENT;
            if (childLp != null) {
                // The frame wraps its content, so a match_parent size on the tag becomes
                // wrap_content.
                width = childLp.width == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : childLp.width;
                height = childLp.height == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : childLp.height;
                if (childLp instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) childLp;
                    // FlowLayout reads margins only from its direct children, so they move to the
                    // frame; the inner view gets new frame params without margins.
                    containerLp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
            }
            // addView throws for a view that already has a parent, so a tag still attached
            // elsewhere is detached first.
            if (tagView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            tagViewContainer.addView(tagView, new FrameLayout.LayoutParams(width, height));
            addView(tagViewContainer, containerLp);

            // Captured per iteration so each click listener reports its own position.
            final int position = i;
            final View child = tagView;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(child, tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * 标签的外层容器
     */
    public static class TagView extends FrameLayout {
        public TagView(Context context) {
            super(context);
        }
    }
}
